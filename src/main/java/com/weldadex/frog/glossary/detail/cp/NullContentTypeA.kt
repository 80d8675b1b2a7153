/*
 * Content-type function that ignores its item and always returns null.
 */
package com.weldadex.frog.glossary.detail.cp

object NullContentTypeA : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
