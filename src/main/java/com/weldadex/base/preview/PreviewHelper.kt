/*
 * Opens the image preview screen over a list of image paths, starting at the given position, with
 * images supplied by PreviewImageLoader.
 */
package com.weldadex.base.preview

import android.app.Activity
import com.lorsato.widget.imagepreview.ImagePreviewConfig

object PreviewHelper {
    fun showPreview(activity: Activity, list: List<String>, position: Int, showDownLoad: Boolean = true) {
        // Each setter returns the config, so the whole setup is chained before start launches it.
        ImagePreviewConfig.getInstance().setShowDownloadButton(showDownLoad)
                .setPreviewImageLoader(PreviewImageLoader())
                .setImageUrlList(list)
                .setIndex(position)
                .start(activity)
    }
}
