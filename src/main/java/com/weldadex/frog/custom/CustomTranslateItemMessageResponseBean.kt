/*
 * Message of one returned choice, holding only nullable content.
 */
package com.weldadex.frog.custom

class CustomTranslateItemMessageResponseBean(
    val content: String?
) {
}
