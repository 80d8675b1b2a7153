package com.weldadex.widget.language

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter

/**
 * Model is set in onBindVHForAll and listener in onCreateVHForAll; ids 1 and 2 must match the item
 * layout's variables.
 */
class LanguagesAdapter(private val listener: LanguagesVh.OnItemEventListener): CBaseListAdapter<LanguagesVh>(){
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // binding variable id of the item event listener
        binding.setVariable(2, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: LanguagesVh) {
        // binding variable id of the item model
        binding.setVariable(1, m)
    }
}
