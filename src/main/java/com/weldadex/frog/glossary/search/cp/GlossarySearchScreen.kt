/*
 * Renders a glossary search screen: a search bar, a list of matching glossaries, and a dialog that
 * previews one glossary's word pairs before downloading it. GlossarySearchScreen reads results
 * from the view model's LiveData and asks it to load data once on entry. The typed text is sent to
 * searchGlossary only when the search label is tapped, never on each keystroke. Each result card
 * passes download and check taps back to the screen. A check stores the item and its word list in
 * local state, which opens GlossaryCheckDialogCompose; confirming downloads that item and clears
 * the state.
 */
package com.weldadex.frog.glossary.search.cp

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.glossary.model.GlossarySearchVhModel
import com.weldadex.frog.glossary.model.GlossarySearchViewItemVhModel
import com.weldadex.frog.glossary.search.GlossarySearchVm
import com.weldadex.frog.utils.isMultipleColumns

private val ColorF6F6F6 = Color(0xFFF6F6F6)
private val Color405BFF = Color(0xFF405BFF)
/**
 * The three internal colors can be used elsewhere in the module, while the two private ones stay
 * local to this file.
 */
internal val Color333333 = Color(0xFF333333)
internal val Color999999 = Color(0xFF999999)
internal val ColorEEEEEE = Color(0xFFEEEEEE)

@Composable
fun GlossarySearchScreen(
    vm: GlossarySearchVm,
    windowSizeClass: WindowSizeClass,
    onBack: () -> Unit,
) {
    // The list is empty until the LiveData first emits, so the screen first composes with no
    // results.
    val searchList by vm.searchListLiveData.observeAsState(emptyList())
    // The query is held with remember, so it lasts only while this composable stays in
    // composition.
    var searchText by remember { mutableStateOf("") }
    // A null value means no dialog is shown; a non-null pair holds the chosen result and the word
    // pairs fetched for it, and drives the dialog below.
    var checkDialogData by remember { mutableStateOf<Pair<GlossarySearchVhModel, List<GlossarySearchViewItemVhModel>>?>(null) }

    // Keyed on Unit, this runs once when the screen enters composition, not on every
    // recomposition, and runs again only if the screen leaves and re-enters.
    LaunchedEffect(Unit) {
        vm.initData()
    }

    // Dialog Handling
    if (checkDialogData != null) {
        val (data, list) = checkDialogData!!
        // Confirm starts the download and then clears the state, which closes the dialog; dismiss
        // clears it without downloading.
        GlossaryCheckDialogCompose(
            title = data.sourceName,
            list = list,
            onConfirm = {
                vm.downloadItem(data)
                checkDialogData = null
            },
            onDismiss = { checkDialogData = null }
        )
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        TopBar(stringResource(R.string.glossary_market_title), onBack)

        // Main Search Box
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(54.dp)
                .background(ColorF6F6F6, RoundedCornerShape(22.dp))
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.common_search),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color999999
            )
            // Transparent container and indicator colors let the row's rounded grey background
            // show through, so the field has no underline or fill of its own.
            TextField(
                value = searchText,
                onValueChange = { searchText = it },
                modifier = Modifier.weight(1f),
                placeholder = {
                    Text(
                        text = stringResource(R.string.common_search),
                        color = Color999999,
                        fontSize = 14.sp
                    )
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
                singleLine = true
            )
            // The current text is passed exactly as typed, including an empty string; nothing here
            // trims or checks it.
            Text(
                text = stringResource(R.string.common_search),
                modifier = Modifier.clickable { vm.searchGlossary(searchText) },
                color = Color405BFF,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Content list/grid
        val isMultipleColumn = windowSizeClass.isMultipleColumns()
        
        // The LazyColumn is always used; in wide windows each lazy item is a row of two cards
        // rather than a single card.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (isMultipleColumn) {
                // Results are grouped in pairs, so five results give rows of 2, 2 and 1 cards, and
                // the last row gets a filler spacer.
                val chunked = searchList.chunked(2)
                // These rows have no key, so they are tracked by position, unlike the
                // single-column branch.
                items(chunked) { rowItems ->
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        rowItems.forEach { item ->
                            Box(modifier = Modifier.weight(1f)) {
                                // The dialog opens only when checkItemList invokes its callback
                                // with the list, so nothing appears until then.
                                GlossarySearchItem(
                                    item = item,
                                    onDownload = { vm.downloadItem(item) },
                                    onCheck = { vm.checkItemList(item) { list -> checkDialogData = item to list } }
                                )
                            }
                        }
                        // Keeps a lone last item at half width
                        if (rowItems.size < 2) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            } else {
                // Each glossaryId must be unique within the list, because LazyColumn rejects
                // duplicate keys.
                items(searchList, key = { it.glossaryId }) { item ->
                    GlossarySearchItem(
                        item = item,
                        onDownload = { vm.downloadItem(item) },
                        onCheck = { vm.checkItemList(item) { list -> checkDialogData = item to list } }
                    )
                }
            }
        }
    }
}

@Composable
fun GlossarySearchItem(
    item: GlossarySearchVhModel,
    onDownload: () -> Unit,
    onCheck: () -> Unit,
) {
    // The download label turns grey, shows the finished text and stops responding to taps once
    // item.download is true, so a downloaded glossary cannot be requested again from this card.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ColorF6F6F6)
    ) {
        Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.sourceName,
                    color = Color333333,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f)
                )
                // Download button
                Text(
                    text = if (item.download) stringResource(R.string.common_download_finish) else stringResource(R.string.common_download),
                    color = if (item.download) Color999999 else Color405BFF,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .clickable(enabled = !item.download) { onDownload() }
                        .padding(4.dp)
                )
            }
            
            Spacer(Modifier.height(8.dp))
            
            Text(
                text = item.languageDesc,
                color = Color999999,
                fontSize = 13.sp
            )
            
            Spacer(Modifier.height(4.dp))
            
            // Bottom Row: info & Check
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.userNameAndTime,
                    color = Color999999,
                    fontSize = 12.sp,
                    modifier = Modifier.weight(1f)
                )
                
                // The check label stays clickable whatever the download state, so word pairs can
                // still be previewed after a download.
                Text(
                    text = stringResource(R.string.archives_check),
                    color = Color405BFF,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .clickable { onCheck() }
                        .padding(4.dp)
                )
            }
        }
    }
}

@Composable
fun GlossaryCheckDialogCompose(
    title: String,
    list: List<GlossarySearchViewItemVhModel>,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the dialog or pressing back also calls onDismiss, so every way of closing
    // the dialog except the confirm button leaves the item undownloaded.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.common_download))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // The platform's built-in cancel string is used here, not an app resource.
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = { Text(title) },
        text = {
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp)) {
                // Height is capped at 400dp, so a long word list scrolls inside the dialog instead
                // of stretching it.
                items(list) { item ->
                    GlossaryCheckItem(item)
                }
            }
        }
    )
}

// One item of a market glossary: the source word and its translation.
@Composable
fun GlossaryCheckItem(item: GlossarySearchViewItemVhModel) {
    // Both texts have equal weight, so each takes half the row and long words wrap within their
    // half.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(text = item.srcWord, color = Color333333, fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text(text = item.dstWord, color = Color999999, fontSize = 14.sp, modifier = Modifier.weight(1f))
    }
}
