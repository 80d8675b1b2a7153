/*
 * Maps a list index to its item's content type through the given function.
 */
package com.weldadex.frog.bind.cp

class ItemContentTypeAt(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
