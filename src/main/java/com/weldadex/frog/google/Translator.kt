/*
 * Translator implementing the shared translation contract; its private constructor means instances
 * can only be created from within the class itself.
 */
package com.weldadex.frog.google

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 翻译器
 */
class Translator private constructor() : TranslateInterface {

    override fun query(srcList: List<String?>, from: String, to: String, consumer: Consumer<List<String>>, onError: Consumer<Throwable>): Disposable {
        TODO("not implemented")
    }

    override fun setID(id: String) {
        TODO("not implemented")
    }

    override fun setKey(key: String) {
        TODO("not implemented")
    }

}
