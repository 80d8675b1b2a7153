/*
 * Implements the translator interface by sending lists of text to the remote endpoint and turning
 * the returned source and target segments into result pairs. Image translation, stopping and model
 * download do no work: the support checks report every language pair as supported with no download
 * needed, and downloadLanguageModel reports an error at once. translate runs the request in a
 * coroutine, delivers success on the main dispatcher, and routes nonzero response codes and
 * exceptions to the error callback.
 */
package com.weldadex.frog.mouse

import com.weldadex.frog.R
import com.weldadex.frog.api.ApiException
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class MouseTranslate(val api: MouseApi) : ITranslator {
    override fun supportImageTranslate(): Boolean = false

    override fun translateImage(
        filePath: String,
        from: LanguageType,
        to: LanguageType,
        success: (result: List<ITranslator.TranslateImageResult>) -> Unit,
        error: (errorMessage: String) -> Unit
    ) {

    }

    override fun isSupportTranslate(from: LanguageType, to: LanguageType) = true

    override fun isNeedDownload(from: LanguageType, to: LanguageType) = false

    override fun stop() {

    }

    override fun downloadLanguageModel(
        from: LanguageType,
        to: LanguageType,
        success: () -> Unit,
        error: (errorMessage: String) -> Unit
    ) {
        // Calls error at once on the calling thread, so callers must be ready for an immediate
        // error callback.
        error("不需要下载模型")
    }

    override fun translate(
        queryList: List<String>,
        from: LanguageType,
        to: LanguageType,
        success: (result: List<ITranslator.TranslateResult>) -> Unit,
        error: (errorMessage: String) -> Unit
    ) {
        GlobalScope.launch {
            try {
                // Copies the queries into a new list, so the request holds its own list instance
                // rather than the caller's.
                val reqList = ArrayList<String>()
                reqList.addAll(queryList)
                XLog.e("MouseTranslate req: ${reqList.toJson()} size:${reqList.size}")
                // The request carries both language indices, the global newline filter flag and
                // the member translate platform type, all read at call time.
                val response = api.translateTextMf(
                    TranslateApi.TranslateTextReq(
                        reqList,
                        from.index,
                        to.index,
                        SelectControl.isFilterNewLine,
                        translateType = SettingValueHelper.memberTranslatePlatform.type
                    )
                )
                XLog.e(
                    "MouseTranslate response11: ${
                        response.data?.srcList?.toJson()
                    } size:${response.data?.srcList?.size}"
                )

                XLog.e(
                    "MouseTranslate response22: ${
                        response.data?.dstList?.toJson(
                        )
                    } size:${response.data?.dstList?.size}"
                )
                // Any nonzero code counts as a failure, and a null error message is passed on as
                // an empty string.
                if (response.code != 0L) {
                    error(response.error ?: "")
                } else {
                    val results = ArrayList<ITranslator.TranslateResult>()
                    val size = response.data?.dstList?.size ?: 0
                    // Only as many entries as both lists hold are paired: with 3 source and 2
                    // target segments, 2 results are produced. A missing list counts as zero,
                    // which gives an empty result list that still goes to success.
                    val minCount = min(response.data?.srcList?.size ?: 0, size)
                    for (i in 0 until minCount) {
                        // Null words fall back to empty strings, so every result pair holds
                        // non-null text.
                        val srcStr = response.data?.srcList?.getOrNull(i)?.words ?: ""
                        val dstStr = response.data?.dstList?.getOrNull(i)?.words ?: ""
                        results.add(ITranslator.TranslateResult(srcStr, dstStr))
                    }
                    // Only the success callback is switched to the main dispatcher; the error
                    // callbacks run on the coroutine's background thread.
                    withContext(Dispatchers.Main) {
                        success(results)
                    }

                    XLog.e("MouseTranslate response333: ${results.toJson()}")
                }
            } catch (e: Exception) {
                // Error code 1002 from an ApiException reports the pay_empty_tip string only when
                // the account type is ONLY_PAY_ACCOUNT; for any other account type neither
                // callback is called.
                if (e is ApiException && e.errorCode == 1002L) {
                    if (SettingValueHelper.accountType == AccountOrderType.ONLY_PAY_ACCOUNT) {
                        error(R.string.pay_empty_tip.getString())
                    }
                } else {
                    error(e.message ?: "")
                }
            }
        }
    }
}
