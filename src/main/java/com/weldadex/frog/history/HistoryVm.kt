/*
 * Backs the history screen: it loads saved history records off the main thread, wraps each one in
 * a HistoryVhModel kept in historyList, and publishes that same list through historyListLiveData.
 * Edit mode, single-item and select-all toggles mark items for deletion or export, and each change
 * recounts the selection into the delete and export labels. initDetail picks a record by its time
 * and sets curIndex, which preItem, nextItem and the position helpers then move through or read.
 * initData has to run first, because most other calls work on historyList.
 */
package com.weldadex.frog.history

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.room.history.HistoryDaoHelper
import com.weldadex.frog.room.history.HistoryEntity
import com.weldadex.frog.utils.formatTime
import io.reactivex.schedulers.Schedulers
import java.io.File

class HistoryVm(application: Application) : CBaseViewModel(application) {
    var editMode = MutableLiveData(false)
    val historyListLiveData = MutableLiveData<List<HistoryVhModel>>()
    val deleteDesc = MutableLiveData("")
    val exportDesc = MutableLiveData("")
    private val historyList = ArrayList<HistoryVhModel>()
    /**
     * Scheduler built from a Runnable executor that posts each task to the main looper, so
     * subscribers can assign LiveData values directly instead of calling postValue.
     */
    private val mainScheduler = Schedulers.from { command -> Handler(Looper.getMainLooper()).post(command) }
    val showDetailDstFile = MutableLiveData(false)
    val detailDstFile = MutableLiveData<File>()
    val detailFile = MutableLiveData<File>()
    val detailSrc = MutableLiveData("")
    val detailDst = MutableLiveData("")

