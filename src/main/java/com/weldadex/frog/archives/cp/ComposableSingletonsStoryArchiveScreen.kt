/*
 * Keeps one label lambda in an object so the same instance is reused. Its content matches
 * ComposableSingletonsScreenArchiveScreen.lambda-1: the same string, padding, color and size, so a
 * change to one is not applied to the other.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.frog.R

internal object ComposableSingletonsStoryArchiveScreen {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(R.string.archives_set_default_folder),
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
      color = Color(0XFF_32_6B_FB),
      fontSize = 12.sp
    )
  }
}
