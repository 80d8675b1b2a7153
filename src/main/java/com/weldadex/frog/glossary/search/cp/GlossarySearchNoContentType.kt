package com.weldadex.frog.glossary.search.cp

// Gives every item a null content type.
internal object GlossarySearchNoContentType : (Any?) -> Any? {
    /**
     * The item is ignored, so all items share one content type.
     */
    override fun invoke(o: Any?): Any? = null
}
