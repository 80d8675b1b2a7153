/*
 * Draws one lazy-list entry per index, each showing a single result. Its download and check
 * callbacks are built from the view model, that item and the shared dialog state.
 */
package com.weldadex.frog.glossary.search.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.weldadex.frog.glossary.model.GlossarySearchVhModel
import com.weldadex.frog.glossary.search.GlossarySearchVm

internal class GlossarySearchSingleContent(
    private val items: List<GlossarySearchVhModel>,
    private val vm: GlossarySearchVm,
    private val showCheckDialog: MutableState<String?>,
) : LazyListItemContent {
    @Composable
    override fun LazyItemScope.invoke(i: Int) {
        val item = items[i]
        GlossarySearchItem(
            item = item,
            onDownload = remember(vm, item) { GlossarySearchSingleOpen(vm, item) },
            onCheck = remember(vm, item) { GlossarySearchSingleCheck(vm, item, showCheckDialog) },
        )
    }
}
