/*
 * Turns a list index into its item's content type, over a list of non-null items.
 */
package com.weldadex.frog.glossary.search.cp

internal class GlossarySearchContentTypeAtAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
