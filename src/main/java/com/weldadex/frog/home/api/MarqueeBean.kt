/*
 * One marquee item: optional content and target, plus required type.
 */
package com.weldadex.frog.home.api

class MarqueeBean(
    val content:String? = null,
    val type:Int,
    val target:String? = null,
)
