/*
 * Renders a glossary's detail screen with a form for adding source and target word pairs, a list
 * of the existing pairs, and a dialog for pasting text to import. GlossaryDetailScreen asks the
 * view model to load data for the given id and name, watches its list and name LiveData, and keeps
 * the two input strings and the dialog flag as local Compose state. The other composables hold no
 * state of their own, apart from the dialog's text. They get values and callbacks, and edits flow
 * back through those callbacks to the screen's state or to vm.addItem, vm.deleteItem and
 * vm.importGson. When the window size class reports multiple columns, the form and the list sit
 * side by side. Otherwise they stack vertically.
 */
package com.weldadex.frog.glossary.detail.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldadex.components.TopBarWithRightButton
import com.weldadex.frog.R
import com.weldadex.frog.glossary.detail.GlossaryDetailVm
import com.weldadex.frog.glossary.model.GlossaryPageItemVhModel
import com.weldadex.frog.utils.isMultipleColumns

/**
 * Screen entry point. Both layout branches read and write the same remembered state, so switching
 * between them while the screen stays in composition keeps any typed text.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun GlossaryDetailScreen(
    vm: GlossaryDetailVm,
    glossaryId: Long,
    glossaryName: String,
    windowSizeClass: WindowSizeClass,
    onBack: () -> Unit
) {
    // Keyed on both the id and the name, so the load runs once when the screen first composes and
    // again only when either value changes, not on every recomposition. The view model takes the
    // name first and the id second, the reverse of this function's parameter order.
    LaunchedEffect(glossaryId, glossaryName) {
        vm.initDetailData(glossaryName, glossaryId)
    }

    // Starts as an empty list, so the first frames show no rows until the LiveData emits.
    val detailList by vm.detailListLiveData.observeAsState(initial = emptyList())
    // Until the view model publishes a name, the title falls back to the name passed in.
    val currentGlossaryName by vm.glossaryName.observeAsState(initial = glossaryName)

    // Plain remember keeps these values only while the screen is in composition. An activity
    // recreation or leaving the screen resets them to empty.
    val srcWord = remember { mutableStateOf("") }
    val dstWord = remember { mutableStateOf("") }
    // Controls whether the import dialog is part of the composition at all.
    val showGsonDialog = remember { mutableStateOf(false) }

    val isMultipleColumns = windowSizeClass.isMultipleColumns()

    // The dialog exists only while the flag is true. Its own remembered text is therefore
    // discarded on close, and it starts empty each time it opens. Confirm closes it right after
    // calling importGson, whatever that call does with the text.
    if (showGsonDialog.value) {
        GsonImportDialogCompose(
            onConfirm = {
                vm.importGson(it)
                showGsonDialog.value = false
            },
            onDismiss = { showGsonDialog.value = false }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The title follows the observed name, so a rename published by the view model shows here
        // without any further wiring.
        TopBarWithRightButton(
            title = currentGlossaryName,
            onBack = onBack,
            rightButtonText = stringResource(R.string.common_import),
            onRightButtonClick = { showGsonDialog.value = true }
        )

        // The two branches differ only in arrangement and padding. The callbacks and state they
        // pass are identical.
        if (isMultipleColumns) {
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Left side: Form Section
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Sends the current field values plus a lambda that clears both fields. The
                    // fields empty only if addItem invokes that lambda. If it never does, the
                    // typed words stay in place.
                    InputSection(
                        srcText = srcWord.value,
                        onSrcChange = { srcWord.value = it },
                        dstText = dstWord.value,
                        onDstChange = { dstWord.value = it },
                        onSave = { vm.addItem(srcWord.value, dstWord.value) { srcWord.value = ""; dstWord.value = "" } }
                    )
                }

                // Right side: Data List Section
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    // The header sits outside the LazyColumn, so it stays fixed while the list
                    // scrolls.
                    ListHeader()
                    // weight(1f) gives the list whatever height remains below the header, which
                    // lets it scroll within the column instead of growing past the screen.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Tapping a row's source or target word copies that word into the matching
                        // input field. Delete passes the whole item to the view model.
                        items(detailList) { item ->
                            GlossaryDetailItem(
                                item = item,
                                onDelete = { vm.deleteItem(item) },
                                onSrcClick = { srcWord.value = item.srcWord },
                                onDstClick = { dstWord.value = item.dstWord }
                            )
                        }
                    }
                }
            }
        } else {
            // In the single-column layout the form is not in a scroll container. The list below it
            // takes the remaining height through weight(1f).
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                InputSection(
                    modifier = Modifier.padding(16.dp),
                    srcText = srcWord.value,
                    onSrcChange = { srcWord.value = it },
                    dstText = dstWord.value,
                    onDstChange = { dstWord.value = it },
                    onSave = { vm.addItem(srcWord.value, dstWord.value) { srcWord.value = ""; dstWord.value = "" } }
                )

                // The 16dp horizontal padding lines the header up with the form above it, which
                // also uses 16dp padding.
                ListHeader(modifier = Modifier.padding(horizontal = 16.dp))

                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(detailList) { item ->
                        GlossaryDetailItem(
                            item = item,
                            onDelete = { vm.deleteItem(item) },
                            onSrcClick = { srcWord.value = item.srcWord },
                            onDstClick = { dstWord.value = item.dstWord }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Holds no state. The caller owns both strings and receives each keystroke through onSrcChange and
 * onDstChange.
 */
