/*
 * Renders the glossary list screen in Compose and sends every user action on it back to
 * GlossaryVm. GlossaryScreen asks the view model to load data when it first enters composition and
 * observes its LiveData list; that list is passed down through GlossaryList to one GlossaryItem
 * card per entry. Which dialog is open is held in four remembered state values: the add dialog
 * uses a flag, while modify, delete and share hold the selected item. For those three, a non-null
 * value both shows the dialog and carries its target, and clearing it to null closes the dialog.
 * Wide window size classes place the header and list side by side, and narrow ones stack them.
 */
package com.weldadex.frog.glossary.cp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldadex.components.ActionButton
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.FrogSwitch
import com.weldadex.components.TopBarWithRightButton
import com.weldadex.frog.R
import com.weldadex.frog.glossary.GlossaryVm
import com.weldadex.frog.glossary.model.GlossaryPageVhModel
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.utils.isMultipleColumns

/**
 * Opaque colors, each named after its own RGB hex value. They are public top-level values in this
 * package.
 */
val ColorF6F6F6 = Color(0xFFF6F6F6)
val Color405BFF = Color(0xFF405BFF)
val Color333333 = Color(0xFF333333)
val Color999999 = Color(0xFF999999)
val ColorF9FAFC = Color(0xFFF9FAFC)
val Color585F72 = Color(0xFF585F72)

@Composable
fun GlossaryScreen(
    vm: GlossaryVm,
    windowSizeClass: WindowSizeClass,
    onBack: () -> Unit,
    onSearchClick: () -> Unit,
    onDetailClick: (GlossaryPageVhModel) -> Unit
) {
    val context = LocalContext.current
    // The empty initial value lets the list render with no rows before the LiveData first emits,
    // and each later emission recomposes the screen.
    val glossaryList by vm.glossaryListLiveData.observeAsState(initial = emptyList())
    
    // The add dialog needs no target item, so a boolean is enough. These values use remember
    // rather than rememberSaveable, so an open dialog does not survive a configuration change.
    var showAddDialog by remember { mutableStateOf(false) }
    var showModifyDialog by remember { mutableStateOf<GlossaryPageVhModel?>(null) }
    var showDeleteDialog by remember { mutableStateOf<GlossaryPageVhModel?>(null) }
    var showShareDialog by remember { mutableStateOf<GlossaryPageVhModel?>(null) }

    // Keyed on Unit, so initData runs once each time this screen enters composition and is not
    // rerun on recomposition.
    LaunchedEffect(Unit) {
        vm.initData()
    }

    // 弹窗管理
    if (showAddDialog) {
        // AlertDialog shows in its own window, so declaring the dialogs before the Column does not
        // affect how they are layered. The typed name goes to newFolder unchanged, and the dialog
        // closes only because the flag is reset here.
        GlossaryInputDialog(
            title = stringResource(R.string.glossary_add_title),
            onConfirm = { name ->
                vm.newFolder(name)
                showAddDialog = false
            },
            onDismiss = { showAddDialog = false }
        )
    }

    // The field is prefilled from model.source, while the card shows model.name. The rename is
    // sent with the item's glossaryID.
    showModifyDialog?.let { model ->
        GlossaryInputDialog(
            title = stringResource(R.string.glossary_modify_title),
            initialText = model.source,
            onConfirm = { name ->
                vm.modifyFolderName(model.glossaryID, name)
                showModifyDialog = null
            },
            onDismiss = { showModifyDialog = null }
        )
    }

    // The delete message has model.source formatted into it, and confirming deletes by glossaryID.
    showDeleteDialog?.let { model ->
        CommonConfirmDialog(
            stringResource(R.string.history_delete_tip),
            stringResource(R.string.glossary_delete_title, model.source),
            onConfirm = {
                vm.deleteGlossary(model.glossaryID)
                showDeleteDialog = null
            },
            onDismissRequest = { showDeleteDialog = null }
        )
    }

    // None of the export callbacks clear the state themselves. GlossaryShareDialog calls onDismiss
    // after each export, and that sets the state back to null.
    showShareDialog?.let { model ->
        GlossaryShareDialog(
            onDismiss = { showShareDialog = null },
            onExportClip = { vm.exportString(model) },
            onExportTxt = { vm.exportTxt(context, model) },
            onExportMarket = { vm.exportMarket(model) }
        )
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        // 自定义 TopBar
        TopBarWithRightButton(
            title = stringResource(R.string.glossary_title),
            onBack = onBack,
            rightButtonText = stringResource(R.string.archives_add_folder),
            onRightButtonClick = {
                if (!AppUserInfoManager.isLogin()) {
                    // A user who is not logged in only sees a toast, and the add dialog never
                    // opens. No other action on this screen checks login.
                    vm.showToast(R.string.translate_setting_style_diy_login_tip)
                } else {
                    showAddDialog = true
                }
            }
        )

        // Both branches pass the list the same callbacks. Only the placement of the header
        // differs.
        if (windowSizeClass.isMultipleColumns()) {
            Row(modifier = Modifier.fillMaxSize()) {
                // Each half gets weight 1f, so the two columns share the width equally. The header
                // column has its own scroll state, so it scrolls independently of the list.
                Column(modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())) {
                    GlossaryHeader(onSearchClick = onSearchClick)
                }
                // The Box holds the weight because GlossaryList fills the maximum size of whatever
                // it is placed in.
                Box(modifier = Modifier.weight(1f)) {
                    GlossaryList(
                        glossaryList = glossaryList,
                        onDetailClick = onDetailClick,
                        onModifyClick = { showModifyDialog = it },
                        onDeleteClick = { showDeleteDialog = it },
                        onShareClick = { showShareDialog = it },
                        onSwitchClick = { model, checked ->
                            vm.switchGlossary(checked, model.glossaryID, model.source)
                        }
                    )
                }
            }
        } else {
            // In the stacked layout the header stays fixed above the list, and the list takes the
            // remaining height, so the header does not scroll with the rows.
            Column(modifier = Modifier.fillMaxSize()) {
                GlossaryHeader(onSearchClick = onSearchClick)
                GlossaryList(
                    glossaryList = glossaryList,
                    onDetailClick = onDetailClick,
                    onModifyClick = { showModifyDialog = it },
                    onDeleteClick = { showDeleteDialog = it },
                    onShareClick = { showShareDialog = it },
                    onSwitchClick = { model, checked ->
                        vm.switchGlossary(checked, model.glossaryID, model.source)
                    }
                )
            }
        }
    }
}

