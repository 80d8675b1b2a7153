/*
 * Request body with a model name, a stream flag that is false by default, and a message list that
 * is null until set.
 */
package com.weldadex.frog.custom

class CustomTranslateRequest {
    var model = ""
    var stream = false
    var messages: ArrayList<CustomTranslateMessageItemRequest>? = null
}
