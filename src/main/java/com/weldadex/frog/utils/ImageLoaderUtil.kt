/*
 * Loads images into an ImageView through Picasso using the view's context. loadCircleImage takes a
 * resource ID and passes it through CircleTransform first.
 */
package com.weldadex.frog.utils

import android.widget.ImageView
import com.squareup.picasso.Picasso
import java.io.File

object ImageLoaderUtil {
    fun loadImage(view: ImageView, file: File) {
        Picasso.with(view.context)
                .load(file)
                .into(view)
    }

    fun loadCircleImage(view: ImageView, resourceId: Int) {
        Picasso.with(view.context)
                .load(resourceId)
                .transform(CircleTransform())
                .into(view)
    }
}
