/*
 * Shows the stories in one archive folder as a scrollable list, with an edit mode for selecting,
 * deleting and exporting entries. The screen reads its list, edit flag, title and button labels
 * from LiveData on StoryArchiveDetailVm, and sends every user action back to that view model. The
 * folder is loaded once per folderId through a keyed effect. In edit mode, tapping a row or its
 * checkbox asks the view model to toggle that item. A bottom bar checks the selection count before
 * it deletes or exports, and deleting goes through a confirm dialog.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState

import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.TopBarWithRightButton
import com.weldadex.frog.R
import com.weldadex.frog.archives.story.StoryArchiveDetailVm
import com.weldadex.frog.archives.story.model.StoryPageItemVhModel

@Composable
fun StoryArchiveDetailScreen(
    vm: StoryArchiveDetailVm,
    folderId: Long,
    folderName: String,
    onBack: () -> Unit
) {
    // The initial values are shown only until the LiveData posts its first value.
    val detailList by vm.detailListLiveData.observeAsState(initial = emptyList())
    val showEdit by vm.showEditMode.observeAsState(initial = false)
    // The folder name passed in is the fallback here and again when the title is built, so a null
    // posted later still shows a title.
    val title by vm.titleDesc.observeAsState(initial = folderName)
    val deleteDesc by vm.deleteDesc.observeAsState(initial = stringResource(R.string.common_delete))
    val exportDesc by vm.exportDesc.observeAsState(initial = stringResource(R.string.common_export))

    val snackbar = rememberSnackbarRes()

    // Keyed on folderId, so this runs on first composition and whenever the folder changes, not on
    // every recomposition.
    LaunchedEffect(folderId) {
        vm.initFolderInfo(folderName, folderId, 1)
    }

    // The dialog flag lives only in this composition and is not held by the view model.
    var showDeleteDialog by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF4F5FA))) {
        TopBarWithRightButton(
            title = title ?: folderName,
            onBack = onBack,
            rightButtonText = stringResource(if (showEdit == true) R.string.cancel else R.string.manager),
            onRightButtonClick = { vm.changeModifyMode() }
        )
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Rows are looked up by index in the current list snapshot, so a new list from the
            // view model rebuilds the rows.
            items(detailList.size) { index ->
                val item = detailList[index]
                // Outside edit mode the click handler does nothing, so rows are inert.
                StoryDetailItem(item, showEdit == true) {
                    if (showEdit == true) vm.selectItem(item)
                }
            }
        }
        // Delete and export both need at least one selected item. With zero selected, a snackbar
        // is shown and the view model is not called.
        if (showEdit == true) {
            EditBottomBar(
                onSelectAll = { vm.selectAll() },
                onDelete = {
                    if (vm.getSelectCount() > 0) showDeleteDialog = true
                    else snackbar(R.string.common_select_at_least_one)
                },
                onExport = {
                    if (vm.getSelectCount() > 0) vm.export()
                    else snackbar(R.string.common_select_at_least_one)
                },
                deleteLabel = deleteDesc ?: stringResource(R.string.common_delete),
                exportLabel = exportDesc ?: stringResource(R.string.common_export)
            )
        }
    }

    // The dialog is drawn after the Column, so it sits on top of the screen. Confirm deletes and
    // then closes the dialog, while dismiss only closes it.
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
}

@Composable
fun StoryDetailItem(item: StoryPageItemVhModel, isEditMode: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.dialog,
            modifier = Modifier.weight(1f),
            fontSize = 15.sp,
            color = Color(0xFF333333)
        )
        // The checkbox calls the same onClick as the row, so tapping either one does the same
        // thing. The box shows item.select as read when the row is drawn.
        if (isEditMode) {
            Checkbox(
                checked = item.select,
                onCheckedChange = { onClick() },
                colors = CheckboxDefaults.colors(checkedColor = Color(0xFF4CAF50))
            )
        }
    }
}
