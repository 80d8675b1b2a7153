/*
 * Adapts ML Kit on-device translation to the app's ITranslator interface, mapping LanguageType
 * values to ML Kit language codes and refusing any pair that has no mapping. Downloaded pairs are
 * kept in a companion list that is loaded from preferences as JSON and saved back after each
 * download, so isNeedDownload and downloadLanguageModel answer from it before calling ML Kit.
 * translate keeps one Translator client while the language pair stays the same and builds a new
 * one when it changes, then feeds the query list through it one entry at a time via chained task
 * callbacks. The running counter and release decide when a replaced client may be closed, so a
 * list still in progress keeps its own client until it ends. Image translation is refused.
 */
package com.weldadex.frog.google

import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions

internal class GoogleOfflineTranslate : ITranslator {
    /**
     * Built together with translator whenever the language pair changes.
     */
    private var options: TranslatorOptions? = null
    private var translator: Translator? = null
    // Lists still being translated; a client replaced meanwhile is closed when its list ends.
    private var running = 0
    /**
     * Although these start as JAP to CHN_ENG, the first translate call still builds a client
     * because translator starts null.
     */
    private var lastSrcLanguage = LanguageType.JAP
    private var lastTargetLanguage = LanguageType.CHN_ENG

    /**
     * A pair already in the cached list succeeds at once; otherwise the model is fetched through a
     * short-lived client, and the pair is recorded and persisted before success is called.
     */
    override fun downloadLanguageModel(from : LanguageType, to : LanguageType, success : (() -> Unit), error : ((String) -> Unit)) {
        val srcLanguageType = getInnerLanguageTypeFrom(from)
        val targetLanguageType = getInnerLanguageTypeFrom(to)
        if (srcLanguageType == null || targetLanguageType == null) {
            error("不支持的语言类型")
            return
        }
        // Matching is by ML Kit code and is directional, so a cached ja to en entry does not cover
        // en to ja.
        for (item in supportLanguageInfo.list) {
            if (item.src == srcLanguageType && item.target == targetLanguageType) {
                success()
                return
            }
        }
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(srcLanguageType)
            .setTargetLanguage(targetLanguageType)
            .build()
        val translator = Translation.getClient(options)
        // Default conditions set no Wi-Fi or charging requirement.
        val conditions = DownloadConditions.Builder().build()
        translator.downloadModelIfNeeded(conditions)
            .addOnSuccessListener {
                supportLanguageInfo.list.add(
                    GoogleOfflineLanguageModel(
                        srcLanguageType,
                        targetLanguageType
                    )
                )
                // Writes the whole info object, version included, so the companion init can read
                // it back on the next start.
                PreferenceUtil.save(
                    PreferenceKey.GOOGLE_TRANSLATE_OFFLINE_SUPPORT_LIST.key,
                    supportLanguageInfo.toJson()
                )
                success()
            }
            .addOnFailureListener {
                error("Google offline =" + (it.message ?: ""))
                XLog.e(it.message ?: "")
            }
            .addOnCompleteListener {
                // The complete listener runs after either outcome, so this download-only client is
                // closed whether or not the download worked.
                translator.close()
            }
    }

    /**
     * Unmapped languages count as needing a download; a later downloadLanguageModel call then
     * reports an error for them.
     */
    override fun isNeedDownload(from : LanguageType, to : LanguageType): Boolean {
        val srcLanguageType = getInnerLanguageTypeFrom(from)
        val targetLanguageType = getInnerLanguageTypeFrom(to)
        if (srcLanguageType == null || targetLanguageType == null) {
            return true
        }
        for (item in supportLanguageInfo.list) {
            if (item.src == srcLanguageType && item.target == targetLanguageType) {
                return false
            }
        }
        return true
    }

    /**
     * Checks only that both languages map to ML Kit codes, not whether the model has been
     * downloaded.
     */
    override fun isSupportTranslate(from : LanguageType, to : LanguageType): Boolean {
        val srcLanguageType = getInnerLanguageTypeFrom(from)
        val targetLanguageType = getInnerLanguageTypeFrom(to)
        if (srcLanguageType == null || targetLanguageType == null) {
            return false
        }
        return true
    }

    override fun translate(
        queryList : List<String>,
        from : LanguageType,
        to : LanguageType,
        success : ((List<ITranslator.TranslateResult>) -> Unit),
        error : ((String) -> Unit)
    ) {
        val srcLanguageType = getInnerLanguageTypeFrom(from)
        val targetLanguageType = getInnerLanguageTypeFrom(to)
        if (srcLanguageType == null || targetLanguageType == null) {
            error("不支持的语言")
            return
        }
        // Compares app LanguageType values rather than ML Kit codes.
        if (from != lastSrcLanguage
            || to != lastTargetLanguage
            || translator == null
        ) {
            lastSrcLanguage = from
            lastTargetLanguage = to
            options = TranslatorOptions.Builder()
                .setSourceLanguage(srcLanguageType)
                .setTargetLanguage(targetLanguageType)
                .build()
            // With a list in progress the old client stays open; that list closes it in release
            // once it no longer equals translator.
            if (running == 0) translator?.close()
            translator = Translation.getClient(options!!)
        }
        // Each increment is matched by exactly one release, either when the list ends or at its
        // first failure.
        running++
        innerTranslate(0, queryList, arrayListOf(), success, error)
    }

