package com.weldadex.frog.archives.cp

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.TopBarWithRightButton
import com.weldadex.frog.R
import com.weldadex.frog.archives.screen.ScreenArchiveDetailVm
import com.weldadex.frog.archives.screen.model.ScreenDetailSmallVhModel
import com.weldadex.frog.room.folder.FolderType

internal object ScreenArchiveDetailScreenStrings {
    val SetAsFolderCover: String
        @Composable get() = stringResource(R.string.archives_screen_set_pic)
}

// The saved screens of one folder: a grid of thumbnails; management selects, deletes and exports
// (PDF or images); a tap outside management opens the big pictures.
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ScreenArchiveDetailScreen(vm: ScreenArchiveDetailVm, folderId: Long, folderName: String, onBack: () -> Unit) {
    val smallList by vm.smallListLiveData.observeAsState(initial = emptyList())
    val bigList by vm.bigListLiveData.observeAsState(initial = emptyList())
    val isEditMode = vm.showEditMode.observeAsState(initial = false)
    val showBigPic by vm.showBigPic.observeAsState(initial = false)
    val title by vm.titleDesc.observeAsState(initial = folderName)
    val editModeDesc by vm.editModeDesc.observeAsState(initial = stringResource(R.string.manager))
    val deleteDesc by vm.deleteDesc.observeAsState(initial = stringResource(R.string.common_delete))
    val exportDesc by vm.exportDesc.observeAsState(initial = stringResource(R.string.common_export))
    val currentBigIndex = remember { mutableIntStateOf(0) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showExportSheet by remember { mutableStateOf(false) }
    val snackbar = rememberSnackbarRes()
    val activity = LocalContext.current as? Activity

    LaunchedEffect(folderId) {
        vm.initFolderInfo(folderName, folderId, FolderType.SCREEN_TYPE.type)
    }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF4F5FA))) {
        TopBarWithRightButton(title ?: folderName, onBack, editModeDesc ?: "") { vm.changeModifyMode() }
        val items = smallList ?: emptyList()
        val itemContent = remember(items, vm) { ScreenArchiveDetailItem(items, isEditMode, vm, currentBigIndex) }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(items.size) { i -> itemContent(this, i) }
        }
        if (isEditMode.value == true) {
            EditBottomBar(
                onSelectAll = { vm.selectAll() },
                onDelete = {
                    if (vm.getSelectCount() > 0) showDeleteDialog = true
                    else snackbar(R.string.common_select_at_least_one)
                },
                onExport = {
                    if (vm.getSelectCount() > 0) showExportSheet = true
                    else snackbar(R.string.common_select_at_least_one)
                },
                deleteLabel = deleteDesc ?: stringResource(R.string.common_delete),
                exportLabel = exportDesc ?: stringResource(R.string.common_export)
            )
        }
    }

    if (showDeleteDialog) {
        CommonConfirmDialog(
            title = stringResource(R.string.history_delete_tip),
            content = stringResource(R.string.common_delete_tip),
            onConfirm = {
                vm.delete()
                showDeleteDialog = false
            },
            onDismissRequest = { showDeleteDialog = false }
        )
    }

    if (showExportSheet) {
        ModalBottomSheet(onDismissRequest = { showExportSheet = false }, containerColor = Color.White) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                TextButton(onClick = { showExportSheet = false; activity?.let { vm.export(it) } }, modifier = Modifier.fillMaxWidth(),
                    content = ComposableSingletonsScreenArchiveDetailScreen.`lambda-2`)
                TextButton(onClick = { showExportSheet = false; activity?.let { vm.exportFile(it) } }, modifier = Modifier.fillMaxWidth(),
                    content = ComposableSingletonsScreenArchiveDetailScreen.`lambda-3`)
                TextButton(onClick = { showExportSheet = false }, modifier = Modifier.fillMaxWidth(),
                    content = ComposableSingletonsScreenArchiveDetailScreen.`lambda-4`)
            }
        }
    }

    if (showBigPic == true && bigList?.isNotEmpty() == true) {
        val pictures = bigList ?: emptyList()
        val pagerState = rememberPagerState(initialPage = currentBigIndex.intValue.coerceIn(0, pictures.size - 1)) { pictures.size }
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                val scale = remember { mutableFloatStateOf(1f) }
                val offset = remember { mutableStateOf(Offset.Zero) }
                AsyncImage(
                    model = pictures[page].imageFile,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                        .pointerInput(Unit, BigPicturePreviewPointerHandler(scale, offset))
                        .graphicsLayer(scaleX = scale.floatValue, scaleY = scale.floatValue,
                            translationX = offset.value.x, translationY = offset.value.y),
                    contentScale = ContentScale.Fit,
                )
            }
            IconButton(onClick = { vm.exitBigMode() }, modifier = Modifier.align(Alignment.TopEnd).padding(top = 32.dp, end = 16.dp),
                content = ComposableSingletonsScreenArchiveDetailScreen.`lambda-5`)
        }
    }
}

// One thumbnail; in management mode it shows its selection.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScreenDetailItem(item: ScreenDetailSmallVhModel, isEditMode: Boolean, select: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(220.dp).clip(RoundedCornerShape(12.dp)).background(Color.White)
        .combinedClickable(onClick = onClick, onLongClick = onLongClick)) {
        AsyncImage(
            model = item.imageFile,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.icon),
            error = painterResource(R.drawable.icon),
            contentScale = ContentScale.Crop,
        )
        if (isEditMode) {
            Checkbox(checked = select, onCheckedChange = { onClick() }, modifier = Modifier.align(Alignment.TopEnd))
        }
    }
}

// The bar under a list in management mode: select all, delete and export the selection.
@Composable
fun EditBottomBar(onSelectAll: () -> Unit, onDelete: () -> Unit, onExport: () -> Unit, deleteLabel: String, exportLabel: String) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onSelectAll, content = ComposableSingletonsScreenArchiveDetailScreen.`lambda-6`)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onDelete) { Text(text = deleteLabel, color = Color(0xFFE53935)) }
            TextButton(onClick = onExport) { Text(text = exportLabel, color = Color(0xFF405BFF)) }
        }
    }
}
