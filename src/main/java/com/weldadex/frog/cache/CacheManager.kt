/*
 * Wraps a single MMKV key-value store in a singleton. Every call reads the lateinit kv, so
 * initCache must run before any other method, or the first access throws.
 */
package com.weldadex.frog.cache

import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.XLog
import com.tencent.mmkv.MMKV

object CacheManager {
    private lateinit var kv: MMKV

    fun initCache(id: String) {
        MMKV.initialize(FrogApp.frogAppInstance)
        kv = MMKV.mmkvWithID(id)
    }

    /**
     * Replaces the active store with the one for the new id without initializing MMKV again, so it
     * only works after initCache.
     */
    fun changeCacheId(id: String) {
        kv = MMKV.mmkvWithID(id)
    }

    fun put(key: String, value: String?) {
        XLog.e("CacheManager put key=${key} value=${value}")
        kv.encode(key, value)
    }

    fun getString(key: String,default:String? = null): String? {
        return kv.decodeString(key, default)
    }

    fun clearAll() {
        kv.clearAll()
    }

}
