/*
 * Translates a batch of strings with the Google translate v2 endpoint. query builds the GET URL by
 * hand, sends it through a Retrofit client created once per instance, and turns the reply's
 * translations into plain strings for the consumer; the ID and key setters do nothing here.
 */
package com.weldadex.frog.google

import com.weldadex.frog.api.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class GoogleTranslate : TranslateInterface {
    
    // API密钥
    private val KEY = ""
    
    // 构建请求URL
    private val GOOGLE_REQUEST = "https://www.googleapis.com/language/translate/v2?"
    
    // 获取API接口
    private val api: GoogleApi =
            RetrofitHelper.getInstance().retrofit.baseUrl("https://www.googleapis.com").build()
                    .create(GoogleApi::class.java)
    
    // 翻译接口
    @Throws(UnsupportedEncodingException::class)
    override fun query(srcList: List<String?>, from: String, to: String,
                       consumer: Consumer<List<String>>, onError: Consumer<Throwable>): Disposable {
        val sb: StringBuilder = StringBuilder()
        sb.append(GOOGLE_REQUEST)
        sb.append("key=").append(KEY)
        
        val size = srcList.size
        // Each source string becomes its own URL-encoded q parameter, so srcList ["a b", "c"]
        // yields &q=a+b&q=c; an empty list adds none.
        for (index in 0 until size) {
            sb.append("&q=").append(URLEncoder.encode(srcList[index], "UTF-8"))
        }
        
        
        
        sb.append("&target=").append(to).append("&source=").append(from)

		return api.getTranslateResult(sb.toString())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map {
				// Because observeOn comes first, this mapping and both callbacks run on the main
				// thread, while the request itself runs on io.
				val result = mutableListOf<String>()
				val size = it.data.translations.size
				for (index in 0 until size) {
					result.add(it.data.translations[index].translatedText)
				}
				return@map result
			}
			.subscribe(consumer, onError)
    }

    // 设置ID和KEY（不需要）
    override fun setID(id: String) {}
    override fun setKey(key: String) {}
}
