/*
 * One translation entry, carrying only its translated text.
 */
package com.weldadex.frog.google

data class GoogleResultText(var translatedText: String)
