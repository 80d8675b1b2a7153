package com.weldadex.frog.pay.cp

// Default content type: every item reports null.
object PayNormalPayInfoNullType : (Any?) -> Nothing? {
    /**
     * With a null type, every item counts as one compatible content type.
     */
    override fun invoke(value: Any?): Nothing? = null
}
