package com.weldadex.frog.home.cp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.frog.common.LanguageType
import com.weldadex.frogcp.ui.theme.color405BFF
import com.weldadex.frogcp.ui.theme.colorF6F6F6

/**
 * One language tab: its flag and name, filled when selected.
 */
@Composable
fun TabButton(title: String, natRes: Int, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .height(40.dp)
            .background(if (selected) Color.White else colorF6F6F6, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(natRes), contentDescription = null, modifier = Modifier.size(20.dp))
        Text(
            title,
            modifier = Modifier.padding(start = 6.dp),
            color = if (selected) color405BFF else Color.Black,
            fontSize = 15.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * One row of the language list; the selected language is drawn in the accent colour.
 */
@Composable
fun LanguageOptionItem(type: LanguageType, isSelected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(type.nationalRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(
            type.desc,
            modifier = Modifier.padding(start = 12.dp),
            color = if (isSelected) color405BFF else Color.Black,
            fontSize = 15.sp
        )
    }
}
