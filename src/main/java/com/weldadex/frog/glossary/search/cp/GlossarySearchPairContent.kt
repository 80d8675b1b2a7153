/*
 * Draws one lazy-list row per index from a list of result groups, putting a group's first and
 * second entries into two equal-width cells. Each cell shows a GlossarySearchItem. Its download
 * and check callbacks are objects built from the view model, the whole group and the shared dialog
 * state. They are remembered per vm and row, so they are only rebuilt when either one changes.
 */
package com.weldadex.frog.glossary.search.cp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.weldadex.frog.glossary.model.GlossarySearchVhModel
import com.weldadex.frog.glossary.search.GlossarySearchVm

// Two results side by side; the right cell stays empty when the pair holds only one.
internal class GlossarySearchPairContent(
    private val items: List<List<GlossarySearchVhModel>>,
    private val vm: GlossarySearchVm,
    private val showCheckDialog: MutableState<String?>,
) : LazyListItemContent {
    @Composable
    override fun LazyItemScope.invoke(i: Int) {
        // The index must lie within items, or the lookup throws.
        val row = items[i]
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // row[0] is read without a size check, so every group needs at least one entry; an
                // empty group throws here.
                GlossarySearchItem(
                    item = row[0],
                    onDownload = remember(vm, row) { GlossarySearchPairFirstOpen(vm, row) },
                    onCheck = remember(vm, row) { GlossarySearchPairFirstCheck(vm, row, showCheckDialog) },
                )
            }
            // Fixed 12dp gap between the two cells; both cells take weight 1f, so they split the
            // remaining width evenly.
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // Groups longer than two show only their first two entries; the rest are never
                // drawn.
                if (row.size > 1) {
                    GlossarySearchItem(
                        item = row[1],
                        onDownload = remember(vm, row) { GlossarySearchPairSecondOpen(vm, row) },
                        onCheck = remember(vm, row) { GlossarySearchPairSecondCheck(vm, row, showCheckDialog) },
                    )
                }
            }
        }
    }
}
