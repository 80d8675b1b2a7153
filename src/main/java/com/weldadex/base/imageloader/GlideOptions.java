package com.weldadex.base.imageloader;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default request options type kept by GlideRequests.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
