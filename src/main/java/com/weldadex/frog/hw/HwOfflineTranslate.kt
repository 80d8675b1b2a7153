/*
 * Offline text translation through the Huawei ML Kit local translator, behind the ITranslator
 * interface. The companion object runs once, setting the ML Kit API key and restoring from
 * preferences the language pairs whose models are already downloaded; that list is shared by every
 * instance. downloadLanguageModel fetches a pair's model and records it, isNeedDownload checks
 * that record, and translate reuses one MLLocalTranslator while the language pair stays the same.
 * Queries are translated one at a time through chained asynchronous callbacks, and image
 * translation is always refused.
 */
package com.weldadex.frog.hw

import com.weldadex.frog.FrogApp
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.mlsdk.common.MLApplication
import com.huawei.hms.mlsdk.model.download.MLModelDownloadListener
import com.huawei.hms.mlsdk.model.download.MLModelDownloadStrategy
import com.huawei.hms.mlsdk.translate.MLTranslatorFactory
import com.huawei.hms.mlsdk.translate.local.MLLocalTranslateSetting
import com.huawei.hms.mlsdk.translate.local.MLLocalTranslator

class HwOfflineTranslate : ITranslator {

    companion object {

        // Language pairs whose offline models have already been downloaded
        private var supportLanguageInfo: HwOfflineSupportInfo

        /**
         * Runs on first use of the class, before any instance method, so the API key is set before
         * a local translator is created.
         */
        init {
            val config =
                AGConnectServicesConfig.fromContext(FrogApp.frogAppInstance)
            MLApplication.getInstance().setApiKey(config.getString("client/api_key"))

            // An empty stored value, a null parse result or any parse exception all fall back to
            // an empty list, so a fresh install or corrupt preference simply means every pair
            // needs downloading.
            var jsonSupport = PreferenceUtil[PreferenceKey.HW_TRANSLATE_OFFLINE_SUPPORT_LIST.key, ""]
            supportLanguageInfo = try {
                if (!jsonSupport.isNullOrEmpty()) {
                    GsonUtil.fromJson(jsonSupport, HwOfflineSupportInfo::class.java) ?: HwOfflineSupportInfo()
                } else {
                    HwOfflineSupportInfo()
                }
            } catch (e: Exception) {
                HwOfflineSupportInfo()
            }
        }

    }

    /**
     * One downloaded pair stored as ML Kit language codes, for example "ja" to "en", not as
     * LanguageType names.
     */
    class HwOfflineLanguageModel(val src: String, val target: String)

    /**
     * Serialized as a whole to JSON for the preference value; version is fixed and never compared
     * when reading.
     */
    class HwOfflineSupportInfo {
        val version: String = "1.0.0"
        val list: ArrayList<HwOfflineLanguageModel> = arrayListOf()
    }

    private lateinit var setting: MLLocalTranslateSetting
    private var mlLocalTranslator: MLLocalTranslator? = null
    /**
     * These defaults do not skip creation on the first translate call, because mlLocalTranslator
     * starts null and the null check in translate forces a new translator.
     */
    private var lastSrcLanguage: LanguageType = LanguageType.JAP
    private var lastTargetLanguage: LanguageType = LanguageType.CHN_ENG

    override fun supportImageTranslate(): Boolean = false

    /**
     * A pair counts as supported when both sides map to a code, whether or not its model is
     * downloaded yet.
     */
    override fun isSupportTranslate(from: LanguageType, to: LanguageType): Boolean {
        val innerFrom = getInnerLanguageTypeFrom(from)
        val innerTo = getInnerLanguageTypeFrom(to)
        return innerFrom != null && innerTo != null
    }

    /**
     * Compares ML Kit codes against the stored pair list, so JAP to ENG needs no download only if
     * ("ja", "en") was recorded.
     */
    override fun isNeedDownload(from: LanguageType, to: LanguageType): Boolean {
        val innerFrom = getInnerLanguageTypeFrom(from)
        val innerTo = getInnerLanguageTypeFrom(to)
        if (innerFrom != null && innerTo != null) {
            for (model in supportLanguageInfo.list) {
                if (model.src == innerFrom && model.target == innerTo) {
                    return false
                }
            }
        }
        // Unsupported languages also land here, so callers see true rather than a separate signal.
        return true
    }

