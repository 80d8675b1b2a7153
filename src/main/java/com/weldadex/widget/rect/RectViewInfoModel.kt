/*
 * Adds a TextView, its WindowManager layout params and a shown flag to RectViewInfo.
 */
package com.weldadex.widget.rect

import android.view.WindowManager
import android.widget.TextView

/**
 * 选框的所有控制参数
 */
class RectViewInfoModel : RectViewInfo() {

    var view: TextView? = null
    var param: WindowManager.LayoutParams? = null
    var show = false

}
