/*
 * Shows a list of courses and hands each tapped course's URL to the caller. CourseScreen observes
 * the view model's course LiveData and asks the view model to load data when the screen first
 * appears. It then draws a top bar above a lazy list, with one CourseItem row and a thin divider
 * per course. Tapping a row calls onNavigateToWeb with that course's url and false.
 */
package com.weldadex.frog.course.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.course.CourseVm
import com.weldadex.frog.course.model.CourseVhModel

@Composable
fun CourseScreen(
    vm: CourseVm,
    onNavigateToWeb: (String, Boolean) -> Unit = { _, _ -> },
    windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // The list starts empty, so no rows show until the LiveData emits; each new list recomposes
    // the screen.
    val courseList by vm.courseLiveData.observeAsState(listOf())
    // Keyed on Unit, so initData runs once per entry into composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) {
        vm.initData()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F5FA)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(stringResource(R.string.mine_translate_course), onBack = onBack)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
            }
            // Every course, including the last, gets a divider below its row.
            items(courseList) { course ->
                CourseItem(course = course, onClick = {
                    onNavigateToWeb(course.url, false)
                })
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFEEEEEE)
                )
            }
        }
    }
}

/**
 * Draws one fixed-height white row with the course name and a right arrow, and reports taps
 * through onClick.
 */
@Composable
private fun CourseItem(course: CourseVhModel, onClick: () -> Unit) {
    // The click modifier comes before the padding, so the padded edges of the row are tappable
    // too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = course.name,
            modifier = Modifier.weight(1f),
            color = Color(0xFF333333),
            fontSize = 15.sp
        )
        // An unspecified tint keeps the drawable's own colors, and the null description marks the
        // arrow as decorative.
        Icon(
            painter = painterResource(R.drawable.common_right_arrow),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
