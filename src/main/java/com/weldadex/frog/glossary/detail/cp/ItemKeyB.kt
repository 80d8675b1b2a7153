package com.weldadex.frog.glossary.detail.cp

// Maps a list index to the key of the item at that index.
class ItemKeyB(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // Index must be a Number within items' bounds, or this throws.
        val i = (index as Number).toInt()
        return key(items[i])
    }
}
