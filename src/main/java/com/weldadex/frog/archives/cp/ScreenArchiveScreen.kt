/*
 * Renders the screen-archive page: a header card with a switch that turns recording on or off
 * through RecordManager, followed by one card per folder from the view model's screen list.
 * ScreenArchiveScreen observes vm.screenListLiveData and asks the view model to load folders once
 * when it enters composition. Add, rename and delete go through dialogs whose visibility is kept
 * in local remembered state, and confirmed input is passed on to the view model. ScreenArchiveItem
 * holds no state of its own and only reports taps back through callbacks, so every dialog decision
 * is made in ScreenArchiveScreen.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.weldadex.components.ActionButton
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.FrogSwitch
import com.weldadex.components.TopBarWithRightButton
import com.weldadex.frog.R
import com.weldadex.frog.archives.screen.ScreenArchiveVm
import com.weldadex.frog.archives.screen.model.ScreenArchiveVhModel
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.room.folder.FolderEntity
import com.weldadex.frog.utils.dialog.InputDialog

@Composable
fun ScreenArchiveScreen(vm: ScreenArchiveVm, onBack: () -> Unit, onDetailClick: (String, Long) -> Unit) {
    // Starts as an empty list, so the LazyColumn shows only the header card until the view model
    // posts folders.
    val items by vm.screenListLiveData.observeAsState(initial = emptyList())
    // Read from RecordManager on first composition only; while this state is remembered, the
    // switch does not pick up changes made elsewhere.
    var recordEnabled by remember { mutableStateOf(RecordManager.isEnableRecord()) }
    var showAddDialog by remember { mutableStateOf(false) }
    // A non-null value opens the rename dialog for that folder, and deleteTarget below works the
    // same way for the delete dialog; clearing either back to null closes its dialog.
    var modifyTarget by remember { mutableStateOf<FolderEntity?>(null) }
    var deleteTarget by remember { mutableStateOf<FolderEntity?>(null) }

    // Keyed on Unit, so the folder load runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        vm.initScreenFolder()
    }

    if (showAddDialog) {
        // The second callback value is the checkbox state, passed to addNewFolder as autoJoin;
        // only dismissing clears the flag here.
        InputDialog(
            title = stringResource(R.string.archives_add_title),
            onDismiss = { showAddDialog = false },
            onConfirm = { name, autoJoin -> vm.addNewFolder(name, autoJoin) },
            showDefaultCheckbox = true,
        )
    }
    // When the folder name is null, the field starts empty, and the checkbox is prefilled from
    // whether the folder is the default one.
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
    // The folder name is placed into the confirmation text, with an empty string when it is null.
    deleteTarget?.let { target ->
        CommonConfirmDialog(
            title = stringResource(R.string.history_delete_tip),
            content = stringResource(R.string.history_delete_title_detail, target.name ?: ""),
            onDismissRequest = { deleteTarget = null },
            onConfirm = { vm.deleteFolder(target) },
        )
    }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF4F5FA))) {
        TopBarWithRightButton(stringResource(R.string.archives_screen), onBack, stringResource(R.string.archives_add_folder)) {
            showAddDialog = true
        }
        // The header card takes the first lazy item, so folder cards follow it with 16dp outer
        // padding and 12dp between entries.
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White).padding(16.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = stringResource(R.string.archives_screen), modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        // Updates the local state so the switch redraws at once, and writes the
                        // same value to RecordManager.
                        FrogSwitch(checked = recordEnabled, onCheckedChange = {
                            recordEnabled = it
                            RecordManager.setEnableRecord(it)
                        })
                    }
                    Text(text = stringResource(R.string.archives_screen_tip), modifier = Modifier.padding(top = 4.dp), color = Color(0xFF585F72), fontSize = 13.sp)
                }
            }
            // When item.entity is null, a tap passes an empty name and folder id 0L, and delete or
            // modify set a null target, which leaves the dialog closed.
            items(items) { item ->
                ScreenArchiveItem(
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
fun ScreenArchiveItem(item: ScreenArchiveVhModel, onClick: () -> Unit, onDelete: () -> Unit, onModify: () -> Unit) {
    // The whole fixed-height card is clickable, so tapping anywhere opens the detail view, the
    // same as the check button.
    Box(modifier = Modifier.fillMaxWidth().height(145.dp).clip(RoundedCornerShape(12.dp)).background(Color.White).clickable(onClick = onClick).padding(bottom = 8.dp)) {
        Row(modifier = Modifier.fillMaxSize().padding(16.dp), verticalAlignment = Alignment.Top) {
            // Shows the icon drawable while the image loads and if it fails, and crops the image
            // to fill the 87dp-wide slot.
            AsyncImage(
                model = item.imageFile,
                contentDescription = null,
                modifier = Modifier.width(87.dp).fillMaxHeight().clip(RoundedCornerShape(12.dp)),
                placeholder = painterResource(R.drawable.icon),
                error = painterResource(R.drawable.icon),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.name, color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 2)
                // The badge appears only for default folders, 8dp below the name.
                if (item.defaultFolder) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Surface(shape = RoundedCornerShape(4.dp), color = Color(0xFFD6E9FF), content = ComposableSingletonsScreenArchiveScreen.`lambda-1`)
                }
            }
        }
        // Aligned to the Box's bottom-end corner, so the buttons sit over the lower right of the
        // content row; delete and modify are shown only when the model's flags allow, while check
        // is always present and reuses onClick.
        Row(modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (item.showDelete) ActionButton(R.drawable.common_delete, stringResource(R.string.common_delete), onDelete)
            if (item.showModify) ActionButton(R.drawable.common_edit, stringResource(R.string.common_edit), onModify)
            ActionButton(R.drawable.common_check, stringResource(R.string.archives_check), onClick)
        }
    }
}
