/*
 * Overrides multiList to flatten each top-level tree depth-first, joining the results in input
 * order.
 */
package com.weldadex.base.adapter

abstract class CBaseTreeAdapter<T : IVhModelTree<T>> : CBaseListAdapter<T>() {
    override fun multiList(list: List<T>): List<T> {
        val listOut = ArrayList<T>()
        list.forEach {
            listOut += IVhModelTree.ergodic(it)
        }
        return listOut
    }
}
