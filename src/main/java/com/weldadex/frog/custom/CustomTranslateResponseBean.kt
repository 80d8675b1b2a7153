/*
 * Top-level translation response whose nullable choices list holds the returned items.
 */
package com.weldadex.frog.custom

class CustomTranslateResponseBean(
    val choices: List<CustomTranslateItemResponseBean>?
) {
}
