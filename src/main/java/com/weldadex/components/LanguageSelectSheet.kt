/*
 * Two near-identical composables show a full-height modal bottom sheet for picking a source and a
 * destination language. A pill of two tabs sets which side is being edited, and that choice is
 * held in local state seeded from isSelectingSrcTab. Tapping a list row reports the language
 * through onSrcSelect or onDstSelect, depending on the active tab, and leaves the sheet open. The
 * sheet closes only through onDismiss, from a swipe or scrim tap or the finish text. The two
 * functions differ only in which list the source tab shows.
 */
package com.weldadex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.home.cp.LanguageOptionItem
import com.weldadex.frog.home.cp.TabButton
import com.weldadex.frogcp.ui.theme.colorF6F6F6

/**
 * The source tab lists LanguageType.getOcrLanguageList() and the destination tab lists
 * getTranslateLanguageList(). The highlighted row comes from the srcLang and dstLang parameters,
 * so the caller must pass the updated values back in for the highlight to move after a selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSelectSheet(
    srcLang: LanguageType,
    dstLang: LanguageType,
    isSelectingSrcTab: Boolean,
    onSrcSelect: (LanguageType) -> Unit,
    onDstSelect: (LanguageType) -> Unit,
    onDismiss: () -> Unit
) {
    // Because partial expansion is skipped, the sheet opens straight to its full height with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The remember call has no key, so a later change to isSelectingSrcTab does not switch the tab
    // while the sheet stays in composition; only the first value counts.
    var currentTabIsSrc by remember { mutableStateOf(isSelectingSrcTab) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        // The column is capped at 80% of the available height. The LazyColumn below takes whatever
        // is left after the tab row and spacers, so long lists scroll inside the sheet and do not
        // stretch it.
        Column(modifier = Modifier.fillMaxHeight(0.8f)) {
            // 顶部 Tab 栏
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f), the pill fills the width left over after the finish text. The
                // 22dp corner radius is half the 44dp height, so both ends are fully round. The
                // padding comes after the background, so the tabs sit 2dp inside the grey pill.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .background(colorF6F6F6, RoundedCornerShape(22.dp))
                        .padding(2.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each tab takes weight(1f), so the two split the pill evenly. Their selected
                    // flags are exact opposites, so exactly one tab is highlighted at any time.
                    TabButton(
                        title = srcLang.desc,
                        natRes = srcLang.nationalRes,
                        selected = currentTabIsSrc,
                        modifier = Modifier.weight(1f)
                    ) { currentTabIsSrc = true }
                    
                    TabButton(
                        title = dstLang.desc,
                        natRes = dstLang.nationalRes,
                        selected = !currentTabIsSrc,
                        modifier = Modifier.weight(1f)
                    ) { currentTabIsSrc = false }
                }
                // Because clickable comes before padding, the 16dp start gap is part of the tap
                // target. The tap only calls onDismiss; it commits nothing, because selections
                // were already reported when rows were tapped.
                Text(
                    text = stringResource(R.string.common_finish),
                    modifier = Modifier
                        .clickable(onClick = onDismiss)
                        .padding(start = 16.dp),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The list is recomputed whenever currentTabIsSrc changes, so switching tabs swaps
            // both the rows and the language that gets highlighted.
            val displayList =
                if (currentTabIsSrc) LanguageType.getOcrLanguageList()
                else LanguageType.getTranslateLanguageList()

            // A row is highlighted only if it equals this value under ==. If the current language
            // is not in the shown list, no row is highlighted.
            val selectedLang = if (currentTabIsSrc) srcLang else dstLang

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The click handler reads currentTabIsSrc when the row is tapped, so the callback
                // always matches the tab on screen at that moment.
                items(displayList) { type ->
                    LanguageOptionItem(
                        type = type,
                        isSelected = type == selectedLang,
                        onClick = {
                            if (currentTabIsSrc) onSrcSelect(type)
                            else onDstSelect(type)
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * The layout, state and callbacks are the same as in LanguageSelectSheet; only the source-tab list
 * differs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSelectSheetWithoutAuto(
    srcLang: LanguageType,
    dstLang: LanguageType,
    isSelectingSrcTab: Boolean,
    onSrcSelect: (LanguageType) -> Unit,
    onDstSelect: (LanguageType) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var currentTabIsSrc by remember { mutableStateOf(isSelectingSrcTab) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        Column(modifier = Modifier.fillMaxHeight(0.8f)) {
            // 顶部 Tab 栏
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .background(colorF6F6F6, RoundedCornerShape(22.dp))
                        .padding(2.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    TabButton(
                        title = srcLang.desc,
                        natRes = srcLang.nationalRes,
                        selected = currentTabIsSrc,
                        modifier = Modifier.weight(1f)
                    ) { currentTabIsSrc = true }

                    TabButton(
                        title = dstLang.desc,
                        natRes = dstLang.nationalRes,
                        selected = !currentTabIsSrc,
                        modifier = Modifier.weight(1f)
                    ) { currentTabIsSrc = false }
                }
                Text(
                    text = stringResource(R.string.common_finish),
                    modifier = Modifier
                        .clickable(onClick = onDismiss)
                        .padding(start = 16.dp),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Both tabs show the translate list, so a source language is chosen from the same
            // entries as the destination. A srcLang that appears only in the OCR list will have no
            // highlighted row here.
            val displayList = LanguageType.getTranslateLanguageList()

            val selectedLang = if (currentTabIsSrc) srcLang else dstLang

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // As in the other sheet, the active tab decides which callback receives the tapped
                // language.
                items(displayList) { type ->
                    LanguageOptionItem(
                        type = type,
                        isSelected = type == selectedLang,
                        onClick = {
                            if (currentTabIsSrc) onSrcSelect(type)
                            else onDstSelect(type)
                        }
                    )
                }
            }
            // This fixed gap stays below the weighted list, so the last row never sits flush
            // against the bottom edge of the sheet.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
