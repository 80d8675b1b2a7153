/*
 * Adapter for language rows that passes the shared event listener as binding variable 3 and the
 * row model as variable 2, so the language item layout must declare both ids.
 */
package com.weldadex.widget.popup

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter

/**
 * 语言选择适配期
 *
 */
class LanguageAdapter(private val listener: OnAdapterEventListener) : CBaseListAdapter<ILanguageVhModelType>(){

    /**
     * 事件监听
     */
    interface OnAdapterEventListener: LanguageVhModel.OnItemEventListener

    // data-binding variable ids of the item layouts
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(3, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: ILanguageVhModelType) {
        binding.setVariable(2, m)
    }
}
