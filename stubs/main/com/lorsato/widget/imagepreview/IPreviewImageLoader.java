// Stand-in for the private image preview library (com.lorsato.widget.imagepreview), which is not
// published: the app supplies how each image is loaded and saved.
package com.lorsato.widget.imagepreview;

import android.content.Context;

import com.lorsato.widget.imagepreview.listener.OnImageLoadCallback;

public interface IPreviewImageLoader {
    void loadImage(Context context, String url, int index, OnImageLoadCallback callback);

    void onDismiss();

    void downloadImage(Context context, String url);
}