    // Translates the entries one after another and reports all results once the list is done
    private fun innerTranslate(
        index: Int,
        queryList : List<String>,
        target : ArrayList<ITranslator.TranslateResult>,
        success : ((List<ITranslator.TranslateResult>) -> Unit),
        error : ((String) -> Unit)
    ) {
        // Captures the current translator so the rest of this list keeps that client even if a
        // later translate call replaces it.
        innerTranslate(translator, index, queryList, target, success, error)
    }

    private fun innerTranslate(
        client: Translator?,
        index: Int,
        queryList : List<String>,
        target : ArrayList<ITranslator.TranslateResult>,
        success : ((List<ITranslator.TranslateResult>) -> Unit),
        error : ((String) -> Unit)
    ) {
        // An empty list releases at once and reports success with an empty result list.
        if (index >= queryList.size) {
            release(client)
            success(target)
            return
        }
        client?.translate(queryList[index])
            ?.addOnSuccessListener {
                XLog.e("google translate src=${queryList[index]} target =$it")
                target.add(ITranslator.TranslateResult(queryList[index], it))
                // Each success starts the next entry, so three entries run 0, 1, 2, and index 3
                // then ends the list with three results in input order.
                innerTranslate(client, index + 1, queryList, target, success, error)
            }
            ?.addOnFailureListener {
                XLog.e("google translate error =" + it.toString())
                // The first failure ends the list; results gathered so far are dropped and only
                // error is called.
                release(client)
                error("谷歌离线翻译错误=" + it.toString())
            }
    }

    private fun release(client: Translator?) {
        // Example: list A runs on client X for ja to en; translate switches to ko to en while
        // running is 1, so X stays open and translator becomes Y; when A ends, X !== Y, so X is
        // closed and Y stays for reuse.
        running--
        if (client !== translator) client?.close()
    }

    override fun translateImage(
        filePath : String,
        from : LanguageType,
        to : LanguageType,
        success : ((List<ITranslator.TranslateImageResult>) -> Unit),
        error : ((String) -> Unit)
    ) {
        error("谷歌离线不支持")
    }

    override fun supportImageTranslate(): Boolean {
        return false
    }

    override fun stop() {

    }

    /**
     * Languages without a case here yield null, which makes the other methods refuse the pair.
     */
    private fun getInnerLanguageTypeFrom(languageType: LanguageType): String? {
        return when (languageType) {
            LanguageType.CHN_ENG -> return TranslateLanguage.CHINESE
            LanguageType.JAP -> return TranslateLanguage.JAPANESE
            LanguageType.KOR -> return TranslateLanguage.KOREAN
            LanguageType.ENG -> return TranslateLanguage.ENGLISH
            LanguageType.FRE -> return TranslateLanguage.FRENCH
            LanguageType.GER -> return TranslateLanguage.GERMAN
            LanguageType.SPA -> return TranslateLanguage.SPANISH
            LanguageType.SWE -> return TranslateLanguage.SWEDISH
            LanguageType.BUL -> return TranslateLanguage.BULGARIAN
            LanguageType.ROM -> return TranslateLanguage.ROMANIAN
            LanguageType.NL -> return TranslateLanguage.DUTCH
            LanguageType.TH -> return TranslateLanguage.THAI
            LanguageType.POR -> return TranslateLanguage.PORTUGUESE
            LanguageType.EL -> return TranslateLanguage.GREEK
            LanguageType.PL -> return TranslateLanguage.POLISH
            LanguageType.EST -> return TranslateLanguage.ESTONIAN
            LanguageType.RUS -> return TranslateLanguage.RUSSIAN
            LanguageType.DAN -> return TranslateLanguage.DANISH
            LanguageType.SLO -> return TranslateLanguage.SLOVENIAN
            LanguageType.FIN -> return TranslateLanguage.FINNISH
            LanguageType.CS -> return TranslateLanguage.CZECH
            LanguageType.HU -> return TranslateLanguage.HUNGARIAN
            LanguageType.ITA -> return TranslateLanguage.ITALIAN
            LanguageType.VIE -> return TranslateLanguage.VIETNAMESE
            LanguageType.ARA -> return TranslateLanguage.ARABIC
            else -> null
        }
    }

    /**
     * Shape of the JSON saved in preferences and parsed back by the companion init.
     */
    class GoogleOfflineSupportInfo {
        val version = "1.0.0"
        val list = arrayListOf<GoogleOfflineLanguageModel>()
    }

    class GoogleOfflineLanguageModel(
        val src: String,
        val target: String
    )

    companion object {
        /**
         * Shared by every instance, so a download recorded by one instance is visible to all.
         */
        private var supportLanguageInfo: GoogleOfflineSupportInfo

        /**
         * Runs once, when the class is first used; an empty stored value, a parse exception or a
         * null parse result all leave an empty list.
         */
        init {
            val data = PreferenceUtil.get(PreferenceKey.GOOGLE_TRANSLATE_OFFLINE_SUPPORT_LIST.key, "") ?: ""
            supportLanguageInfo = try {
                if (data.isNotEmpty()) {
                    GsonUtil.fromJson(data, GoogleOfflineSupportInfo::class.java) ?: GoogleOfflineSupportInfo()
                } else {
                    GoogleOfflineSupportInfo()
                }
            } catch (e: Exception) {
                GoogleOfflineSupportInfo()
            }
        }
    }
}
