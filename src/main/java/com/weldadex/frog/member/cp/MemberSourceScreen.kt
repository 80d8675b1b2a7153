/*
 * Compose screen where the user picks one translation platform and one OCR platform and sees a
 * feature note for each. The view model supplies the platform lists and notes through LiveData,
 * and this screen reads them as state, so any emission recomposes the screen. `initData` is called
 * once to load that data, and taps are passed back through `selectTranslatePlatform` or
 * `selectOcrPlatform`. System back and the top bar arrow share one handler, which either saves and
 * leaves or opens a dialog. Wide window classes show the two sections side by side, and narrow
 * ones stack them in a single scrolling column.
 */
package com.weldadex.frog.member.cp

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.member.MemberPlatformVhModel
import com.weldadex.frog.member.MemberSourceVm
import com.weldadex.frog.utils.isMultipleColumns

@Composable
fun MemberSourceScreen(
    vm: MemberSourceVm,
    windowSizeClass: WindowSizeClass,
    onBack: () -> Unit,
) {
    // The initial values stand in until the LiveData emits, so the grids have no rows at first.
    val translatePlatforms by vm.translateLiveData.observeAsState(emptyList())
    val ocrPlatforms by vm.ocrLiveData.observeAsState(emptyList())
    // An empty string here hides `FeatureBox` until a real feature note arrives.
    val ocrFeature by vm.ocrFeatureLiveData.observeAsState("")
    val translateFeature by vm.translateFeatureLiveData.observeAsState("")
    val context = LocalContext.current

    // Keyed on `Unit`, this runs on the first composition only, not on recompositions. It runs
    // again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        vm.initData()
    }

    // `remember` keeps the flag across recompositions, so the dialog stays open while the LiveData
    // updates redraw the screen.
    var showDialog by remember { mutableStateOf(false) }
    if (showDialog) {
        // Confirm closes the dialog and calls `onBack`, and cancel only closes it. Tapping outside
        // the dialog counts as a dismiss and also just closes it.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDialog = false
                    onBack()
                }) {
                    Text(
                        context.getString(R.string.action_save),
                        color = Color405BFF,
                        fontWeight = FontWeight.Bold,
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) {
                    Text(context.getString(R.string.action_cancel), color = Color999999)
                }
            },
            title = { Text(context.getString(R.string.member_save), color = Color333333, fontWeight = FontWeight.Bold) },
            text = { Text(vm.curPlatInfo, color = Color666666, fontSize = 15.sp) },
            shape = RoundedCornerShape(16.dp),
            containerColor = Color.White,
        )
    }

    // When `isSupportChange()` is true, `saveChange()` runs before `onBack`, so changes are stored
    // before the screen goes away. Otherwise navigation waits for the dialog.
    val onBackClick = {
        if (vm.isSupportChange()) {
            vm.saveChange()
            onBack()
        } else {
            showDialog = true
        }
    }

    // Registering the same lambda as the top bar arrow means the system back gesture can't skip
    // the save or the dialog.
    BackHandler(onBack = onBackClick)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        TopBar(
            title = stringResource(R.string.member_setting_title),
            onBack = onBackClick,
        )

        // Each pane gets weight 1f, so each takes half the width. Each also calls
        // `rememberScrollState()` separately, so the two panes scroll independently.
        if (windowSizeClass.isMultipleColumns()) {
            Row(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                ) {
                    SectionTitle(stringResource(R.string.member_setting_translate))
                    // The item passed to the lambda comes from `PlatformGrid`. The selection
                    // highlight then depends on the view model emitting an updated list.
                    PlatformGrid(translatePlatforms) { vm.selectTranslatePlatform(it) }
                    FeatureBox(translateFeature)
                }
                VerticalDivider(thickness = 0.5.dp, color = ColorEEEEEE)
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                ) {
                    SectionTitle(stringResource(R.string.member_setting_ocr))
                    PlatformGrid(ocrPlatforms) { vm.selectOcrPlatform(it) }
                    FeatureBox(ocrFeature)
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                SectionTitle(stringResource(R.string.member_setting_translate))
                PlatformGrid(translatePlatforms) { vm.selectTranslatePlatform(it) }
                FeatureBox(translateFeature)

                // The gap is needed only in the stacked layout, since the wide layout separates
                // the sections with a divider.
                Spacer(modifier = Modifier.height(24.dp))

                SectionTitle(stringResource(R.string.member_setting_ocr))
                PlatformGrid(ocrPlatforms) { vm.selectOcrPlatform(it) }
                FeatureBox(ocrFeature)
            }
        }
    }
}

@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(bottom = 12.dp),
        color = Color333333,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Lays platforms out four per row with equal-width cells.
 */
@Composable
fun PlatformGrid(
    list: List<MemberPlatformVhModel>,
    onSelect: (MemberPlatformVhModel) -> Unit,
) {
    // `chunked(4)` splits the list into rows of at most four, with the remainder in the last row.
    // For example, 6 items give rows of 4 and 2. An empty list gives no rows.
    val rows = list.chunked(4)
    Column(modifier = Modifier.fillMaxWidth()) {
        rows.forEach { rowItems ->
            Row(modifier = Modifier.fillMaxWidth()) {
                rowItems.forEach { item ->
                    PlatformItem(
                        item = item,
                        modifier = Modifier.weight(1f),
                        onSelect = { onSelect(item) },
                    )
                }
                // Filler weight keeps partial rows on the same grid. In a row of 2, the items take
                // weight 1 each and the spacer takes 2, so each item keeps a quarter of the width
                // instead of stretching to half.
                if (rowItems.size < 4) {
                    Spacer(modifier = Modifier.weight((4 - rowItems.size).toFloat()))
                }
            }
            // This spacing follows every row, including the last one.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Shows one platform tile: an icon in a 48dp box above a single-line label. The whole column is
 * the tap target.
 */
@Composable
fun PlatformItem(
    item: MemberPlatformVhModel,
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
) {
    Column(
        modifier = modifier
            .clickable(onClick = onSelect)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When `item.select` is false, the fill and border are drawn transparent. Selected and
        // unselected tiles therefore differ only in colour.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    if (item.select) ColorF6F7FF else Color.Transparent,
                    RoundedCornerShape(8.dp),
                )
                .border(
                    1.dp,
                    if (item.select) Color405BFF else Color.Transparent,
                    RoundedCornerShape(8.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // `contentDescription` is null, so accessibility services get no text from the icon
            // itself. Only the label below names the platform.
            Image(
                painter = painterResource(item.platform.resId),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // `maxLines = 1` keeps long descriptions from making one tile taller than the others in
        // its row.
        Text(
            text = item.platformDesc,
            color = if (item.select) Color405BFF else Color666666,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * Renders nothing for an empty string, so a section shows no card until its feature text is
 * non-empty.
 */
@Composable
fun FeatureBox(feature: String) {
    if (feature.isNotEmpty()) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = ColorF6F7FF),
        ) {
            Text(
                text = feature,
                modifier = Modifier.padding(12.dp),
                color = Color405BFF,
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * The constants are packed ARGB values with a fully opaque alpha byte. The internal ones can be
 * used anywhere in the module, while the private ones are limited to this file.
 */
internal val Color999999 = Color(0xFF999999)
internal val Color333333 = Color(0xFF333333)
private val Color666666 = Color(0xFF666666)
internal val Color405BFF = Color(0xFF405BFF)
private val ColorF6F7FF = Color(0xFFF6F7FF)
private val ColorEEEEEE = Color(0xFFEEEEEE)
