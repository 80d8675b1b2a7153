package com.weldadex.base.adapter

/**
 * ViewHolder Model ,for CBaseListAdapter's viewType
 */
interface IVhModelType {
    /**
     * Used as the key into ViewTypeDelegateManager, so each delegate needs a distinct value.
     */
    fun getViewType(): Int
}
