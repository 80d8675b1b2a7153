/*
 * Response body for a text translation: language codes, result pairs and an error code.
 */
package com.weldadex.frog.baidu

class BaiduTranslateResult(
    val from: String?,
    val to: String?,
    val trans_result: List<BaiduTranslateDst>?,
    val error_code: Int,
)
