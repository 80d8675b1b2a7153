package com.weldadex.base.imageloader;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the typed Glide API ("GlideApp" named GlideSM by FrogGlideModule). The request
 * managers are GlideRequests because the generated module registers their factory.
 */
public final class GlideSM {
    private GlideSM() {
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
