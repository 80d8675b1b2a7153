/*
 * Renders one glossary row for a lazy list. It takes the model at the given index, pairs each of
 * the five handlers with that model in a small callback object, and hands them to GlossaryItem.
 * Because each callback is remembered against its handler and model, a stable handler and an
 * unchanged model give the same callback instance on every recomposition.
 */
package com.weldadex.frog.glossary.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.weldadex.frog.glossary.model.GlossaryPageVhModel

class GlossaryListItemContent(
    private val items: List<GlossaryPageVhModel>,
    private val onDetailClick: (GlossaryPageVhModel) -> Unit,
    private val onModifyClick: (GlossaryPageVhModel) -> Unit,
    private val onDeleteClick: (GlossaryPageVhModel) -> Unit,
    private val onShareClick: (GlossaryPageVhModel) -> Unit,
    private val onSwitchClick: (GlossaryPageVhModel, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
        val model = items[index]
        // Each row callback is kept across recompositions until its handler or the row model changes.
        val detailClick = remember(onDetailClick, model) { GlossaryListDetailClick(onDetailClick, model) }
        val modifyClick = remember(onModifyClick, model) { GlossaryListModifyClick(onModifyClick, model) }
        val deleteClick = remember(onDeleteClick, model) { GlossaryListDeleteClick(onDeleteClick, model) }
        val shareClick = remember(onShareClick, model) { GlossaryListShareClick(onShareClick, model) }
        val switchClick = remember(onSwitchClick, model) { GlossaryListSwitchClick(onSwitchClick, model) }
        // Arguments are passed by position, so their order must match GlossaryItem's parameter
        // order.
        GlossaryItem(
            model,
            detailClick,
            modifyClick,
            deleteClick,
            shareClick,
            switchClick
        )
    }
}
