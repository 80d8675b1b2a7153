/*
 * Each method starts a request with GlideSM.with(imageView), loads a URL string, File or Drawable,
 * may add a crop, placeholder or rounded corners, and ends with into(imageView), which shows the
 * result in that same view.
 */
package com.weldadex.base.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.weldadex.frog.R
import java.io.File

object ImageLoader {

    /** 加载网络  */
    fun load(imageView: ImageView, url: String?) {
        GlideSM.with(imageView)
            .load(url)
            .into(imageView)
    }

    /** 加载本地  */
    fun load(imageView: ImageView, file: File) {
        GlideSM.with(imageView)
            .load(file)
            .into(imageView)
    }

    /** 加载圆形裁切 网络  */
    fun loadCircleCrop(imageView: ImageView, url: String?) {
        // bitmapTransform(CircleCrop()) crops the decoded image to a circle inside its bounds
        // before it reaches the view.
        GlideSM.with(imageView)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    fun loadCircleCrop(imageView: ImageView, dr: Drawable) {
        GlideSM.with(imageView)
            .load(dr)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    /**
     * This uses the same circle crop as loadCircleCrop, but R.drawable.mine_default_icon shows
     * until the URL finishes loading.
     */
    fun loadCircleCropPlace(imageView: ImageView, url: String?) {
        GlideSM.with(imageView)
            .load(url)
            .placeholder(R.drawable.mine_default_icon)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    fun loadCircleCrop(imageView: ImageView, file: File) {
        GlideSM.with(imageView)
            .load(file)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    /** 加载居中裁切 网络  */
    fun loadCenterCrop(imageView: ImageView, url: String?) {
        GlideSM.with(imageView)
            .load(url)
            .centerCrop()
            .into(imageView)
    }

    /**
     * 加载圆形裁切 本地
     */
    fun loadCenterCrop(imageView: ImageView, file: File) {
        GlideSM.with(imageView)
            .load(file)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }


    /**
     * RoundedCorners takes an Int, so radius is truncated, e.g. 8.7f becomes 8; transform applies
     * CenterCrop before the rounding, so the image fills the view before its corners are cut, and
     * R.drawable.icon shows while loading.
     */
    fun loadRadius(imageView: ImageView, file: File?, radius: Float) {
        GlideSM.with(imageView)
            .load(file)
            .placeholder(R.drawable.icon)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(radius.toInt()))
            .into(imageView)
    }
}
