/*
 * Data-binding adapters that let layout XML drive a view's background shape, visibility, selection
 * state, image, strike-through text and password masking from bound values. Data binding calls
 * each adapter on its own whenever its bound value changes. The background adapters build a new
 * GradientDrawable on every call, which replaces any earlier background. The Glide-based adapters
 * attach each load to its view, so a newer load takes the place of an older one.
 */
package com.weldadex.binding

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.weldadex.frog.R
import com.weldadex.frog.utils.ImageLoaderUtil
import java.io.File

/**
 * bindImageUri treats the string as a local file path, wraps it in a File and passes it to
 * ImageLoaderUtil for loading.
 */
object BindingAdapters {
    @BindingAdapter(value = ["imageUri"])
    fun bindImageUri(imageView: ImageView, uri: String) {
        ImageLoaderUtil.loadImage(imageView, File(uri))
    }
}

/**
 * Solid rounded background.
 */
@BindingAdapter(value = ["bindingBgColor", "bindingBgRadius"], requireAll = true)
fun bindingBgShape(view: View, color: Int, radius: Float) {
    // Because requireAll is set, data binding applies this adapter only when both attributes are
    // present. The radius goes to GradientDrawable as pixels.
    view.background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
    }
}

/**
 * Rounded background with an outline.
 */
@BindingAdapter(value = ["bindingStrokeWidth", "bindingStrokeColor", "bindingSolidColor", "bindingBgRadius"], requireAll = true)
fun bindingBgShapeStroke(view: View, strokeWidth: Float, strokeColor: Int, solidColor: Int, radius: Float) {
    view.background = GradientDrawable().apply {
        setColor(solidColor)
        // GradientDrawable takes the stroke width as whole pixels, so a fractional width is
        // truncated: 1.5 draws as 1.
        setStroke(strokeWidth.toInt(), strokeColor)
        cornerRadius = radius
    }
}

/**
 * Rounded gradient background; angle as in a shape's gradient (0 left to right, 90 bottom to top).
 */
@BindingAdapter(value = ["bindingStartColor", "bindingEndColor", "bindingAngle", "bindingBgRadius"], requireAll = true)
fun bindingBgShapeGradual(view: View, startColor: Int, endColor: Int, angle: Int, radius: Float) {
    // Any angle is first brought into 0..359, so -90 becomes 270 (TOP_BOTTOM) and 405 becomes 45
    // (BL_TR). Only exact multiples of 45 pick a direction. Any other value, such as 30, falls
    // through to LEFT_RIGHT, as 0 does.
    val orientation = when (((angle % 360) + 360) % 360) {
        45 -> GradientDrawable.Orientation.BL_TR
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        135 -> GradientDrawable.Orientation.BR_TL
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        225 -> GradientDrawable.Orientation.TR_BL
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        315 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
    // startColor is drawn at the edge where the chosen orientation begins and blends into endColor
    // at the opposite edge.
    view.background = GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
        cornerRadius = radius
    }
}

@BindingAdapter("bindingIsGone")
fun bindingIsGone(view: View, isGone: Boolean) {
    // GONE takes the view out of layout entirely, unlike the INVISIBLE state used by
    // bindingIsVisible.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * Hidden views keep their space.
 */
@BindingAdapter("bindingIsVisible")
fun bindingIsVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * bindingIsSelect and bindingSelected both set isSelected, so either attribute drives selector
 * drawables and color state lists.
 */
@BindingAdapter("bindingIsSelect")
fun bindingIsSelect(view: View, isSelect: Boolean) {
    view.isSelected = isSelect
}

@BindingAdapter("bindingSelected")
fun bindingSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("bindingImageResource")
fun bindingImageResource(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

/**
 * Behaves the same as bindingImageResource under a different attribute name.
 */
@BindingAdapter("bindingImage")
fun bindingImage(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

/**
 * Loads a local image file; null clears the view.
 */
@BindingAdapter("bindingFileToImage")
fun bindingFileToImage(imageView: ImageView, file: File?) {
    if (file == null) {
        // Clearing cancels any pending request, so a slow earlier load cannot fill the view after
        // it has been emptied.
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
        return
    }
    Glide.with(imageView).load(file).into(imageView)
}

/**
 * Strikes the text through (an original price).
 */
@BindingAdapter("bindingPaintFlagThru")
fun bindingPaintFlagThru(textView: TextView, thru: Boolean) {
    // Only the strike-through bit is changed: OR sets it and AND with the inverse clears it. All
    // other paint flags are kept.
    textView.paintFlags = if (thru) {
        textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@BindingAdapter("circleImageUrl")
fun setCircleImageUrl(imageView: ImageView, url: String?) {
    // circleCrop crops the loaded image into a circle before it is shown.
    Glide.with(imageView).load(url).circleCrop().into(imageView)
}

/**
 * As setCircleImageUrl, showing the default head while loading and when there is no url.
 */
@BindingAdapter("circleImageUrlWithPlaceHolder")
fun setCircleImageUrlWithPlaceHolder(imageView: ImageView, url: String?) {
    Glide.with(imageView).load(url).circleCrop()
        .placeholder(R.drawable.mine_default_icon)
        .error(R.drawable.mine_default_icon)
        .into(imageView)
}

/**
 * A key field: hidden characters while password is true, plain text otherwise.
 */
@BindingAdapter("inputTypePassword")
fun setInputType(editText: EditText, password: Boolean) {
    // Changing inputType can move the cursor, so the end of the selection is saved first.
    // selectionEnd is -1 when there is no selection, and then the restore is skipped.
    val selection = editText.selectionEnd
    editText.inputType = if (password) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    } else {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }
    if (selection >= 0) {
        // The saved position is clamped to the current text length, so setSelection never receives
        // an index past the end of the text.
        editText.setSelection(selection.coerceAtMost(editText.length()))
    }
}
