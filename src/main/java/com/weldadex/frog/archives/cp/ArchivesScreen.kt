/*
 * Draws the archives home page: a top bar with a back action, two tappable rows that open the
 * screen archive and the story archive, and a grey area filling the rest. The caller handles all
 * navigation through the three callbacks. ArchiveMenuItem draws each row as a title on the left
 * and an arrow icon on the right.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.TopBar
import com.weldadex.frog.R

@Composable
fun ArchivesScreen(
    onBack: () -> Unit,
    onScreenArchiveClick: () -> Unit,
    onStoryArchiveClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(
            title = stringResource(R.string.archives_home),
            onBack = onBack,
        )
        ArchiveMenuItem(
            title = stringResource(R.string.archives_screen),
            onClick = onScreenArchiveClick,
        )
        // The divider sits only between the two rows, not above the first row or below the second.
        HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
        ArchiveMenuItem(
            title = stringResource(R.string.archives_story),
            onClick = onStoryArchiveClick,
        )
        // fillMaxSize here takes whatever height is left after the bar and the rows, so the grey
        // background covers the rest of the page.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF4F5FA)),
        )
    }
}

@Composable
private fun ArchiveMenuItem(
    title: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(63.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            fontSize = 15.sp,
            color = Color(0xFF333333),
        )
        Image(
            painter = painterResource(id = R.drawable.common_right_arrow),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
        )
    }
}