    override fun downloadLanguageModel(
        from: LanguageType,
        to: LanguageType,
        success: () -> Unit,
        error: (msg: String) -> Unit
    ) {
        val innerFrom = getInnerLanguageTypeFrom(from)
        val innerTo = getInnerLanguageTypeFrom(to)
        if (innerFrom == null || innerTo == null) {
            error.invoke("不支持的语言类型")
            return
        }

        // A recorded pair reports success at once without touching the current translator.
        for (model in supportLanguageInfo.list) {
            if (model.src == innerFrom && model.target == innerTo) {
                success.invoke()
                return
            }
        }

        setting = MLLocalTranslateSetting.Factory()
            .setSourceLangCode(innerFrom)
            .setTargetLangCode(innerTo)
            .create()
        XLog.e("create = mlLocalTranslator")
        // The old translator is stopped before being replaced so only one local translator is held
        // at a time.
        mlLocalTranslator?.stop()
        mlLocalTranslator = MLTranslatorFactory.getInstance().getLocalTranslator(setting)
        // Recording the pair lets a following translate call for the same pair reuse this
        // translator instead of building another.
        lastSrcLanguage = from
        lastTargetLanguage = to

        val model = MLModelDownloadStrategy.Factory()
            .create()
        mlLocalTranslator?.preparedModel(model, object : MLModelDownloadListener {
            override fun onProcess(alreadyDownLength: Long, totalLength: Long) {

            }
        })?.addOnSuccessListener {
            // The pair is appended and the whole list persisted only after the model is ready, so
            // a failed download leaves the record unchanged.
            supportLanguageInfo.list.add(HwOfflineLanguageModel(innerFrom, innerTo))
            PreferenceUtil.save(
                PreferenceKey.HW_TRANSLATE_OFFLINE_SUPPORT_LIST.key,
                supportLanguageInfo.toJson()
            )
            success.invoke()
        }?.addOnFailureListener { e ->
            error.invoke("Hw offline =" + (e.message ?: ""))
            XLog.e("下载失败 =$e")
        }
    }

    override fun stop() {
        mlLocalTranslator?.stop()
    }

    override fun translate(
        queryList: List<String>,
        from: LanguageType,
        to: LanguageType,
        success: (srcList: List<ITranslator.TranslateResult>) -> Unit,
        error: (msg: String) -> Unit
    ) {
        val innerFrom = getInnerLanguageTypeFrom(from)
        val innerTo = getInnerLanguageTypeFrom(to)
        if (innerFrom == null || innerTo == null) {
            error.invoke("不支持的语言")
            return
        }
        // A new translator is built only when the pair changes or none exists yet; calling with
        // the same pair again keeps the existing one.
        if (from != lastSrcLanguage || to != lastTargetLanguage || mlLocalTranslator == null) {
            lastSrcLanguage = from
            lastTargetLanguage = to
            mlLocalTranslator?.stop()
            setting = MLLocalTranslateSetting.Factory()
                .setSourceLangCode(innerFrom)
                .setTargetLangCode(innerTo)
                .create()

            mlLocalTranslator = MLTranslatorFactory.getInstance().getLocalTranslator(setting)
            XLog.e("create = mlLocalTranslator")
        }
        // Starts the chain at index 0 with an empty result list that each step appends to.
        innerTranslate(0, queryList, arrayListOf(), success, error)
    }

    // Translates the queries one after another, collecting results until all are done
    private fun innerTranslate(
        index: Int,
        queryList: List<String>,
        targetList: ArrayList<ITranslator.TranslateResult>,
        success: (srcList: List<ITranslator.TranslateResult>) -> Unit,
        error: (msg: String) -> Unit
    ) {
        // Each query is sent only after the previous one succeeded, so results keep the input
        // order; an empty queryList reaches success straight away with an empty list.
        if (index < queryList.size) {
            mlLocalTranslator?.asyncTranslate(queryList[index])?.addOnSuccessListener { translatedText ->
                XLog.e("hw translate src=" + queryList[index] + " target =" + translatedText)
                targetList.add(ITranslator.TranslateResult(queryList[index], translatedText))
                // Recursion happens inside the success callback, so the next query is sent only
                // after this one succeeds; the first failure reports an error and ends the chain
                // without calling success.
                innerTranslate(index + 1, queryList, targetList, success, error)
            }?.addOnFailureListener { e ->
                XLog.e("hw translate error =$e")
                error.invoke("华为离线翻译错误=" + e)
            }
        } else {
            // Reached once index equals the list size, handing back the same list that every step
            // filled.
            success.invoke(targetList)
        }
    }

    override fun translateImage(
        filePath: String,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateImageResult>) -> Unit,
        error: (String) -> Unit
    ) {
        // Always fails, matching supportImageTranslate returning false.
        error.invoke("华为离线不支持")
    }

    /**
     * Maps app languages to ML Kit codes; null for any other language is how every method here
     * detects an unsupported language.
     */
    private fun getInnerLanguageTypeFrom(languageType: LanguageType): String? = when (languageType) {
        LanguageType.CHN_ENG -> "zh"
        LanguageType.CHT -> "zh-HK"
        LanguageType.ENG -> "en"
        LanguageType.POR -> "pt"
        LanguageType.FRE -> "fr"
        LanguageType.GER -> "de"
        LanguageType.ITA -> "it"
        LanguageType.JAP -> "ja"
        LanguageType.KOR -> "ko"
        LanguageType.SPA -> "es"
        LanguageType.RUS -> "ru"
        LanguageType.TH -> "th"
        LanguageType.ARA -> "ar"
        LanguageType.EL -> "el"
        LanguageType.NL -> "nl"
        LanguageType.PL -> "pl"
        LanguageType.BUL -> "bg"
        LanguageType.EST -> "et"
        LanguageType.DAN -> "da"
        LanguageType.FIN -> "fi"
        LanguageType.CS -> "cs"
        LanguageType.ROM -> "ro"
        LanguageType.SLO -> "sl"
        LanguageType.SWE -> "sv"
        LanguageType.HU -> "hu"
        LanguageType.VIE -> "vi"
        else -> null
    }

}
