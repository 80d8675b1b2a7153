/*
 * Top-level translate response: a list of translated entries, possibly null.
 */
package com.weldadex.frog.deepl

class DeepLTranslateResponse(
    val translations: List<DeepLTranslateItem>?
)
