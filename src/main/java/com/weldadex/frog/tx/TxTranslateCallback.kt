/*
 * Turns the HTTP outcome of one translate request into a single success or error call on the
 * Android main thread. Each path wraps its delivery in a one-item Observable that moves to the
 * main thread. It then adds the disposable to the translator's shared CompositeDisposable. A body
 * is parsed into TxTranslateResponse, and translations are paired with the original queries by
 * index. Missing bodies, parse failures, service errors and empty results all go to error.
 */
package com.weldadex.frog.tx

import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.math.min

class TxTranslateCallback(
    private val error: (String) -> Unit,
    private val translator: TxTranslate,
    private val queryList: List<String>,
    private val success: (List<ITranslator.TranslateResult>) -> Unit
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        val compositeDisposable = translator.compositeDisposable
        val disposable: Disposable? = Observable.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Network failures, including a call cancelled by stop, reach the caller as this
                // message.
                error("腾讯翻译网络请求错误$e")
            }
        compositeDisposable.add(disposable!!)
    }

    override fun onResponse(call: Call, response: Response) {
        val compositeDisposable = translator.compositeDisposable
        // The body is read here, on OkHttp's thread: the main thread may not touch the network.
        // A response body can be read only once.
        val realStr = response.body?.string()
        val disposable: Disposable? = Observable.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                XLog.e("tx onResponse$response")
                try {
                    // The body string is null only when the response carried no body.
                    if (realStr == null) {
                        error("腾讯翻译未请求到内容")
                    } else {
                        try {
                            val responseBean =
                                GsonUtil.fromJson(realStr, TxTranslateResponse::class.java)

                            // Response is null when the JSON lacks that object or parsing yields
                            // nothing.
                            if (responseBean?.Response != null) {
                                val dataList = responseBean.Response.TargetTextList
                                val txError = responseBean.Response.Error
                                // The list is checked before Error, so a non-empty TargetTextList
                                // is delivered even if an Error object is also present.
                                if (dataList != null && dataList.isNotEmpty()) {
                                    // Results stop at the shorter list; for example, three queries
                                    // with two translations give two pairs, and the third query is
                                    // dropped.
                                    val min = min(dataList.size, queryList.size);
                                    val list: ArrayList<ITranslator.TranslateResult> = ArrayList()
                                    for (i in 0 until min) {
                                        list.add(
                                            ITranslator.TranslateResult(
                                                queryList.getOrNull(i) ?: "",
                                                dataList.getOrNull(i) ?: ""
                                            )
                                        )
                                    }
                                    success(list)
                                } else if (txError != null) {
                                    // The message and code are joined without a separator.
                                    error("腾讯翻译错误${txError.Message}${txError.Code}")
                                } else {
                                    error("腾讯翻译错误,识别为空：")
                                }

                            } else {
                                error("腾讯翻译解析Json异常,null")

                            }
                        } catch (ex: Exception) {
                            // Because success is called inside this try, an exception thrown by
                            // the success callback also lands here and triggers an error call.
                            error("腾讯翻译解析Json异常")
                        }
                    }

                } catch (e: IOException) {
                    // The body is read above, on OkHttp's thread; a read failure there is only logged by
                    // OkHttp, and neither success nor error is called.
                    XLog.e("IOException$e")
                }
            }
        compositeDisposable.add(disposable!!)
    }
}
