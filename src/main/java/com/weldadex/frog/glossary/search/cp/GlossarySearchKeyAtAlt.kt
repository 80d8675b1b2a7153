/*
 * Turns an index into a non-null item list into that item's non-null key.
 */
package com.weldadex.frog.glossary.search.cp

internal class GlossarySearchKeyAtAlt(
    private val key: (Any?) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
