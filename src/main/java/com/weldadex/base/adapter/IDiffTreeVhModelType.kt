/*
 * Marks a diffable item as a container of children. findNode descends recursively and appends only
 * non-container items, so a container never becomes a row, which is why getViewType throws.
 */
package com.weldadex.base.adapter

import com.lorsato.common.base.adapter.IDiffVhModelType

interface IDiffTreeVhModelType: IDiffVhModelType {

    val children: List<IDiffVhModelType>

    override fun getViewType(): Int = throw RuntimeException("tree type should not getViewType!")

    companion object {
        fun findNode(m: IDiffVhModelType, list: ArrayList<IDiffVhModelType>) {
            if (m is IDiffTreeVhModelType) {
                m.children.forEach {
                    findNode(it, list)
                }
            } else
                list.add(m)
        }
    }
}
