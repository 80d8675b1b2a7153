package com.weldadex.widget.menu

import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.utils.getColor

/**
 * One row of the floating menu. The language items also carry the language they choose; the row
 * of the current setting is drawn in the selected colour.
 */
class MenuVhModel : IMenuVhModelType {
    interface OnItemEventListener {
        fun onMenuSelected(item: MenuVhModel)
    }

    private var menuType = FloatMenu.EXIT_SERVICE
    private var menuDesc = ""
    private var select = false
    private lateinit var languageType: LanguageType

    override fun getViewType(): Int = R.layout.menu_view_vh

    fun setMenuType(type: FloatMenu) {
        menuType = type
    }

    fun getMenuType(): FloatMenu = menuType

    fun setMenuDesc(desc: String) {
        menuDesc = desc
    }

    fun getMenuDesc(): String = menuDesc

    fun setSelect(select: Boolean) {
        this.select = select
    }

    fun setLanguageType(type: LanguageType) {
        languageType = type
    }

    fun getLanguageType(): LanguageType = languageType

    fun getBackgroundColor(): Int =
        getColor(if (select) R.color.float_menu_item_select else R.color.float_menu_item_normal)
}
