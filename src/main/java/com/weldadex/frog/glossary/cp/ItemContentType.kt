/*
 * Turns a per-item content-type function into a lookup by index over items.
 */
package com.weldadex.frog.glossary.cp

class ItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
