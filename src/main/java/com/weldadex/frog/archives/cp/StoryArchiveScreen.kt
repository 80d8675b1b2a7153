package com.weldadex.frog.archives.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.ActionButton
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.FrogSwitch
import com.weldadex.components.TopBarWithRightButton
import com.weldadex.frog.R
import com.weldadex.frog.archives.story.StoryArchiveVm
import com.weldadex.frog.archives.story.model.StoryPageVhModel
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.room.folder.FolderEntity
import com.weldadex.frog.utils.dialog.InputDialog

// Folders of the pages story mode saved; the switch turns the saving on or off.
@Composable
fun StoryArchiveScreen(vm: StoryArchiveVm, onBack: () -> Unit, onDetailClick: (String, Long) -> Unit) {
    val items by vm.storyListLiveData.observeAsState(initial = emptyList())
    var recordEnabled by remember { mutableStateOf(RecordManager.isStoryEnableRecord()) }
    var showAddDialog by remember { mutableStateOf(false) }
    var modifyTarget by remember { mutableStateOf<FolderEntity?>(null) }
    var deleteTarget by remember { mutableStateOf<FolderEntity?>(null) }

    LaunchedEffect(Unit) {
        vm.initStoryInfo()
    }

    if (showAddDialog) {
        InputDialog(
            title = stringResource(R.string.archives_add_title),
            onDismiss = { showAddDialog = false },
            onConfirm = { name, autoJoin -> vm.addNewFolder(name, autoJoin) },
            showDefaultCheckbox = true,
        )
    }
    modifyTarget?.let { target ->
        InputDialog(
            title = stringResource(R.string.archives_modify_title),
            initialText = target.name ?: "",
            onDismiss = { modifyTarget = null },
            onConfirm = { name, showAtHome ->
                if (name.isNotEmpty()) vm.modifyFolderName(target, name, showAtHome)
            },
            showDefaultCheckbox = true,
            initialChecked = target.defaultFolder,
        )
    }
    deleteTarget?.let { target ->
        CommonConfirmDialog(
            title = stringResource(R.string.history_delete_tip),
            content = stringResource(R.string.history_delete_title_detail, target.name ?: ""),
            onDismissRequest = { deleteTarget = null },
            onConfirm = { vm.deleteFolder(target) },
        )
    }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF4F5FA))) {
        TopBarWithRightButton(stringResource(R.string.archives_story), onBack, stringResource(R.string.archives_add_folder)) {
            showAddDialog = true
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(R.string.archives_story), modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    FrogSwitch(checked = recordEnabled, onCheckedChange = {
                        recordEnabled = it
                        RecordManager.setStoryEnableRecord(it)
                    })
                }
            }
            items(items) { item ->
                StoryArchiveItem(
                    item = item,
                    onClick = { onDetailClick(item.entity?.name ?: "", item.entity?.folderId ?: 0L) },
                    onDelete = { deleteTarget = item.entity },
                    onModify = { modifyTarget = item.entity },
                )
            }
        }
    }
}

@Composable
fun StoryArchiveItem(item: StoryPageVhModel, onClick: () -> Unit, onDelete: () -> Unit, onModify: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White).clickable(onClick = onClick).padding(16.dp)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = item.name, color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 2)
            if (item.defaultFolder) {
                Spacer(modifier = Modifier.height(8.dp))
                Surface(shape = RoundedCornerShape(4.dp), color = Color(0xFFD6E9FF), content = ComposableSingletonsStoryArchiveScreen.`lambda-1`)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                if (item.showDelete) ActionButton(R.drawable.common_delete, stringResource(R.string.common_delete), onDelete)
                if (item.showModify) ActionButton(R.drawable.common_edit, stringResource(R.string.common_edit), onModify)
                ActionButton(R.drawable.common_check, stringResource(R.string.archives_check), onClick)
            }
        }
    }
}
