package com.weldadex.base.imageloader

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module; its generated API is named GlideSM.
 */
@GlideModule(glideName = "GlideSM")
class FrogGlideModule : AppGlideModule()
