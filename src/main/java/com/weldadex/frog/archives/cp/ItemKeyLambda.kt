/*
 * Adapts a per-item key function to the index form: it reads items[index] and passes that item to
 * key.
 */
package com.weldadex.frog.archives.cp

private class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
