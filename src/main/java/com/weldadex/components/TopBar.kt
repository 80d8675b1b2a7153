/*
 * Draws a white screen header with a back button on the left, a title centred across the full
 * width and a thin grey divider along the bottom edge. The Column handles the status-bar inset,
 * and the inner Box stacks the three children in one 48dp row. Pressing the button calls the
 * caller's onBack, and TopBarPreview shows it with fixed arguments.
 */
package com.weldadex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldadex.frog.R

/**
 * The background comes before statusBarsPadding, so the white also fills the inset area behind the
 * status bar; with the order swapped, only the area below the inset would be white.
 */
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    //顶部横条
    Column(
        Modifier
            .background(Color.White)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each child is placed by its own align. The title is centred on the whole row width
        // rather than on the space beside the button, and the divider is drawn inside the 48dp
        // height rather than below it.
        Box(
            Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            //返回
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 15.dp)
                    .size(32.dp),
                onClick = onBack,
            ) {
                // The description string is what accessibility services announce for the button.
                Image(painter = painterResource(id = R.drawable.ic_back), contentDescription = "返回")
            }
            //中间标题
            Text(title,
                modifier = Modifier
                    .align(Alignment.Center),
                color = colorResource(id = R.color.color_333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            //底下分隔线
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(colorResource(id = R.color.color_eeeeee))
                    .align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Passes an empty lambda, so pressing back here does nothing.
 */
@Composable
fun TopBarPreview() {
    TopBar("Title", onBack = {})
}
