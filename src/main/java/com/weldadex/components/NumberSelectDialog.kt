/*
 * Shows a bottom sheet with a vertical wheel of the integers from min to max inclusive, starting
 * on current, and passes the centred value to onConfirm when the blue bar is tapped, while
 * dismissing the sheet calls onCancel. The pager's current page drives a remembered selected value
 * through an effect, so the confirm bar always reads the latest centred number. Each row fades,
 * shrinks and loses bold weight as it moves away from the centre.
 */
package com.weldadex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.frog.R
import kotlin.math.abs

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NumberSelectDialog(
    min: Int,
    max: Int,
    current: Int,
    onConfirm: (Int) -> Unit,
    onCancel: () -> Unit
) {
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Seeded from current only on first composition, because remember has no key, and then
    // overwritten by the pager effect below.
    val selectedValue = remember { mutableIntStateOf(current) }

    // 3D 垂直选择效果
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 9.dp, topEnd = 9.dp),
        containerColor = Color.White
    ) {
        // The fixed 243dp height minus the 49dp title and the 44dp confirm bar leaves 150dp for
        // the weighted wheel area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(243.dp)
        ) {
            // Title
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(49.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.translate_setting_mode_double_select),
                    color = Color(0xFF333333),
                    fontSize = 16.sp
                )
            }

            // 滚轮选择器（带 3D 效果）
            val items = (min..max).toList()
            // A current outside min..max gives indexOf -1, which is clamped to 0; for example min
            // 1, max 5, current 9 opens on 1.
            val initialPage = items.indexOf(current).coerceAtLeast(0)
            val pagerState = rememberPagerState(
                initialPage = initialPage,
                pageCount = { items.size }
            )

            // Keyed on currentPage, so it runs on first composition and again each time a
            // different page settles at the centre.
            LaunchedEffect(pagerState.currentPage) {
                selectedValue.intValue = items[pagerState.currentPage]
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // 中心高亮背景
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(Color(0xFFF4F5FA))
                )

                // With a 150dp pager, 50dp of padding above and below leaves a 50dp slot that
                // matches both the row height and the grey highlight centred behind it.
                VerticalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 50.dp), // 中心对齐
                    horizontalAlignment = Alignment.CenterHorizontally
                ) { page ->
                    val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                    // pageOffset is the signed distance in pages from the centre; one page away
                    // gives alpha 0.5 and scale 0.8, and two pages away gives alpha 0 clamped to
                    // 0.3 and scale 0.6 clamped to 0.8.
                    val alpha = (1f - abs(pageOffset) * 0.5f).coerceIn(0.3f, 1f)
                    val scale = (1f - abs(pageOffset) * 0.2f).coerceIn(0.8f, 1f)

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .graphicsLayer {
                                // Alpha and scale are applied in the draw layer, so the row keeps
                                // its 50dp layout size while it shrinks visually.
                                this.alpha = alpha
                                scaleX = scale
                                scaleY = scale
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Offsets of different pages differ by whole numbers, so at most one row
                        // is within half a page of the centre and drawn bold.
                        Text(
                            text = items[page].toString(),
                            color = Color(0xFF333333),
                            fontSize = 20.sp,
                            fontWeight = if (abs(pageOffset) < 0.5f) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }

            // 确认按钮行
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color(0xFF405BFF))
                    .clickable { onConfirm(selectedValue.intValue) },
                contentAlignment = Alignment.Center
            ) {
                // The bar reports selectedValue and does not hide the sheet itself.
                Text(
                    text = stringResource(R.string.common_confirm),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}
