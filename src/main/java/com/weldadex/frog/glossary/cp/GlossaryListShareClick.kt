/*
 * Binds one row model to a share handler, giving the row a no-argument click callback.
 */
package com.weldadex.frog.glossary.cp

import com.weldadex.frog.glossary.model.GlossaryPageVhModel

class GlossaryListShareClick(
    private val onShareClick: (GlossaryPageVhModel) -> Unit,
    private val item: GlossaryPageVhModel
) : () -> Unit {
    override fun invoke() {
        onShareClick(item)
    }
}
