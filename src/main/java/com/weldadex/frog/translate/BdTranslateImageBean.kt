/*
 * Top-level image translation response: error code, message and optional payload.
 */
package com.weldadex.frog.translate

class BdTranslateImageBean(
    val error_code: String? = null,
    val error_msg: String? = null,
    val data: BdTranslateImageDataBean? = null
)
