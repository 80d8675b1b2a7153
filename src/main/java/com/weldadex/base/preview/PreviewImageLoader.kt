/*
 * Feeds the preview widget by treating every url string as a local file path. Its download action
 * shares that file instead of saving it.
 */
package com.weldadex.base.preview

import android.content.Context
import com.weldadex.frog.utils.share.ShareUtil
import com.lorsato.widget.imagepreview.IPreviewImageLoader
import com.lorsato.widget.imagepreview.listener.OnImageLoadCallback
import java.io.File

class PreviewImageLoader : IPreviewImageLoader {
    override fun loadImage(context: Context?, url: String?, index: Int, callback: OnImageLoadCallback?) {
        if (url != null && callback != null) {
            // No network fetch happens; the path is wrapped as a File and returned as the original
            // image, and a null url or callback does nothing.
            callback.loadOriginalImage(File(url), index)
        }
    }

    override fun onDismiss() {
    }

    override fun downloadImage(context: Context?, url: String?) {
        if (context != null && url != null) {
            // The single file goes through the system share sheet.
            ShareUtil.shareMultiPictureBySystem(context, "","", arrayListOf(File(url)))
        }
    }
}
