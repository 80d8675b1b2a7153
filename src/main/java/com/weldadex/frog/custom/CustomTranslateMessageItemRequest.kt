/*
 * One request message as a role and content pair, both empty strings by default.
 */
package com.weldadex.frog.custom

class CustomTranslateMessageItemRequest {
    var role = ""
    var content = ""
}
