package com.weldadex.frog.bind.cp

// Default for lazy list items: no value for any item.
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Returning Nothing? lets it stand in for any nullable key.
     */
    override fun invoke(item: Any?): Nothing? = null
}
