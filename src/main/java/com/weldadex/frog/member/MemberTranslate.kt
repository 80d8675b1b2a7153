/*
 * Translates text online through TranslateApi as an ITranslator that needs no model download and
 * offers no image translation or cancellation. translate sends the queries with the language
 * indices, the newline-filter flag and the configured platform type. It then pairs source and
 * destination entries from the response into results. Either callback runs on the main dispatcher
 * after the request finishes on a GlobalScope coroutine.
 */
package com.weldadex.frog.member

import com.weldadex.frog.R
import com.weldadex.frog.api.ApiException
import com.weldadex.frog.api.handleNullable
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class MemberTranslate(val api: TranslateApi) : ITranslator {

    /**
     * Always reports failure through error and never calls success.
     */
    override fun downloadLanguageModel(
        from: LanguageType,
        to: LanguageType,
        success: () -> Unit,
        error: (String) -> Unit
    ) {
        //不需要
        error("线上不需要下载")
    }

    override fun translate(
        queryList: List<String>,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateResult>) -> Unit,
        error: (String) -> Unit
    ) {
        // No Job is kept from this launch, so nothing in this class can cancel the request once
        // started.
        GlobalScope.launch {
            try {
                val res = api.translateTextV1(
                    TranslateApi.TranslateTextReq(
                        texts = queryList.mapTo(ArrayList()) { it },
                        ocrLang = from.index,
                        dstLang = to.index,
                        filterLine = SelectControl.isFilterNewLine,
                        translateType = SettingValueHelper.memberTranslatePlatform.type
                    )
                )
                // An error code (1002: no count left) is thrown as ApiException, which the catch reads.
                res.handleNullable()

                val srcList = res.data?.srcList
                val dstList = res.data?.dstList
                // Only the shorter list's length is paired: 3 source and 2 destination entries
                // give 2 results. A missing data block or a null list gives an empty success list.
                val len = min(dstList?.size ?: 0, srcList?.size ?: 0)
                val resList = ArrayList<ITranslator.TranslateResult>()
                for (i in 0 until len) {
                    resList.add(
                        ITranslator.TranslateResult(
                            srcList?.getOrNull(i)?.words ?: "",
                            dstList?.getOrNull(i)?.words ?: ""
                        )
                    )
                }
                withContext(Dispatchers.Main) {
                    success(resList)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Code 1002 reaches error only for pay-only accounts; for any other account
                    // type neither callback is called.
                    if (e is ApiException && e.errorCode == 1002L) {
                        if (SettingValueHelper.accountType == AccountOrderType.ONLY_PAY_ACCOUNT) {
                            error(R.string.pay_empty_tip.getString())
                        }
                    } else {
                        // Any other exception, including other ApiException codes, passes its
                        // message, or an empty string if it has none.
                        error(e.message ?: "")
                    }
                }
            }
        }
    }

    override fun translateImage(
        filePath: String,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateImageResult>) -> Unit,
        error: (String) -> Unit
    ) {
        //不支持
        error("线上不支持图片翻译")
    }

    override fun supportImageTranslate(): Boolean {
        return false
    }

    /**
     * False for every pair, so callers have no reason to call downloadLanguageModel.
     */
    override fun isNeedDownload(from: LanguageType, to: LanguageType): Boolean {
        return false
    }

    override fun stop() {
        //线上没法取消
    }

    /**
     * Accepts every language pair without checking it locally.
     */
    override fun isSupportTranslate(from: LanguageType, to: LanguageType): Boolean {
        return true
    }

}
