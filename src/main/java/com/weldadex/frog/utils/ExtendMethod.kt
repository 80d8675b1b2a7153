/*
 * Kotlin extension helpers shared across the app, most paired with a top-level function that has
 * its own JVM name so Java code can call it statically. They cover JSON conversion through
 * GsonUtil, time formatting, clipboard copying, HTML parsing, number parsing that falls back to a
 * default, pixel conversions, background drawables, resource lookups, color alpha and window
 * flags. Helpers that need a Context take it from FrogApp's application instance rather than from
 * a parameter. Many of them catch failures and return a fallback instead of throwing.
 */
package com.weldadex.frog.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import java.text.SimpleDateFormat
import java.util.Locale

// 转换json
inline fun <reified T> String.fromJson(): T? {
    // Only the raw class of T reaches Gson, so type arguments such as a list's element type are
    // not carried; a syntax error gives null.
    return GsonUtil.fromJson(this, T::class.java)
}

// 转换json
@JvmName("toJsonOf")
fun toJson(obj: Any): String = obj.toJson()

fun Any.toJson(): String {
    return GsonUtil.toJson(this)
}

/**
 * The receiver is epoch milliseconds; a new formatter is built on each call, with the China locale
 * and the default time zone.
 */
fun Long.formatTime(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.CHINA).format(this)
}

/**
 * The JvmName keeps this wrapper's static signature apart from the extension it calls.
 */
@JvmName("formatTimeOf")
fun formatTime(time: Long, format: String): String = time.formatTime(format)

fun String.copy2Clipboard(showSuccess: Boolean = false) {
    try {
        (FrogApp.frogAppInstance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
            // The app name is the clip label and the receiver string is the clip content.
            val scopes = ClipData.newPlainText(FrogApp.frogAppInstance.getString(R.string.app_name), this)
            it.setPrimaryClip(scopes)
            // The toast appears only after the clip is set, so an earlier failure skips it.
            if (showSuccess) ToastUtil.makeToast(R.string.common_copy_success)
        }
    } catch (e: Exception) {
        // Failures are printed and swallowed, so callers get no signal that the copy failed.
        e.printStackTrace()
    }
}

@JvmName("copy2ClipboardOf")
fun copy2Clipboard(text: String, showSuccess: Boolean = false) = text.copy2Clipboard(showSuccess)

@JvmName("fromHtmlOf")
fun fromHtml(source: String): Spanned = source.fromHtml()

fun String.fromHtml(): Spanned {
    // API 24 and above pass the legacy mode explicitly; older releases use the single-argument
    // form.
    return if (Build.VERSION.SDK_INT >= 24) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun Int.dp2Px(): Int {
    return PixValueUtil.dip.valueOf(this.toFloat())
}

/**
 * Strict parsing accepts only exactly "true" or "false", so "True", "1" or null return
 * defaultValue.
 */
fun String?.safeToBoolean(defaultValue: Boolean = false): Boolean {
    return this?.toBooleanStrictOrNull() ?: defaultValue
}

@JvmName("safeToIntOf")
fun safeToInt(value: String?, defaultValue: Int = 0): Int = value.safeToInt(defaultValue)

fun String?.safeToInt(defaultValue: Int = 0): Int {
    return try {
        // Parsing through Double lets decimals through and truncates toward zero: "3.7" gives 3
        // and "-2.9" gives -2; non-numeric text throws and returns defaultValue.
        this?.toDouble()?.toInt() ?: defaultValue
    } catch (e: Throwable) {
        defaultValue
    }
}

/**
 * Same as safeToInt but to Long, so "12.9" gives 12.
 */
fun String?.safeToLong(defaultValue: Long = 0): Long {
    return try {
        this?.toDouble()?.toLong() ?: defaultValue
    } catch (e: Throwable) {
        defaultValue
    }
}

@JvmName("safeToFloatOf")
fun safeToFloat(value: String?, defaultValue: Float = 0f): Float = value.safeToFloat(defaultValue)

fun String?.safeToFloat(defaultValue: Float = 0f): Float {
    return try {
        this?.toFloat() ?: defaultValue
    } catch (e: Throwable) {
        defaultValue
    }
}

fun String?.safeToDouble(defaultValue: Double = 0.0): Double {
    return try {
        this?.toDouble() ?: defaultValue
    } catch (e: Throwable) {
        defaultValue
    }
}

/**
 * Builds a new GradientDrawable and sets it as the view's background, replacing the previous one.
 */
fun View.setBgShapeGradual(
    shapeType: Int = GradientDrawable.RECTANGLE,
    gradualColors: IntArray? = null,
    angle: Int = -1,
    solidColor: Int? = null,
    strokeColor: Int = 0,
    stroke: Float = 0f,
    radius: Float = 0f,
    cornerRadii: FloatArray? = null
) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.apply {
        shape = shapeType
        useLevel = false
        gradientType = GradientDrawable.LINEAR_GRADIENT
        // Only these eight multiples of 45 set an orientation; any other angle, including the
        // default -1, leaves the drawable's own orientation.
        when (angle) {
            0 -> orientation = GradientDrawable.Orientation.LEFT_RIGHT
            45 -> orientation = GradientDrawable.Orientation.BL_TR
            90 -> orientation = GradientDrawable.Orientation.BOTTOM_TOP
            135 -> orientation = GradientDrawable.Orientation.BR_TL
            180 -> orientation = GradientDrawable.Orientation.RIGHT_LEFT
            225 -> orientation = GradientDrawable.Orientation.TR_BL
            270 -> orientation = GradientDrawable.Orientation.TOP_BOTTOM
            315 -> orientation = GradientDrawable.Orientation.TL_BR
        }
        // Exactly one of gradualColors and solidColor must be given; with both or neither, no fill
        // is set.
        if (gradualColors != null && solidColor == null) {
            colors = gradualColors
        } else if (gradualColors == null && solidColor != null) {
            setColor(solidColor)
        }
        // The stroke width is truncated to whole pixels, so 1.8f becomes 1; the default width 0
        // draws no stroke.
        setStroke(stroke.toInt(), strokeColor)
        this.cornerRadius = radius
        // Per-corner radii are applied after radius, so when given they take precedence.
        if (cornerRadii != null)
            this.cornerRadii = cornerRadii
    }
    background = gradientDrawable
}

