/*
 * Binds one row model to a delete handler, giving the row a no-argument click callback.
 */
package com.weldadex.frog.glossary.cp

import com.weldadex.frog.glossary.model.GlossaryPageVhModel

class GlossaryListDeleteClick(
    private val onDeleteClick: (GlossaryPageVhModel) -> Unit,
    private val item: GlossaryPageVhModel
) : () -> Unit {
    override fun invoke() {
        onDeleteClick(item)
    }
}
