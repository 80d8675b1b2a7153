/*
 * Top level of the translate reply, wrapping its data object.
 */
package com.weldadex.frog.google

data class GoogleResultBean(var data: GoogleResultData)