    /**
     * Reads all history entities on the io scheduler and rebuilds historyList with every selection
     * cleared before publishing it; the error handler is empty, so a failed read leaves the list
     * unchanged.
     */
    fun initData() {
        val disposable = HistoryDaoHelper.getHistoryList()
            .subscribeOn(Schedulers.io())
            .observeOn(mainScheduler)
            .subscribe({ list ->
                historyList.clear()
                list.forEach {
                    val model = HistoryVhModel()
                    // Files are created only for non-empty paths, so imageFile and dstImageFile
                    // stay null for records without an image, and the detail and export methods
                    // test for that.
                    if (it.uri.isNullOrEmpty().not()) {
                        model.imageFile = File(it.uri)
                        model.uri = it.uri ?: ""
                    }
                    if (it.dstUri.isNullOrEmpty().not()) {
                        model.dstUri = it.dstUri ?: ""
                        model.dstImageFile = File(it.dstUri)
                    }
                    model.timeDesc = formatTime(it.time, getString(R.string.common_time))
                    model.time = it.time
                    model.select = false
                    model.src = it.src ?: ""
                    model.dst = it.dst ?: ""
                    model.entity = it
                    historyList.add(model)
                }
                // This callback runs on the main thread, so the value is set directly.
                historyListLiveData.value = historyList
            }, {
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Linear search for the first item whose time equals the argument; if none matches, the detail
     * fields and curIndex keep their earlier values.
     */
    fun initDetail(time: Long) {
        val size = historyList.size
        for (i in 0 until size) {
            val item = historyList[i]
            if (item.time == time) {
                detailSrc.value = item.src
                detailDst.value = item.dst
                detailFile.value = item.imageFile
                if (item.dstImageFile == null) {
                    showDetailDstFile.value = false
                } else {
                    detailDstFile.value = item.dstImageFile
                    showDetailDstFile.value = true
                }
                curIndex = i
                break
            }
        }
    }

    fun changeEditMode() {
        // The flipped value is held locally, and the LiveData is written last, after the items and
        // labels have been updated.
        val editMode = !editMode.value!!
        var selectNum = 0
        for (i in 0 until historyList.size) {
            val item = historyList[i]
            item.editMode = editMode
            // This count includes selected items whether or not they are in edit mode, unlike
            // getSelectCount.
            if (item.select) {
                selectNum++
            }
        }
        historyListLiveData.value = historyList
        deleteDesc.value = formatResString(R.string.common_delete_num, selectNum)
        exportDesc.value = formatResString(R.string.history_export, selectNum)

        this.editMode.value = editMode
    }

    /**
     * Toggled on its own and not derived from the item states; a completed delete resets it to
     * false.
     */
    private var selectDeleteAll = false
    fun selectAll() {
        selectDeleteAll = !selectDeleteAll
        for (item in historyList) {
            item.select = selectDeleteAll
        }
        // Example: with 5 items, the first call selects them all and the labels show 5, and the
        // next call clears them all and the labels show 0.
        val size = if (selectDeleteAll) historyList.size else 0
        deleteDesc.value = formatResString(R.string.common_delete_num, size)
        exportDesc.value = formatResString(R.string.history_export, size)
        historyListLiveData.value = historyList
    }

    fun getSelectCount(): Int {
        var num = 0
        for (i in historyList.indices) {
            val item = historyList[i]
            if (item.select && item.editMode) {
                num++
            }
        }
        return num
    }

    /**
     * The image files of selected items are deleted at once on the calling thread, but historyList
     * and the labels change only in the callback after the database delete. With nothing selected,
     * no database call is made.
     */
    fun delete() {
        val updateList = ArrayList<HistoryVhModel>()
        val deleteList = ArrayList<HistoryEntity>()
        historyList.forEach {
            if (it.select) {
                it.imageFile?.let {
                    if (it.exists()) {
                        it.delete()
                    }
                }
                it.dstImageFile?.let {
                    if (it.exists()) {
                        it.delete()
                    }
                }
                deleteList.add(it.entity)
            } else {
                // Unselected items are kept in their order, and this list replaces historyList
                // once the delete completes.
                updateList.add(it)
            }
        }
        if (deleteList.isNotEmpty()) {
            val disposable = HistoryDaoHelper.deleteList(deleteList)
                .subscribeOn(Schedulers.io())
                .observeOn(mainScheduler)
                .subscribe {
                    historyList.clear()
                    historyList.addAll(updateList)
                    selectDeleteAll = false
                    deleteDesc.value = formatResString(R.string.common_delete_num, 0)
                    exportDesc.value = formatResString(R.string.history_export, 0)
                    historyListLiveData.value = historyList
                }
            addDisposable(disposable)

        }
    }

    /**
     * Toggles one item, then recounts selections across the whole list to update both labels.
     */
    fun selectItem(item: HistoryVhModel) {
        item.select = !item.select
        var num = 0
        val count = historyList.size
        for (i in 0 until count) {
            if (historyList[i].select) {
                num++
            }
        }
        historyListLiveData.value = historyList
        deleteDesc.value = formatResString(R.string.common_delete_num, num)
        exportDesc.value = formatResString(R.string.history_export, num)
    }

    fun getCurSrc(): String {
        return detailSrc.value ?: ""
    }

    fun getDstSrc(): String {
        return detailDst.value ?: ""
    }

    private var curIndex = 0

    /**
     * Steps back by pre-decrementing curIndex and does nothing at index 0.
     */
    fun preItem() {
        if (curIndex > 0) {
            if (historyList.size > 0) {
                detailSrc.value = historyList[--curIndex].src
                detailDst.value = historyList[curIndex].dst
                detailFile.value = historyList[curIndex].imageFile
                if (historyList[curIndex].dstImageFile == null) {
                    showDetailDstFile.value = false
                } else {
                    detailDstFile.value = historyList[curIndex].dstImageFile
                    showDetailDstFile.value = true
                }
            }
        }
    }

    fun nextItem() {
        // Moves only while a next item exists, which keeps curIndex inside historyList.
        if (curIndex + 1 < historyList.size) {
            detailSrc.value = historyList[++curIndex].src
            detailDst.value = historyList[curIndex].dst
            detailFile.value = historyList[curIndex].imageFile

            if (historyList[curIndex].dstImageFile == null) {
                showDetailDstFile.value = false
            } else {
                detailDstFile.value = historyList[curIndex].dstImageFile
                showDetailDstFile.value = true
            }
        }
    }

    fun getPosition(): Int {
        return curIndex
    }

    /**
     * Adds one entry per item in list order, including empty strings, so the indexes line up with
     * curIndex.
     */
    fun getPicFileList(): List<String> {
        val list = ArrayList<String>()
        historyList.forEach {
            list.add(it.uri)
        }
        return list
    }

    fun getDstPicFileList(): List<String> {
        val list = ArrayList<String>()
        historyList.forEach {
            if (it.dstUri.isNotEmpty()) {
                list.add(it.dstUri)
            }
        }
        return list
    }

    /**
     * Maps curIndex onto the filtered list that getDstPicFileList builds. Example: dstUri values
     * "a", "" and "c" with curIndex 2 give the filtered list "a", "c" and a result of 1. If the
     * current item has no result path, 0 is returned.
     */
    fun getDstPicFileListPosition(): Int {
        val list = ArrayList<String>()
        historyList.forEach {
            if (it.dstUri.isNotEmpty()) {
                list.add(it.dstUri)
            }
        }
        for (i in list.indices) {
            if (list[i] == historyList[curIndex].dstUri) {
                return i
            }
        }
        return 0
    }

    /**
     * Collects the existing files of selected items; with both flags set, each item adds its
     * source file before its result file.
     */
    fun getSelectImageList(sourceImage: Boolean, dstImage: Boolean): List<File> {
        val list = ArrayList<File>()
        historyList.forEach {
            if (it.select) {
                if (sourceImage) {
                    if (it.imageFile != null) {
                        if (it.imageFile!!.exists()) {
                            list.add(it.imageFile!!)
                        }
                    }
                }
                if (dstImage) {
                    if (it.dstImageFile != null) {
                        if (it.dstImageFile!!.exists()) {
                            list.add(it.dstImageFile!!)
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Example: two selected items with src "x" and "y", dst "1" and "2", and both flags true give
     * "x\n1\ny\n2\n".
     */
    fun getSelectString(source: Boolean, dst: Boolean): String {
        val builder = StringBuilder()
        historyList.forEach {
            if (it.select) {
                if (source) {
                    builder.append(it.src).append("\n")
                }
                if (dst) {
                    builder.append(it.dst).append("\n")
                }
            }
        }
        return builder.toString()
    }
}
