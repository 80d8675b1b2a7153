/*
 * Turns an index into the content type of the item at that position.
 */
package com.weldadex.frog.asr.cp

internal class ItemContentTypeLookup(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
