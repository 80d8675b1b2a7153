/*
 * Binds one row model to a switch handler and passes on the Boolean the switch reports, together
 * with that model.
 */
package com.weldadex.frog.glossary.cp

import com.weldadex.frog.glossary.model.GlossaryPageVhModel

class GlossaryListSwitchClick(
    private val onSwitchClick: (GlossaryPageVhModel, Boolean) -> Unit,
    private val item: GlossaryPageVhModel
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        onSwitchClick(item, it)
    }
}
