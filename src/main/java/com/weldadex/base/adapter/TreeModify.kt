/*
 * An IModify that flattens each tree item into its leaf items through findNode. It returns a null
 * or empty list unchanged and builds a new list otherwise.
 */
package com.weldadex.base.adapter

import com.lorsato.common.base.adapter.IDiffVhModelType

class TreeModify : CBaseDiffListAdapter.IModify {
    override fun modify(list: List<IDiffVhModelType>?): List<IDiffVhModelType>? {
        return if (list.isNullOrEmpty()) {
            list
        } else {
            ArrayList<IDiffVhModelType>().apply {
                list.forEach {
                    IDiffTreeVhModelType.findNode(it, this)
                }
            }
        }
    }
}
