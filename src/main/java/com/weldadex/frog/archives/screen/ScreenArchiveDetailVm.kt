/*
 * Drives a screen listing the saved captures in one folder: history records are loaded on an IO
 * coroutine and published through LiveData as two parallel lists, small thumbnails and large
 * views. initFolderInfo must run first, because it stores the folder id, name and type that the
 * reload after delete reuses. Selection state lives in the private smallList. selectItem,
 * selectAll and changeModifyMode update it, publish a new list, and rewrite the delete and export
 * counters to match. The delete and export actions work only on items whose select flag is set.
 */
package com.weldadex.frog.archives.screen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.archives.screen.model.ScreenDetailBigVhModel
import com.weldadex.frog.archives.screen.model.ScreenDetailSmallVhModel
import com.weldadex.frog.room.folder.FolderDaoHelper
import com.weldadex.frog.room.folder.FolderType
import com.weldadex.frog.room.history.HistoryDaoHelper
import com.weldadex.frog.room.history.HistoryEntity
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.formatTime
import com.weldadex.frog.utils.share.ShareUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//文件夹内存档列表ViewModel
class ScreenArchiveDetailVm(application: Application) : CBaseViewModel(application) {
    private var folderId = 0L
    /**
     * Written only by selectAll(); it holds the direction of the last select-all toggle.
     */
    private var selectAll = false


    val titleDesc = MutableLiveData<String>("")
    private var folderName = ""
    private var type = FolderType.SCREEN_TYPE.type
    val showBigPic = MutableLiveData<Boolean>(false)
    val showEditMode = MutableLiveData<Boolean>(false)
    /**
     * The counter texts below hold placeholders until initFolderInfo or a selection change posts
     * the formatted counts.
     */
    val editModeDesc = MutableLiveData<String>(getString(R.string.manager))
    val deleteDesc = MutableLiveData<String>("delete")
    val exportDesc = MutableLiveData<String>("export")
    val smallListLiveData = MutableLiveData<List<ScreenDetailSmallVhModel>>()
    /**
     * This is the working list that the selection methods read and replace. Observers receive a
     * copied or mapped list, so the container is never shared, but changeModifyMode still mutates
     * the item objects in place.
     */
    private val smallList = ArrayList<ScreenDetailSmallVhModel>()
    val bigListLiveData = MutableLiveData<List<ScreenDetailBigVhModel>>()
    private val bigList = ArrayList<ScreenDetailBigVhModel>()




    private var detailList: List<HistoryEntity> = emptyList()


