/*
 * Turns a list index into the key of the item there; keys are never null.
 */
package com.weldadex.frog.glossary.search.cp

internal class GlossarySearchKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
