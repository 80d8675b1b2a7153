/*
 * One entry of the response's choices list, wrapping a nullable message.
 */
package com.weldadex.frog.custom

class CustomTranslateItemResponseBean(
    val message: CustomTranslateItemMessageResponseBean?,
)