    /**
     * Posts the title and zero counters at once, then queries the records. The small and large
     * models built from record i share index i. New models start unselected, so a reload also
     * clears the selection.
     */
    fun initFolderInfo(folderName: String, folderId: Long, type: Int) {
        this.folderName = folderName
        this.folderId = folderId
        this.type = type
        this.titleDesc.postValue(folderName)
        deleteDesc.postValue(formatResString(R.string.common_delete_num, 0))
        exportDesc.postValue(formatResString(R.string.history_export, 0))
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val list = HistoryDaoHelper.getHistoryListByFolderId(folderId, type)
                val newSmallList = ArrayList<ScreenDetailSmallVhModel>()
                val newBigList = ArrayList<ScreenDetailBigVhModel>()
                // Must run before screenWidth and screenHeight are read below. Thumbnail size is
                // the screen size divided by 2.1, so a 1080-pixel-wide screen gives about 514.3.
                SystemInfo.initData(getApplication())
                for ((i, item) in list.withIndex()) {
                    val file = File(item.dstUri ?: "")
                    val smallItem = ScreenDetailSmallVhModel()
                    // The image file is attached only when it exists on disk; otherwise imageFile
                    // keeps the model's default.
                    if (file.exists()) {
                        smallItem.imageFile = file
                    }
                    smallItem.screenScaleWidth = SystemInfo.screenWidth / 2.1f
                    smallItem.screenScaleHeight = SystemInfo.screenHeight / 2.1f
                    smallItem.entity = item
                    smallItem.index = i
                    // Carries over the current edit mode, so a reload after delete keeps the
                    // checkboxes visible.
                    smallItem.editMode = (showEditMode.value ?: false)
                    newSmallList.add(smallItem)
                    val bigItem = ScreenDetailBigVhModel()
                    if (file.exists()) {
                        bigItem.imageFile = file
                    }
                    bigItem.entity = item
                    bigItem.index = i
                    newBigList.add(bigItem)
                }
                // The lists are swapped on the main thread, the same thread the selection methods
                // use when they read and set values synchronously.
                withContext(Dispatchers.Main) {
                    smallList.clear()
                    smallList.addAll(newSmallList)
                    bigList.clear()
                    bigList.addAll(newBigList)
                    smallListLiveData.postValue(ArrayList(smallList))
                    bigListLiveData.postValue(ArrayList(bigList))
                }
            }
        }
    }


    /**
     * A null mode counts as off before toggling. Leaving edit mode also clears every select flag
     * and resets both counters to zero.
     */
    fun changeModifyMode() {
        val newEditMode = showEditMode.value?.let {
            !it
        } ?: false
        this.showEditMode.value = newEditMode
        if (newEditMode) {
            this.editModeDesc.value = getString(R.string.cancel)
        } else {
            this.editModeDesc.value = getString(R.string.manager)
            for (smallItem in smallList) {
                smallItem.select = false
            }
            deleteDesc.value = formatResString(R.string.common_delete_num, 0)
            exportDesc.value = formatResString(R.string.history_export, 0)
        }
        for (smallItem in smallList) {
            smallItem.editMode = newEditMode
        }
        smallListLiveData.value = ArrayList(smallList)
    }

    fun isEditMode(): Boolean {
        return this.showEditMode.value ?: false
    }


    /**
     * Matches the item by index rather than by identity and replaces only that one item with a
     * toggled copy. The count covers the whole list: with two items already selected, tapping a
     * third unselected one gives 3.
     */
    fun selectItem(selectItem: ScreenDetailSmallVhModel) {
        var selectCount = 0
        val newList = smallList.map {
            val newModel = if (it.index == selectItem.index) {
                it.copy(select = !it.select)
            } else {
                it
            }
            if (newModel.select) {
                selectCount++
            }
            return@map newModel
        }
        smallListLiveData.value = newList
        smallList.clear()
        smallList.addAll(newList)
        deleteDesc.value = formatResString(R.string.common_delete_num, selectCount)
        exportDesc.value = formatResString(R.string.history_export, selectCount)
    }

    fun setFolderCover(item: ScreenDetailSmallVhModel) {
        // Uses the record's own folderId rather than the stored one, and sets the record's image
        // as the cover of every folder that the query returns.
        val entity = item.entity ?: return
        viewModelScope.launch {
            val folderList = FolderDaoHelper.getAllFolderById(entity.folderId)
            for (folderItem in folderList) {
                folderItem.picUri = entity.dstUri
            }
            FolderDaoHelper.updateFolderInfo(folderList)
            showToast(R.string.setting_success)
        }
    }

    fun entryBigMode() {
        // postValue allows these toggles to be called from any thread.
        showBigPic.postValue(true)
    }

    fun exitBigMode() {
        showBigPic.postValue(false)
    }

    fun selectAll() {
        // Selects everything unless every item is already selected. After picking items one by
        // one, the first call selects everything.
        selectAll = !(smallList.isNotEmpty() && smallList.all { it.select })
        // Every item is copied with the same flag, so the count is either the full list size or
        // zero.
        val newList = smallList.map {
            it.copy(select = selectAll)
        }
        smallListLiveData.value = newList
        smallList.clear()
        smallList.addAll(newList)
        val selectCount = if (selectAll) smallList.size else 0
        deleteDesc.value = formatResString(R.string.common_delete_num, selectCount)
        exportDesc.value = formatResString(R.string.history_export, selectCount)
    }

    /**
     * For each selected record, deletes both its uri file and its dstUri file, removes the
     * database rows, and then reloads. That reload posts zero counters and rebuilds unselected
     * models. Items with a null entity are skipped in both steps.
     */
    fun delete() {
        val filterList = smallList.filter {
            it.select
        }
        if (filterList.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val entityList = mutableListOf<HistoryEntity>()
            filterList.forEach {
                val entity = it.entity
                if (entity != null) {
                    entityList.add(entity)
                    val file = File(entity.uri?:"")
                    XLog.e("delete start:" + (entity.uri ?: ""))
                    if (file.exists()) {
                        XLog.e("delete success")
                        file.delete()
                    }
                    XLog.e("delete start22:" + (entity.dstUri ?: ""))
                    val file2 = File(entity.dstUri?:"")
                    if (file2.exists()) {
                        XLog.e("delete success2222")
                        file2.delete()
                    }
                }

            }
            HistoryDaoHelper.deleteHistoryListS(entityList)
            //刷新页面
            initFolderInfo(folderName, folderId, type)
        }
    }

    fun export(activity: Activity) {
        // Collects the dstUri of each selected item. A null path becomes an empty one, which
        // imagesToPdf skips because no such file exists.
        val filterList = smallList.filter {
            it.select
        }
        if (filterList.isEmpty()) {
            return
        }

        val newList2 = ArrayList<String>()
        for (item in filterList) {
            val dstUri = item.entity?.dstUri ?: ""
            newList2.add(dstUri)
        }
        saveAndExportPdf(activity, newList2)
    }

    /**
     * Shares the selected images directly as separate files, without building a PDF.
     */
    fun exportFile(activity: Activity) {
        val filterList = smallList.filter {
            it.select
        }
        if (filterList.isEmpty()) {
            return
        }

        val newList2 = ArrayList<File>()
        for (item in filterList) {
            newList2.add(File(item.entity?.dstUri ?: ""))
        }
        ShareUtil.shareMultiPictureBySystem(
            activity,
            getString(R.string.common_share),
            getString(R.string.common_share),
            newList2
        )
    }

    fun getSelectCount(): Int {
        var count = 0
        for (selectItem in smallList) {
            if (selectItem.select) {
                count++
            }
        }
        return count
    }

    /**
     * The file is named from the app name, the current time formatted with the common_time pattern
     * and a .pdf suffix, and is placed in the external cache directory.
     */
    fun saveAndExportPdf(context: Context, imagePaths: List<String>) {

        val pdfFileName =
            getString(R.string.app_name) + formatTime(
                System.currentTimeMillis(),
                getString(R.string.common_time)
            ) + ".pdf"


        val pdfFile = File(context.externalCacheDir, pdfFileName)

        viewModelScope.launch {
            // The loading indicator stays up until the PDF has been written or has failed.
            showLoading()
            withContext(Dispatchers.IO) {
                imagesToPdf(imagePaths, pdfFile.absolutePath)
            }
            // Sharing runs only after the IO block returns, and only when the PDF was written.
            hideLoading()
            if (pdfFile.exists()) {
                ShareUtil.shareTextBySystem(
                    getApplication(),
                    getString(R.string.common_share),
                    getString(R.string.common_share),
                    pdfFile
                )
            }
        }
    }

    /**
     * Builds one page for each image that exists and decodes, sizing the page to the bitmap. Page
     * numbers come from the position in the input list, so a skipped path leaves a gap: if the
     * second of three paths is missing, the pages are numbered 1 and 3.
     */
    private fun imagesToPdf(imagePaths: List<String>, outputFilePath: String) {
        val pdfDocument = PdfDocument()
        try {
            for ((index, imagePath) in imagePaths.withIndex()) {
                val file = File(imagePath)
                if (!file.exists()) {
                    continue
                }
                // 读取图片信息
                val options = BitmapFactory.Options()
                // decodeFile returns null for unreadable images, and those are skipped like
                // missing files.
                val bitmap = BitmapFactory.decodeFile(imagePath)
                if (bitmap == null) {
                    continue
                }
                // 创建 PDF 页面
                val pageInfo = PdfDocument.PageInfo
                    .Builder(bitmap.width, bitmap.height, index + 1)
                    .create()
                // 开始页面
                val page = pdfDocument.startPage(pageInfo)
                // 获取 Canvas 进行绘制
                val canvas: Canvas = page.canvas
                // Because the page takes the bitmap's dimensions, these equal the image size and
                // the bitmap fills the page exactly from the origin.
                val canvasWidth = pageInfo.pageWidth
                val canvasHeight = pageInfo.pageHeight

                // 绘制图片
                canvas.drawBitmap(bitmap, 0f, 0f, null)

                //添加水印
                val text = "安卓[游戏翻译助手]/iOS[麦片屏幕翻译] 生成 - 应用商店搜索下载"
                val paint = Paint()
                paint.color = Color.GRAY
                paint.textSize = 12f
                paint.isAntiAlias = true
                paint.textAlign = Paint.Align.RIGHT
                // With right alignment, the x coordinate marks where the text ends, so the fixed
                // watermark sits 30 pixels in from the right and bottom edges.
                canvas.drawText(text, canvasWidth - 30f, canvasHeight - 30f, paint)

                // 结束页面
                pdfDocument.finishPage(page)
                // 释放 Bitmap 资源
                bitmap.recycle()
            }

            // 输出 PDF 文件
            val pdfFile = File(outputFilePath)
            // use closes the output stream even if writeTo throws.
            FileOutputStream(pdfFile).use { pdfDocument.writeTo(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            // Removing the partial output on any exception makes pdfFile.exists() false, so
            // saveAndExportPdf does not share a broken file.
            File(outputFilePath).delete()
        } finally {
            // 关闭 PDF 文档
            pdfDocument.close()
        }

    }
}
