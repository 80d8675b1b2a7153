/*
 * Response body for the configs call, holding two optional string lists.
 */
package com.weldadex.frog.home.api

class ConfigBean(
    val aiCategory:List<String>? = null,
    val aiTone:List<String>? = null,
)
