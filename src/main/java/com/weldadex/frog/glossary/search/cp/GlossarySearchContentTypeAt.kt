/*
 * Turns a list index into the content type of the item at that position.
 */
package com.weldadex.frog.glossary.search.cp

internal class GlossarySearchContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
