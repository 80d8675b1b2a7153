/*
 * Holds fixed composable content lambdas as fields of one object, so each is created once and the
 * same instance can be passed as a content slot. The RowScope ones fit row-scoped slots, while the
 * other two take no receiver. Each looks up its text or icon from resources during composition, so
 * it follows the current locale.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.weldadex.frog.R

internal object ComposableSingletonsScreenArchiveDetailScreen {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(R.string.archives_screen_set_pic)
    )
  }

  val `lambda-2`: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = stringResource(R.string.common_export_pdf)
    )
  }

  val `lambda-3`: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = stringResource(R.string.common_export_images)
    )
  }

  /**
   * A fixed grey is used here, while lambda-2 and lambda-3 keep the default text color.
   */
  val `lambda-4`: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = stringResource(R.string.cancel),
      color = Color(0XFF_99_99_99)
    )
  }

  /**
   * The tint draws the whole icon in opaque white. The description is a literal, not a string
   * resource, so it is not localized.
   */
  val `lambda-5`: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.common_ic_close_2),
      contentDescription = "Close",
      tint = Color(0XFF_FF_FF_FF)
    )
  }

  val `lambda-6`: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = stringResource(R.string.common_all_select),
      color = Color(0XFF_33_33_33)
    )
  }
}
