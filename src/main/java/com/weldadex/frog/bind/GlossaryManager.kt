/*
 * Keeps glossary ids keyed by platform type plus source and target language index, held in one
 * bean and stored as JSON in preferences. The object's init loads that JSON on first access,
 * saveGlossary replaces or appends an entry, findGlossaryId reads one back, and every change
 * rewrites the whole list through saveInfo.
 */
package com.weldadex.frog.bind

import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson

object GlossaryManager {
    private var glossaryBean: GlossaryBean?

    init {
        val info = try {
            val infoStr = PreferenceUtil.get(SP_GLOSSARY_INFO, "")
            if (!infoStr.isNullOrEmpty()) {
                GsonUtil.fromJson(infoStr, GlossaryBean::class.java)
            } else null
        } catch (e: Exception) {
            // A parse failure is treated like missing data, so the list starts empty instead of
            // throwing.
            null
        }
        glossaryBean = info ?: GlossaryBean().also { it.glossaryList = arrayListOf() }
        saveInfo()
    }


    fun saveGlossary(
        platform: MemberPlatform,
        source: LanguageType,
        target: LanguageType,
        glossaryId: String
    ) {
        val glossaryItem = GlossaryItem()
        glossaryItem.platformType = platform.type
        glossaryItem.source = source.index
        glossaryItem.target = target.index
        glossaryItem.id = glossaryId

        var isExist = false
        // Every entry with the same three keys gets the new id; the new item is appended only when
        // none matched.
        glossaryBean?.glossaryList?.forEach {
            if (it.platformType == platform.type && it.source == source.index && it.target == target.index) {
                it.id = glossaryId
                isExist = true
            }
        }
        if (!isExist) {
            glossaryBean?.glossaryList?.add(glossaryItem)
        }
        saveInfo()
    }

    fun findGlossaryId(
        platform: MemberPlatform,
        source: LanguageType,
        target: LanguageType,
    ): String {
        glossaryBean?.glossaryList?.forEach {
            if (it.platformType == platform.type && it.source == source.index && it.target == target.index) {
                return it.id
            }
        }
        // No match gives an empty string, not null.
        return ""
    }

    private fun saveInfo() {
        glossaryBean?.toJson()?.let {
            PreferenceUtil.save(SP_GLOSSARY_INFO, it)
        }
    }


    private const val SP_GLOSSARY_INFO = "sp_glossary_info"
}
