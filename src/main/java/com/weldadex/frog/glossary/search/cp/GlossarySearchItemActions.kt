package com.weldadex.frog.glossary.search.cp

import androidx.compose.runtime.MutableState
import com.weldadex.frog.glossary.model.GlossarySearchVhModel
import com.weldadex.frog.glossary.search.GlossarySearchVm

// Row callbacks of the search list: download a result, or load its items and show the check dialog
// titled with its name.
internal class GlossarySearchSingleOpen(private val vm: GlossarySearchVm, private val item: GlossarySearchVhModel) : () -> Unit {
    override fun invoke() = vm.downloadItem(item)
}

internal class GlossarySearchSingleCheck(
    private val vm: GlossarySearchVm,
    private val item: GlossarySearchVhModel,
    private val showCheckDialog: MutableState<String?>,
) : () -> Unit {
    override fun invoke() = vm.checkItemList(item) { showCheckDialog.value = item.sourceName }
}

internal class GlossarySearchPairFirstOpen(vm: GlossarySearchVm, row: List<GlossarySearchVhModel>) :
    () -> Unit by GlossarySearchSingleOpen(vm, row[0])

internal class GlossarySearchPairFirstCheck(vm: GlossarySearchVm, row: List<GlossarySearchVhModel>, showCheckDialog: MutableState<String?>) :
    () -> Unit by GlossarySearchSingleCheck(vm, row[0], showCheckDialog)

internal class GlossarySearchPairSecondOpen(vm: GlossarySearchVm, row: List<GlossarySearchVhModel>) :
    () -> Unit by GlossarySearchSingleOpen(vm, row[1])

internal class GlossarySearchPairSecondCheck(vm: GlossarySearchVm, row: List<GlossarySearchVhModel>, showCheckDialog: MutableState<String?>) :
    () -> Unit by GlossarySearchSingleCheck(vm, row[1], showCheckDialog)
