/*
 * Builds two text-only composable button bodies once, when the object initialises, and returns the
 * same instances on every read. Each comes from composableLambdaInstance with the field's number
 * as key and tracking off.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.weldadex.frog.R

// Keyed button contents reused by TranslateContentScreen.
internal object ComposableSingletonsTranslateContentScreenKt {
  /**
   * Cancel label, drawn in a fully opaque grey (alpha 0xFF, 0x99 on each colour channel) instead
   * of Text's default colour.
   */
  internal val `lambda$2023173383`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(2023173383,
      false, @Composable { it: RowScope ->
    Text(text = stringResource(R.string.cancel),
        color = Color(0xFF999999L))
  }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Save label with no colour given, so Text keeps its default colour.
   */
  internal val `lambda$253504116`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(253504116,
      false, @Composable { it: RowScope ->
    Text(text = stringResource(R.string.save))
  }) as Function3<RowScope, Composer, Int, Unit>
}
