/*
 * Data part of the reply, holding the list of translations.
 */
package com.weldadex.frog.google

data class GoogleResultData(var translations: List<GoogleResultText>)