/**
 * Padding is applied before background, so the tinted rounded panel is inset by a 12dp margin
 * rather than filling to the edges.
 */
@Composable
private fun GlossaryHeader(onSearchClick: () -> Unit) {
    Column(modifier = Modifier
        .padding(12.dp)
        .background(ColorF9FAFC, RoundedCornerShape(12.dp))) {
        Text(
            text = stringResource(R.string.glossary_title_tip),
            modifier = Modifier.padding(start = 15.dp, top = 15.dp),
            color = Color333333,
            fontSize = 15.sp
        )
        Text(
            text = stringResource(R.string.glossary_detail_desc),
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 12.dp),
            color = Color585F72,
            fontSize = 13.sp
        )
        // 搜索入口
        Row(modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(bottom = 15.dp)
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
            .border(1.dp, Color405BFF, RoundedCornerShape(12.dp))
            .clickable { onSearchClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            // Both images have no content description, so accessibility services read only the
            // text label between them.
            Image(
                painter = painterResource(id = R.drawable.common_market),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = stringResource(R.string.glossary_market_title),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color333333,
                fontSize = 15.sp
            )
            Image(
                painter = painterResource(id = R.drawable.common_right_arrow),
                contentDescription = null
            )
        }
    }
}

@Composable
private fun GlossaryList(
    glossaryList: List<GlossaryPageVhModel>,
    onDetailClick: (GlossaryPageVhModel) -> Unit,
    onModifyClick: (GlossaryPageVhModel) -> Unit,
    onDeleteClick: (GlossaryPageVhModel) -> Unit,
    onShareClick: (GlossaryPageVhModel) -> Unit,
    onSwitchClick: (GlossaryPageVhModel, Boolean) -> Unit
) {
    // The content padding and spacedBy both use 12dp, so the gap at the outer edges matches the
    // gap between cards.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each lambda captures its own item, which maps the card's parameterless callbacks back to
        // the model they belong to. The switch lambda also forwards the new checked value.
        items(glossaryList) { item ->
            GlossaryItem(
                model = item, onDetailClick = { onDetailClick(item) }, onModifyClick = { onModifyClick(item) }, onDeleteClick = {
                    onDeleteClick(item)
                }, onShareClick = {
                    onShareClick(item)
                }, onSwitchClick = {
                    onSwitchClick(item, it)
                })
        }
    }
}

