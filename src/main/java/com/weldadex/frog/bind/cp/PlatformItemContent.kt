/*
 * Draws one lazy-list cell for a bindable platform: an 80 dp box showing the platform's image,
 * with a selection overlay drawn over it when the model's select flag is set. Tapping hands the
 * model to onSelect; the cell keeps no state of its own, so the overlay changes only when the
 * item's select flag changes.
 */
package com.weldadex.frog.bind.cp

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldadex.frog.R
import com.weldadex.frog.bind.BindPlatformTypeVhModel

class PlatformItemContent(
    private val items: List<Any?>,
    private val onSelect: (BindPlatformTypeVhModel) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Every item must be a BindPlatformTypeVhModel; any other value, including null, makes
        // this cast throw.
        val vhModel = item as BindPlatformTypeVhModel

        Box(
            modifier = Modifier
                .size(80.dp)
                .padding(end = 30.dp)
                .clickable {
                    onSelect(vhModel)
                }
        ) {
            Image(
                painter = painterResource(vhModel.platformType.resId),
                modifier = Modifier.fillMaxSize(),
                contentDescription = null
            )
            if (vhModel.select) {
                Image(
                    painter = painterResource(R.drawable.common_select_img),
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = null
                )
            }
        }
    }
}
