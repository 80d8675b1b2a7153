package com.weldadex.widget.menu

import com.weldadex.base.adapter.IVhModelType

/**
 * Marker type so FloatMenuAdapter only holds menu item models.
 */
interface IMenuVhModelType : IVhModelType {
}
