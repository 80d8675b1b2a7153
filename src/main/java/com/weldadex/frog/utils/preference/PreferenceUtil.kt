/*
 * Stores and reads simple settings in the app's default SharedPreferences, with a typed get and
 * save pair for String, Float, Long, Boolean and Int. The type of the value or default passed
 * picks the overload. A key must be read with the type it was saved with, since SharedPreferences
 * throws ClassCastException on a mismatch.
 */
package com.weldadex.frog.utils.preference

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.weldadex.frog.FrogApp

object PreferenceUtil {
    /**
     * Fetched once, on first use of this object, so the application instance must exist by then.
     */
    private val sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(FrogApp.getFrogAppInstance())

    operator fun get(key: String, defaultValue: String = ""): String {
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    fun save(key: String, value: String) {
        // The core-ktx edit block applies asynchronously: later reads see the new value at once,
        // and the disk write follows.
        sharedPreferences.edit {
            putString(key, value)
        }
    }

    fun get(key: String, defaultValue: Float = 0F): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    fun save(key: String, value: Float) {
        sharedPreferences.edit {
            putFloat(key, value)
        }
    }

    fun get(key: String, defaultValue: Long = 0L): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun save(key: String, value: Long) {
        sharedPreferences.edit {
            putLong(key, value)
        }
    }

    fun get(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun save(key: String, value: Boolean) {
        sharedPreferences.edit {
            putBoolean(key, value)
        }
    }

    operator fun get(key: String, defaultValue: Int = 0): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun save(key: String, value: Int) {
        sharedPreferences.edit {
            putInt(key, value)
        }
    }

    fun getPreference(): SharedPreferences {
        return sharedPreferences
    }
}
