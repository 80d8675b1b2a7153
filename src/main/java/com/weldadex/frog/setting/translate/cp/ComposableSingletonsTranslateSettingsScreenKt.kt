/*
 * Holds seven composable list-item bodies, each a single Divider() call, built once when the
 * object initialises and returned as the same instance on every read. Each uses
 * composableLambdaInstance with its field's number as key and tracking off, is cast to the
 * LazyItemScope, Composer, Int function form a lazy list item takes, and ignores its scope
 * parameter.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Keyed list dividers reused by TranslateSettingsScreen.
internal object ComposableSingletonsTranslateSettingsScreenKt {
  /**
   * A negative key is as valid an Int key as the positive ones.
   */
  internal val `lambda$-612428626`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(-612428626, false, @Composable { p0: LazyItemScope ->
    Divider()
  }) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Same body as the field above; only the key differs, so the two stay separate instances.
   */
  internal val `lambda$656169392`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(656169392, false, @Composable { p0: LazyItemScope ->
    Divider()
  }) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Another identical divider under its own key.
   */
  internal val `lambda$1924767410`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(1924767410, false, @Composable { p0: LazyItemScope ->
    Divider()
  }) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Negative key again; the body is unchanged.
   */
  internal val `lambda$-1101601868`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(-1101601868, false, @Composable { p0: LazyItemScope ->
    Divider()
  }) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Identical divider under a distinct key.
   */
  internal val `lambda$166996150`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(166996150, false, @Composable { p0: LazyItemScope ->
    Divider()
  }) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Identical divider, distinct key; the p0 scope goes unused.
   */
  internal val `lambda$300546652`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(300546652, false, @Composable { p0: LazyItemScope ->
    Divider()
  }) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Last of the seven: negative key, same Divider() body.
   */
  internal val `lambda$-1317436134`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(-1317436134, false, @Composable { p0: LazyItemScope ->
    Divider()
  }) as Function3<LazyItemScope, Composer, Int, Unit>
}