@Composable
fun GlossaryItem(
    model: GlossaryPageVhModel,
    onDetailClick: () -> Unit,
    onModifyClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onShareClick: () -> Unit,
    onSwitchClick: (Boolean) -> Unit
) {
    // Tapping anywhere on the card opens the detail. The last action button calls the same
    // onDetailClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDetailClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ColorF6F6F6)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name takes all the remaining width through weight(1f), which keeps the
                // switch pinned to the right edge.
                Text(
                    text = model.name,
                    modifier = Modifier.weight(1f),
                    color = Color333333,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The switch is controlled by model.inUse. Toggling it only reports the requested
                // state, and the switch moves only when the list emits a model with a changed
                // inUse. In GlossaryScreen that request goes to switchGlossary together with
                // glossaryID and source.
                FrogSwitch(checked = model.inUse, onCheckedChange = onSwitchClick)
            }

            // The status line is composed only when showStatus is true, so the card is shorter
            // otherwise.
            if (model.showStatus) {
                Text(
                    text = model.statusDesc,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color405BFF,
                    fontSize = 12.sp
                )
            }

            // The actions are right-aligned in the order share, delete, edit, check, with 16dp
            // between each pair.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ActionButton(R.drawable.common_share, stringResource(R.string.common_share), onShareClick)
                Spacer(modifier = Modifier.width(16.dp))
                ActionButton(R.drawable.common_delete, stringResource(R.string.common_delete), onDeleteClick)
                Spacer(modifier = Modifier.width(16.dp))
                ActionButton(R.drawable.common_edit, stringResource(R.string.common_edit), onModifyClick)
                Spacer(modifier = Modifier.width(16.dp))
                ActionButton(R.drawable.common_check, stringResource(R.string.archives_check), onDetailClick)
            }
        }
    }
}

/**
 * The remember call has no key, so text is seeded from initialText only when the dialog first
 * composes. Later changes to initialText are ignored while it stays open. GlossaryScreen removes
 * the dialog from composition when it closes, so each opening starts from fresh text.
 */
@Composable
fun GlossaryInputDialog(title: String, initialText: String = "", onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    var text by remember { mutableStateOf(initialText) }
    // Confirm passes the current text untrimmed and does not close the dialog. The caller has to
    // clear its own state, as both of GlossaryScreen's handlers do.
    AlertDialog(onDismissRequest = onDismiss, confirmButton = {
        TextButton(
            onClick = { onConfirm(text) },
            content = GlossaryScreenSingletons.addDialogConfirm)
    }, dismissButton = {
        TextButton(
            onClick = onDismiss,
            content = GlossaryScreenSingletons.addDialogDismiss)
    }, title = { Text(title) }, text = {
        TextField(
            value = text,
            onValueChange = { text = it },
            placeholder = GlossaryScreenSingletons.addDialogTitle)
    })

}

/**
 * Each export button first calls its callback and then onDismiss, so one export always closes the
 * dialog.
 */
@Composable
fun GlossaryShareDialog(
    onDismiss: () -> Unit, onExportClip: () -> Unit, onExportTxt: () -> Unit, onExportMarket: () -> Unit
) {
    // The confirm slot holds only a close button. The export actions are laid out in the text slot
    // instead.
    AlertDialog(onDismissRequest = onDismiss, confirmButton = {
        TextButton(
            onClick = onDismiss,
            content = GlossaryScreenSingletons.shareDialogDismiss)
    }, title = GlossaryScreenSingletons.shareDialogTitle, text = {
        Column {
            // The buttons are stacked full-width in the order market, clip, txt.
            TextButton(
                onClick = {
                    onExportMarket(); onDismiss()
                }, modifier = Modifier.fillMaxWidth(), content = GlossaryScreenSingletons.exportMarketButton)
            TextButton(
                onClick = {
                    onExportClip(); onDismiss()
                }, modifier = Modifier.fillMaxWidth(), content = GlossaryScreenSingletons.exportClipButton)
            TextButton(
                onClick = {
                    onExportTxt(); onDismiss()
                }, modifier = Modifier.fillMaxWidth(), content = GlossaryScreenSingletons.exportTxtButton)
        }
    })
}
