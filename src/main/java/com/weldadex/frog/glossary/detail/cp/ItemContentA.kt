/*
 * Renders one lazy-list row as a GlossaryDetailItem wired to delete the item or copy its words
 * into shared text states.
 */
package com.weldadex.frog.glossary.detail.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.weldadex.frog.glossary.detail.GlossaryDetailVm
import com.weldadex.frog.glossary.model.GlossaryPageItemVhModel

class ItemContentA(
    private val items: List<Any?>,
    private val vm: GlossaryDetailVm,
    private val srcText: MutableState<String>,
    private val dstText: MutableState<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // A null or non-GlossaryPageItemVhModel entry throws ClassCastException.
        val item = items[index] as GlossaryPageItemVhModel
        // Writing srcText or dstText recomposes whatever reads those states.
        GlossaryDetailItem(item, { vm.deleteItem(item) }, { srcText.value = item.srcWord }) { dstText.value = item.dstWord }
    }
}
