/*
 * Maps a list index to the key the given function derives for that item.
 */
package com.weldadex.frog.bind.cp

class ItemKeyAt(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
