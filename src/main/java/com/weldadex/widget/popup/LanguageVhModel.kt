/*
 * Row model for the language lists that holds one LanguageType and names its item layout as its
 * view type.
 */
package com.weldadex.widget.popup

import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType

/**
 * 语言选择数据类型
 *
 */
class LanguageVhModel : ILanguageVhModelType{

    /**
     * 事件监听
     */
    interface OnItemEventListener{
        fun onLanguageSelect(item: LanguageVhModel)
    }

    /**
     * Callers replace this default before setData.
     */
    var language = LanguageType.CHN_ENG
    override fun getViewType(): Int = R.layout.language_select_item_vh
}
