/*
 * Key function that maps every item to null, whatever it is.
 */
package com.weldadex.frog.glossary.cp

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
