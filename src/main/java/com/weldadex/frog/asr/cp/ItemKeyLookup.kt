/*
 * Turns an index into the key computed from the item at that position.
 */
package com.weldadex.frog.asr.cp

internal class ItemKeyLookup(
  private val key: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = key(items[index])
}
