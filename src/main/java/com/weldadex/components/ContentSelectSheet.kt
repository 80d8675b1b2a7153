package com.weldadex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.frogcp.ui.theme.color405BFF

/**
 * Bottom sheet listing the options; the selected one is drawn in the brand blue. A tap calls
 * onSelect and leaves the sheet open; only onDismiss closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentSelectSheet(
    contentInfoList: List<ContentSelectInfo>,
    onSelect: (ContentSelectInfo) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 9.dp, topEnd = 9.dp),
        containerColor = Color.White,
        dragHandle = contentSelectDragHandle
    ) {
        Column(modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 20.dp)) {
            contentInfoList.forEach { info ->
                val color = if (info.select) color405BFF else Color(0xFF333333)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp)
                        .background(Color(0xFFF9FAFC), RoundedCornerShape(8.dp))
                        .clickable { onSelect(info) }
                        .padding(12.dp)
                ) {
                    Text(text = info.title, color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    if (info.desc.isNotEmpty()) {
                        Text(text = info.desc, color = Color(0xFF999999), fontSize = 13.sp)
                    }
                    if (info.tip.isNotEmpty()) {
                        Text(text = info.tip, color = color405BFF, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
