/*
 * A process-wide single translator that passes ID, key and query calls unchanged to one delegate.
 * The private constructor creates that delegate, so credentials set here apply to every later
 * query.
 */
package com.weldadex.frog.translate

import com.weldadex.frog.baidu.BaiduTranslate
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class Translator : TranslateInterface {
    val BAIDU: String = "Baidu"
    private val translateInterface: BaiduTranslate
    private val TRANSLATE: String = "translateFactory_translate"



    companion object {

        /**
         * Synchronized lazy initialization creates the one instance on first access, even when
         * several threads ask at once.
         */
        val instance: Translator by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            Translator()
        }
    }

    private constructor() {
        translateInterface = BaiduTranslate()
    }


    override fun query(
        srcList: List<String>,
        from: String,
        to: String,
        consumer: Consumer<List<String>>,
        onError: Consumer<Throwable>
    ): Disposable {
        // The caller owns the returned Disposable and disposes it to cancel the request.
        return translateInterface.query(srcList, from, to, consumer, onError)
    }
    override fun setID(id: String) {
        translateInterface.setID(id)
    }


    override fun setKey(key: String) {
        translateInterface.setKey(key)
    }

}
