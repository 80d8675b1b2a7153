/*
 * Renders one lazy-list row for the language at the given index and gives LanguageItem a selection
 * action bound to that language.
 */
package com.weldadex.frog.asr.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldadex.frog.common.LanguageType

internal class LanguageItemContent(
  private val items: List<LanguageType>,
  private val onLanguageSelect: (LanguageType) -> Unit,
) {

  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    val languageType = items[index]
    LanguageItem(
      languageType,
      remember(onLanguageSelect, languageType) {
        LanguageSelectAction(onLanguageSelect, languageType)
      },
    )
  }
}
