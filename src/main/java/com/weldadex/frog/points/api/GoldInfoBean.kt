/*
 * Carries the gold balance together with invitation details and an icon for the invitor.
 */
package com.weldadex.frog.points.api

class GoldInfoBean(
    val gold: Int,
    val invitor: String,
    val inviteCode: String,
    val content: String,
    val invitorIcon: String
)
