/*
 * Adapts a per-item content-type function to the index form by looking up items[index]. The index
 * must lie within the list.
 */
package com.weldadex.frog.archives.cp

private class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
