package com.weldadex.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.weldadex.frog.utils.ImageLoaderUtil
import java.io.File

object BindingAdapters {
    @BindingAdapter(value = ["imageUri"])
    fun bindImageUri(imageView: ImageView, uri: String) {
        // The bound string is read as a local file path, not a URI.
        ImageLoaderUtil.loadImage(imageView, File(uri))
    }
}
