/*
 * Persists one float alpha with a default of 1. MIN_ALPHA and MAX_ALPHA are only declared here,
 * since the setter stores any value unchanged.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceUtil

object FloatAlphaManager {
    private const val SP_FLOAT_MANAGER_ALPHA = "sp_float_manager_alpha"

    val MIN_ALPHA = 0.05f
    val MAX_ALPHA = 1f
    private val DEFAULT_ALPHA = 1f

    var alpha: Float
        get() = PreferenceUtil.get(SP_FLOAT_MANAGER_ALPHA, DEFAULT_ALPHA)
        set(value) =  PreferenceUtil.save(SP_FLOAT_MANAGER_ALPHA, value)


}