@JvmName("pt2pxOf")
fun pt2px(value: Float): Int = value.pt2px()

/**
 * Scales against a 375-unit design width: on a 1080-pixel screen, 10f gives 10 × 1080 / 375 =
 * 28.8, truncated to 28.
 */
fun Float.pt2px(): Int {
    return (this * SystemInfo.screenWidth / 375).toInt()
}

@JvmName("dp2pxOf")
fun dp2px(value: Float): Int = value.dp2px()

fun Float.dp2px(): Int {
    return PixValueUtil.dip.valueOf(this)
}

/**
 * Falls back to 0, a fully transparent color, when the resource cannot be read.
 */
@ColorInt
fun getColor(@ColorRes res: Int): Int {
    return try {
        ContextCompat.getColor(FrogApp.frogAppInstance, res)
    } catch (e: Exception) {
        0
    }
}

@JvmName("getStringOf")
fun @receiver:StringRes Int.getString(): String = getString(this)

/**
 * Returns an empty result instead of throwing when the lookup fails.
 */
fun getString(@StringRes res: Int): String {
    return try {
        FrogApp.frogAppInstance.getString(res)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Joins the items with no separator; an empty list yields an empty string.
 */
fun List<String>.listToStringInfo() = StringBuilder().also { stringBuilder ->
    forEach {
        stringBuilder.append(it)
    }
}.toString()

/**
 * Sizes are in pixels, with a fixed 5 px minimum and a 2 px step.
 */
fun AppCompatTextView.setSafeAutoSizeTextTypeUniformWithConfiguration(maxSize: Int) {
    var realMaxSize = maxSize
    // Keeps the maximum above the 5 px minimum, since auto-size setup rejects a maximum that is
    // not larger than the minimum.
    if (maxSize <= 5) realMaxSize = 6
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        5,
        realMaxSize,
        2,
        TypedValue.COMPLEX_UNIT_PX
    )
}

/**
 * Codes 1 to 4 map to fixed platform names; any other code maps to the generic fallback name.
 */
fun Int.toPlatformName(): String {
    return when (this) {
        1 -> "抖音"
        2 -> "快手"
        3 -> "B站"
        4 -> "小红书"
        else -> "其他"
    }
}

/**
 * True only in story mode with enhanced store mode on and on API levels above 34.
 */
fun useUpsideDownCakeFeature(): Boolean {
    return TranslateModeControl.translateMode == TranslateModeControl.STORY_MODE &&
            TranslateModeControl.isStoreEnhancedMode() &&
            Build.VERSION.SDK_INT > 34
}

/**
 * Example: 0xFF3366CC.withAlpha(0.5f) gives 0.5 × 255 = 127.5, truncated to 127, so the result is
 * 0x7F3366CC; 2f is clamped to 255, full opacity.
 */
fun Int.withAlpha(alpha: Float): Int {
    // alpha通道范围在0.0~1.0, 颜色范围在0~255
    val alphaInt = (alpha * 255).toInt().coerceIn(0, 255) // 确保alpha在合法范围内
    return (this and 0xFFFFFF) or (alphaInt shl 24) // 设置RGB通道并应用新的alpha值
}

/**
 * Follows baseContext through the wrapper chain until an Activity is found; returns null once a
 * context that is not a wrapper is reached.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Two mixed cases are special: expanded width with medium height gives true, medium width with
 * expanded height gives false; otherwise medium or expanded width gives true and compact width
 * false.
 */
fun WindowSizeClass.isMultipleColumns(): Boolean {
    return if ((widthSizeClass == WindowWidthSizeClass.Expanded && heightSizeClass == WindowHeightSizeClass.Medium)
        || (widthSizeClass == WindowWidthSizeClass.Medium && heightSizeClass == WindowHeightSizeClass.Expanded)
    ) widthSizeClass == WindowWidthSizeClass.Expanded
    else widthSizeClass == WindowWidthSizeClass.Expanded || widthSizeClass == WindowWidthSizeClass.Medium
}

// FLAG_NOT_TOUCH_MODAL | FLAG_KEEP_SCREEN_ON | FLAG_LAYOUT_IN_SCREEN
val Int.editModeFlag: Int
    get() {
        // Returns a fixed flag set that does not depend on the receiver's value.
        return 416
    }

// editModeFlag | FLAG_NOT_FOCUSABLE
val Int.moveModeFlag: Int
    get() {
        // Same fixed-value pattern as editModeFlag.
        return 424
    }

/**
 * Any Int passed in gives the same fixed flag set.
 */
@JvmName("editModeFlagOf")
fun getEditModeFlag(flags: Int): Int = flags.editModeFlag

@JvmName("moveModeFlagOf")
fun getMoveModeFlag(flags: Int): Int = flags.moveModeFlag
