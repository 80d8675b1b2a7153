// Stand-in for the private image preview library (com.lorsato.widget.imagepreview), which is not
// published: the loader hands each page's image back through this callback.
package com.lorsato.widget.imagepreview.listener;

import java.io.File;

public interface OnImageLoadCallback {
    /** Shows the image in the file on the page at index. */
    void loadOriginalImage(File file, int index);
}
