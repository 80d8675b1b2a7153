/*
 * Flattens a tree of view-holder models depth-first. A null child list marks a leaf, which is
 * always added. An inner node is added before its children only when isAddParent is true. For
 * example, a root with leaves a and b gives [root, a, b] with isAddParent true, and [a, b] by
 * default.
 */
package com.weldadex.base.adapter

interface IVhModelTree<M : IVhModelTree<M>> : IVhModelType {

    fun getChildren(): List<M>? = null

    fun isAddParent() = false

    companion object {
        fun <M : IVhModelTree<M>> ergodic(tree: M): List<M> {
            val list = ArrayList<M>()
            findNode(tree, list)
            return list
        }

        private fun <M : IVhModelTree<M>> findNode(tree: M, list: ArrayList<M>) {
            val children = tree.getChildren()
            when {
                children == null -> // node
                    list.add(tree)
                else -> {
                    if (tree.isAddParent())
                        list.add(tree)
                    children.forEach {
                        findNode(it, list)
                    }
                }
            }
        }
    }
}
