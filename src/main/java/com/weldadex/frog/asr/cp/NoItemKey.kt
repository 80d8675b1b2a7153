/*
 * Key function that returns null for every item, whatever the input.
 */
package com.weldadex.frog.asr.cp

internal object NoItemKey : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? = null
}
