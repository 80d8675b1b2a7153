/*
 * Draws a white top bar under the status bar with a back icon on the left, a one-line centered
 * title and a clickable text button on the right, finished by a thin divider. Every piece overlaps
 * inside one 48dp Box and is placed by its own alignment, so the title centers on the full bar
 * width. The two callbacks pass straight to the icon and the right-hand text, and the composable
 * keeps no state of its own.
 */
package com.weldadex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.frog.R

@Composable
fun TopBarWithRightButton(
    title: String,
    onBack: () -> Unit,
    rightButtonText: String,
    onRightButtonClick: () -> Unit
) {
    // The background comes before statusBarsPadding, so white also fills the area behind the
    // status bar while the bar's content starts below it.
    Column(
        modifier = Modifier
            .background(Color.White)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title's 90dp side padding keeps its text clear of the back icon, which spans 15dp +
        // 32dp = 47dp from the start. On the right text, the outer 10dp padding sits outside the
        // clickable area and the inner 10dp padding sits inside it, so the tap target extends 10dp
        // past the label on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            //左侧返回按钮
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 15.dp)
                    .size(32.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_icon_back),
                    contentDescription = null,
                    modifier = Modifier
                )
            }

            //中间的标题
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 90.dp),
                color = colorResource(id = R.color.color_333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1
            )

            //右侧按钮
            Text(
                text = rightButtonText,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 10.dp)
                    .clickable { onRightButtonClick() }
                    .padding(10.dp),
                color = colorResource(id = R.color.color_333333),
                fontSize = 15.sp
            )

            // This divider is aligned to the bottom of the 48dp Box and drawn over it, so it adds
            // no height to the bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(colorResource(id = R.color.color_eeeeee))
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