@Composable
fun InputSection(
    modifier: Modifier = Modifier,
    srcText: String,
    onSrcChange: (String) -> Unit,
    dstText: String,
    onDstChange: (String) -> Unit,
    onSave: () -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.glossary_translate_replace_tip),
            color = Color(0xFF333333),
            fontSize = 14.sp,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // The grey rounded panel groups the two fields and the save button under the tip text.
        Column(
            modifier = Modifier
                .background(Color(0xFFF6F6F6), RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            // The unfocused border is transparent, so a field shows an outline only while it has
            // focus. It then uses the same blue as the save button.
            OutlinedTextField(
                value = srcText,
                onValueChange = onSrcChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.glossary_src_word_hint), color = Color(0xFF999999)) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedBorderColor = Color(0xFF405BFF),
                    unfocusedBorderColor = Color.Transparent
                ),
                shape = RoundedCornerShape(8.dp)
            )
            Spacer(modifier = Modifier.height(12.dp))
            OutlinedTextField(
                value = dstText,
                onValueChange = onDstChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.glossary_dst_word_hint), color = Color(0xFF999999)) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedBorderColor = Color(0xFF405BFF),
                    unfocusedBorderColor = Color.Transparent
                ),
                shape = RoundedCornerShape(8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // No check is made here. Empty or blank values reach onSave unchanged.
            Button(
                onClick = onSave,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF405BFF))
            ) {
                Text(stringResource(R.string.common_save))
            }
        }
    }
}

/**
 * A bold caption placed above the list of saved pairs. The caller supplies its padding.
 */
@Composable
fun ListHeader(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.glossary_translate_record),
        color = Color(0xFF333333),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        modifier = modifier
    )
}

/**
 * One saved pair, shown as a card. The source word is on top in darker, larger text, and the
 * target word sits below it in grey.
 */
@Composable
fun GlossaryDetailItem(
    item: GlossaryPageItemVhModel,
    onDelete: () -> Unit,
    onSrcClick: () -> Unit,
    onDstClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF6F6F6))
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take all the width the delete button leaves, so the
            // button stays at the trailing edge even with long words.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The click area covers only the text's own bounds, not the whole card row.
                Text(
                    text = item.srcWord,
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    modifier = Modifier.clickable(onClick = onSrcClick)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = item.dstWord,
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                    modifier = Modifier.clickable(onClick = onDstClick)
                )
            }
            // Deleting calls onDelete straight away, with no confirmation step.
            IconButton(
                onClick = onDelete) {
                Icon(Icons.Default.Delete, contentDescription = null, tint = Color(0xFF999999))
            }
        }
    }
}

/**
 * Collects free-form text for import and hands the raw string to onConfirm without parsing or
 * checking it.
 */
@Composable
fun GsonImportDialogCompose(
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The dialog owns this text state, so it resets to empty each time the dialog enters
    // composition.
    val gsonText = remember { mutableStateOf("") }
    // A tap outside the dialog or a back press calls onDismiss, the same callback as the cancel
    // button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(gsonText.value) }) {
                Text(stringResource(R.string.common_import))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.common_cancel))
            }
        },
        title = {
            Text(stringResource(R.string.glossary_import_gson_title))
        },
        text = {
            Column(modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
            ) {
                // A small grey hint shown above the input area.
                Text(stringResource(R.string.glossary_import_gson_tip), fontSize = 12.sp, color = Color(0xFF999999), modifier = Modifier.padding(bottom = 12.dp))
                // The field has a fixed 150dp height inside a vertically scrolling column, so the
                // dialog keeps its size however much text is pasted.
                OutlinedTextField(
                    value = gsonText.value,
                    onValueChange = { gsonText.value = it },
                    modifier = Modifier.fillMaxWidth().height(150.dp),
                    placeholder = { Text(stringResource(R.string.glossary_import_gson_hint), color = Color(0xFF999999)) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color(0xFF405BFF),
                        unfocusedBorderColor = Color(0xFFEEEEEE)
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
            }
        }
    )
}
