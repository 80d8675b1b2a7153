/*
 * Contract for a translation backend: credentials are set through setID and setKey, then query
 * translates a batch of strings between two languages through RxJava callbacks.
 */
package com.weldadex.frog.translate

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.UnsupportedEncodingException

interface TranslateInterface {
    fun setID(id: String)
    fun setKey(key: String)
    /**
     * Results arrive through consumer and failures through onError. An encoding failure may also
     * be thrown directly.
     */
    @Throws(UnsupportedEncodingException::class)
    fun query(
        srcList: List<String>,
        from: String,
        to: String,
        consumer: Consumer<List<String>>,
        onError: Consumer<Throwable>
    ): Disposable
}
