/*
 * Binds one row model to a detail handler, giving the row a no-argument click callback.
 */
package com.weldadex.frog.glossary.cp

import com.weldadex.frog.glossary.model.GlossaryPageVhModel

class GlossaryListDetailClick(
    private val onDetailClick: (GlossaryPageVhModel) -> Unit,
    private val item: GlossaryPageVhModel
) : () -> Unit {
    override fun invoke() {
        onDetailClick(item)
    }
}
