/*
 * Binds one row model to a modify handler, giving the row a no-argument click callback.
 */
package com.weldadex.frog.glossary.cp

import com.weldadex.frog.glossary.model.GlossaryPageVhModel

class GlossaryListModifyClick(
    private val onModifyClick: (GlossaryPageVhModel) -> Unit,
    private val item: GlossaryPageVhModel
) : () -> Unit {
    override fun invoke() {
        onModifyClick(item)
    }
}
