/*
 * Tracks which glossary is in use, as an id and name stored as JSON in preferences. On first
 * access the stored value is read; a missing value or a parse error leaves the default, which is
 * then written back. An id of 0 means no glossary is in use. Setters change the in-memory copy and
 * save it at once.
 */
package com.weldadex.frog.glossary

import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson

object GlossaryInfoManager {

    private val SP_GLOSSARY = PreferenceKey.GLOSSARY_CONFIG.key
    private var glossaryConfig = GlossaryConfigStore()

    init {
        try {
            val config = PreferenceUtil.get(SP_GLOSSARY, "")
            // An empty string means nothing has been stored yet.
            if (config.isNotEmpty()) {
                val configStore = GsonUtil.fromJson(config, GlossaryConfigStore::class.java)
                glossaryConfig = configStore ?: GlossaryConfigStore()
            }
        } catch (_: Exception) {
        }

        // The config is written back even when nothing was loaded, so the default gets stored on
        // first run.
        saveInfo()
    }

    fun inUse(): Boolean {
        return glossaryConfig.glossaryID != 0L
    }

    fun getInUseID(): Long {
        return glossaryConfig.glossaryID
    }

    fun getInUseName(): String {
        return glossaryConfig.useName
    }

    fun setInUseInfo(id: Long, name: String) {
        glossaryConfig.glossaryID = id
        glossaryConfig.useName = name
        saveInfo()
    }

    fun stopGlossary(id: Long) {
        // The selection is cleared only when the given id is the current one. For example, with 5
        // in use, stopGlossary(7) changes nothing, while stopGlossary(5) resets to id 0 and an
        // empty name.
        if (glossaryConfig.glossaryID == id) {
            glossaryConfig = GlossaryConfigStore()
            saveInfo()
        }
    }

    private fun saveInfo() {
        // When the conversion yields null, the stored value is left unchanged.
        toJson(glossaryConfig)?.let {
            PreferenceUtil.save(SP_GLOSSARY, it)
        }
    }

    class GlossaryConfigStore {
        var glossaryID: Long = 0L
        var useName: String = ""
    }

}
