/*
 * Binds one language to the selection callback, so the pair can be handed on as a no-argument
 * action.
 */
package com.weldadex.frog.asr.cp

import com.weldadex.frog.common.LanguageType

internal class LanguageSelectAction(
  private val onLanguageSelect: (LanguageType) -> Unit,
  private val language: LanguageType,
) : () -> Unit {
  override fun invoke() {
    onLanguageSelect(language)
  }
}
