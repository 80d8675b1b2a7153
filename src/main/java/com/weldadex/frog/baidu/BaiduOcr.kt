/*
 * Wraps the Baidu OCR SDK behind the IOcr interface as one shared instance that turns an image
 * file into a list of recognized text lines. doOcr passes the request to doInnerOcr, which calls
 * one of four SDK recognizers chosen by curOcrType. Each recognizer builds its request from the
 * chosen language and reports back through a success callback, an OCRError callback or a
 * plain-message callback. On error codes 17 or 19, curOcrType moves to the next recognizer and the
 * same file is tried again, so that choice carries over to later calls. limitedError and useTime
 * are shared mutable state that callers read through isInLimitedError and getUseTime.
 */
package com.weldadex.frog.baidu

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.baidu.ocr.sdk.model.WordSimple
import com.weldadex.frog.FrogApp
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.ocr.IOcr
import com.weldadex.frog.utils.XLog
import java.io.File

class BaiduOcr private constructor() : IOcr {
    companion object {
        fun getInstance() = instance

        /**
         * The JvmName annotation names the Java getter instance(), next to getInstance().
         * SYNCHRONIZED lazy creation builds exactly one BaiduOcr, even when several threads ask
         * for it first at the same time.
         */
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaiduOcr()
        }
    }

    /**
     * Starts at the high-accuracy recognizer and only moves forward through the fallbacks in
     * doInnerOcr. Nothing in this class moves it back, so after one fallback every later call uses
     * the new recognizer.
     */
    private var curOcrType: BaiduOcr.OcrType = OcrType.ACCURATE_BASIC
    private var ocrLanguage = LanguageType.ENG
    /**
     * Set to true after any error code 17, 18 or 19 from a recognizer, and cleared only when
     * convertResult delivers a result.
     */
    private var limitedError: Boolean = false
    // recognitions asked of Baidu in this process (the oldest config page shows it)
    private var useTime = 0

    fun getUseTime(): Int = useTime

    /**
     * Only the ten languages mapped in getOcrLanguageTypeString are supported; any other value
     * maps to null.
     */
    override fun supportLanguage(languageType: LanguageType): Boolean {
        return getOcrLanguageTypeString(languageType) != null
    }

    override fun setLanguage(languageType: LanguageType) {
        ocrLanguage = languageType
    }

    /**
     * Location results are not offered, so doOcrWithLocation below never calls either of its
     * callbacks.
     */
    override fun supportLocationOCr(): Boolean {
      return false
    }

    override fun doOcrWithLocation(
        filePath: String,
        success: (List<IOcr.OcrLocationResult>) -> Unit,
        error: (String) -> Unit
    ) {
      // do nothing
    }

    override fun doOcr(
        filePath: String,
        success: (List<String>) -> Unit,
        error: (String) -> Unit
    ) {
        doInnerOcr(filePath, success, error)
    }

    private fun doInnerOcr(
        filePath: String,
        success: (List<String>) -> Unit,
        errorCb: (String) -> Unit
    ) {
        val file = File(filePath)
        // Counted on every attempt, retries included. A request that falls from ACCURATE_BASIC
        // through BASIC and POSITION_ACCURATE_BASIC to POSITION_BASIC adds 4.
        useTime++
        XLog.e("current=${curOcrType.type}desc:${curOcrType.desc}")
        // On codes 17 or 19 the fallback order is ACCURATE_BASIC, BASIC, POSITION_ACCURATE_BASIC,
        // POSITION_BASIC. At POSITION_BASIC the error is reported instead of retried, which ends
        // the recursion. HAND matches no recognizer, and no callback is invoked for it.
        when(curOcrType) {
            OcrType.BASIC -> {
                ocrBasic(file, {
                    success(it)
                }, {
                   // Code 18 only sets limitedError. It is not part of the retry condition, so it
                   // reaches errorCb with the SDK message, or with an empty string when that
                   // message is null.
                   if (it.errorCode == BaiduOcrError.Eighteen.type) {
                     limitedError = true
                   }
                   if (it.errorCode == BaiduOcrError.Seventeen.type || it.errorCode == BaiduOcrError.Nineteen.type) {
                     limitedError = true
                     curOcrType = OcrType.POSITION_ACCURATE_BASIC
                     doInnerOcr(filePath, success, errorCb)
                   } else {
                     errorCb(it.message?:"")
                   }
                }, {
                    // The third lambda receives the no-text message from the recognizer and passes
                    // it straight to the caller, with no fallback.
                    errorCb(it)
                })
            }
            OcrType.ACCURATE_BASIC -> {
                ocrAccurateBasic(file, {
                    success(it)
                }, {
                    if (it.errorCode == BaiduOcrError.Eighteen.type) {
                        limitedError = true
                    }
                    if (it.errorCode == BaiduOcrError.Seventeen.type || it.errorCode == BaiduOcrError.Nineteen.type) {
                      limitedError = true
                        curOcrType = OcrType.BASIC
                        doInnerOcr(filePath, success, errorCb)
                    } else {
                      errorCb(it.message?:"")
                    }
                }, {
                    errorCb(it)
                })
            }
            OcrType.POSITION_ACCURATE_BASIC -> {
                ocrAccuratePosition(file, {
                    success(it)
                }, {
                    if (it.errorCode == BaiduOcrError.Eighteen.type) {
                        limitedError = true
                    }
                    if (it.errorCode == BaiduOcrError.Seventeen.type || it.errorCode == BaiduOcrError.Nineteen.type) {
                      limitedError = true
                        curOcrType = OcrType.POSITION_BASIC
                        doInnerOcr(filePath, success, errorCb)
                    } else {
                      errorCb(it.message?:"")
                    }

                }, {
                    errorCb(it)
                })
            }
            OcrType.POSITION_BASIC -> {
                ocrPosition(file, {
                    success(it)
                }, {
                    if (it.errorCode == BaiduOcrError.Eighteen.type) {
                        limitedError = true
                    }
                    if (it.errorCode == BaiduOcrError.Seventeen.type || it.errorCode == BaiduOcrError.Nineteen.type) {
                      limitedError = true
                      errorCb(it.message?:"")
                    } else {
                        errorCb(it.message?:"")
                    }
                }, {
                    errorCb(it)
                })
            }
            else -> {

            }
        }
    }

    /**
     * Plain text recognition in high-accuracy mode. All four recognizers take the same callbacks,
     * so doInnerOcr can route their errors in the same way.
     */
    private fun ocrAccurateBasic(file: File, success: (List<String>) -> Unit, orcError: (OCRError) -> Unit, resultError: (String) -> Unit) {
        val param = GeneralBasicParams()
        // Null when ocrLanguage is unsupported; the request is still sent with that value.
        param.languageType = getOcrLanguageTypeString(ocrLanguage)
        param.imageFile = file
        OCR.getInstance(FrogApp.frogAppInstance).recognizeAccurateBasic(
            param,
            object : OnResultListener<GeneralResult> {
                override fun onResult(result: GeneralResult) {
                    // A nonzero count and a non-empty list are both needed before converting.
                    // Otherwise the caller gets a message that names the description of the
                    // current language.
                    if (result.wordsResultNumber != 0 && !result.wordList.isNullOrEmpty()) {
                        convertResult(result, success)
                    } else {
                        resultError("未识别到内容，当前识别语言为：${ocrLanguage.desc}")
                    }
                }

                override fun onError(error: OCRError) {
                    orcError(error)
                }
            })
    }

    private fun ocrBasic(file: File, success: (List<String>) -> Unit, orcError: (OCRError) -> Unit, resultError: (String) -> Unit) {
        val param = GeneralBasicParams()
        param.languageType = getOcrLanguageTypeString(ocrLanguage)
        param.imageFile = file
        OCR.getInstance(FrogApp.frogAppInstance).recognizeGeneralBasic(param, object : OnResultListener<GeneralResult> {
            override fun onResult(result: GeneralResult) {
                if (result.wordsResultNumber != 0 && !result.wordList.isNullOrEmpty()) {
                    convertResult(result, success)
                } else {
                    resultError("未识别到内容～")
                }
            }

            override fun onError(error: OCRError) {
                orcError(error)
            }
        })
    }

    private fun ocrAccuratePosition(file: File, success: (List<String>) -> Unit, orcError: (OCRError) -> Unit, resultError: (String) -> Unit) {
        // Uses GeneralParams rather than GeneralBasicParams, which lets direction detection be
        // turned on for the two position recognizers.
        val param = GeneralParams()
        param.languageType = getOcrLanguageTypeString(ocrLanguage)
        // 检测图像朝向
        param.isDetectDirection = true
        param.imageFile = file
        OCR.getInstance(FrogApp.frogAppInstance).recognizeAccurate(
            param,
            object : OnResultListener<GeneralResult> {
                override fun onResult(result: GeneralResult) {
                    if (result.wordsResultNumber != 0 && !result.wordList.isNullOrEmpty()) {
                        convertResult(result, success)
                    } else {
                        resultError("未识别到内容～")
                    }
                }

                override fun onError(error: OCRError) {
                  orcError(error)
                }
            })
    }

    private fun ocrPosition(file: File, success: (List<String>) -> Unit, orcError: (OCRError) -> Unit, resultError: (String) -> Unit) {
        val param = GeneralParams()
        param.languageType = getOcrLanguageTypeString(ocrLanguage)
        // 检测图像朝向
        param.isDetectDirection = true
        param.imageFile = file

        OCR.getInstance(FrogApp.frogAppInstance).recognizeGeneral(param, object : OnResultListener<GeneralResult> {
            override fun onResult(result: GeneralResult) {
                if (result.wordsResultNumber != 0  && !result.wordList.isNullOrEmpty()) {
                    convertResult(result, success)
                } else {
                    resultError("未识别到内容～")
                }
            }

            override fun onError(error: OCRError) {
                orcError(error)
            }
        })
    }

    /**
     * Reads exactly wordsResultNumber entries, so wordList must hold at least that many items,
     * each a WordSimple. For a count of 3, the returned list holds the words of items 0, 1 and 2,
     * in that order.
     */
    private fun convertResult(result: GeneralResult, success: (List<String>) -> Unit) {
        val total: MutableList<String> = mutableListOf()
        (0 until result.wordsResultNumber).forEach {
            total.add((result.wordList[it] as WordSimple).words)
        }
        // Getting here means a recognizer returned text, so the quota flag is cleared before the
        // caller sees the result.
        limitedError = false
        success(total)
    }

    /**
     * Releases the SDK instance obtained through the application object.
     */
    override fun stop() {
        OCR.getInstance(FrogApp.frogAppInstance).release()
    }

    /**
     * Maps each supported LanguageType to the SDK language string of the same spelling; the null
     * branch is what supportLanguage tests.
     */
    private fun getOcrLanguageTypeString(type: LanguageType): String? {
      return when (type) {
            LanguageType.CHN_ENG ->  "CHN_ENG"
            LanguageType.ENG -> "ENG"
            LanguageType.POR -> "POR"
            LanguageType.FRE -> "FRE"
            LanguageType.GER -> "GER"
            LanguageType.ITA -> "ITA"
            LanguageType.JAP -> "JAP"
            LanguageType.KOR -> "KOR"
            LanguageType.RUS -> "RUS"
            LanguageType.SPA -> "SPA"
            else -> null
        }
    }

    /**
     * Gets an SDK access token from the key and secret. On failure, only the numeric error code,
     * as text, reaches errorCb.
     */
    fun initConfig(key: String, secret: String, success: () -> Unit, errorCb: (String) -> Unit) {
      OCR.getInstance(FrogApp.frogAppInstance).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
              success()
            }

          override fun onError(error: OCRError) {
              errorCb(error.errorCode.toString())
          }
      }, FrogApp.frogAppInstance, key, secret)
    }

    /**
     * True when the latest quota error has not yet been followed by a successful recognition.
     */
    fun isInLimitedError(): Boolean {
      return limitedError
    }

    /**
     * type and desc are only logged in doInnerOcr; the choice of recognizer uses the enum constant
     * itself.
     */
    enum class OcrType(val type: Int, val desc: String) {
      BASIC(1, "通用文字识别"),
      ACCURATE_BASIC(2,"通用文字识别（高精度版）"),
      POSITION_BASIC(3,"通用文字识别（含位置信息版）"),
      POSITION_ACCURATE_BASIC(4,"通用文字识别（高精度含位置信息版）"),
      HAND(5,"手写文字识别"),
    }

  /**
   * Codes compared with OCRError.errorCode in doInnerOcr: 17 and 19 cause a fallback to the next
   * recognizer, while 18 only sets limitedError.
   */
  enum class BaiduOcrError(val type: Int, val desc: String) {
    Seventeen(17, "每天请求量超限额 免费测试资源使用完毕，每天请求量超限额，已支持计费的接口，您可以在控制台文字识别服务选择购买相关接口的次数包或开通按量后付费；邀测和未支持计费的接口，您可以在控制台提交工单申请提升限额"),
    Eighteen(18, "QPS超限额  QPS超限额，免费额度并发限制为2QPS，开通按量后付费或购买次数包后并发限制为10QPS，如您需要更多的并发量，可以选择购买QPS叠加包；邀测和未支持计费的接口，您可以在控制台提交工单申请提升限额"),
    Nineteen(19, "请求总量超限额"),
  }
}
