// Stand-in for the Huawei HMS ML Kit SDK (com.huawei.hms:ml-computer-*): served only by Huawei's own
// repository, not here, and it needs HMS Core and native code, so it cannot run on a JVM.
// An image to analyse: the bytes of the file the uri names.
package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class MLFrame {
    private final byte[] image;

    private MLFrame(byte[] image) {
        this.image = image;
    }

    public static MLFrame fromFilePath(Context context, Uri uri) throws IOException {
        return new MLFrame(Files.readAllBytes(new File(uri.getPath()).toPath()));
    }

    /** The encoded image, for the analyzers. */
    public byte[] getImage() {
        return image;
    }
}
