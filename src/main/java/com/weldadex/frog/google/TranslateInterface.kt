/*
 * Common contract for translation backends: batch query with callbacks, plus setters for platform
 * credentials.
 */
package com.weldadex.frog.google

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.UnsupportedEncodingException

/**
 * 翻译接口
 */
interface TranslateInterface {
    
    /**
     * Results and failures arrive through the two callbacks; the returned Disposable lets callers
     * drop the pending work.
     */
    @Throws(UnsupportedEncodingException::class)
    fun query(srcList: List<String?>, from: String, to: String, consumer: Consumer<List<String>>, onError: Consumer<Throwable>): Disposable
    
    // 设置平台需要的ID
    fun setID(id: String)
    
    // 设置平台需要的KEY
    fun setKey(key: String)
}
