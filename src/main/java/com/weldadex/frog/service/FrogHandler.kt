/*
 * Drives a screen-text pipeline of crop, text recognition, translation and display, one message
 * code at a time, on the thread of the Looper this Handler was created on. MSG_OCR and
 * MSG_OCR_RECORD crop the captured bitmap and start recognition, or split it into column bitmaps
 * that MSG_VERTICAL_OCR hands to recognition one at a time. MSG_TRANSLATE, MSG_VERTICAL_TRANSLATE
 * and MSG_TRANSLATE_EDIT send source lines to TranslatorManager. MSG_SUCCESS renders, copies and
 * records the result, and the failure codes clean up. All steps share state through
 * service.analyzeItem and service.recordRect, so each message relies on the fields the earlier
 * steps filled in.
 */
package com.weldadex.frog.service

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.weldadex.frog.R
import com.weldadex.frog.entity.RecordEntity
import com.weldadex.frog.utils.Bitmap2Gray
import com.weldadex.frog.utils.ColorManager
import com.weldadex.frog.utils.DirectionControl
import com.weldadex.frog.utils.FontManager
import com.weldadex.frog.utils.Save2DiscUtil
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.ShowTimeManager
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.diy.DiyTranslateResultManager
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.translate.TranslatorManager
import java.io.File

/**
 * Uses the no-argument Handler constructor, which binds to the calling thread's Looper, so it must
 * be created on a thread that has one.
 */
class FrogHandler(val service: FloatWindowService) : Handler() {

    /**
     * Branches on msg.what against the service's message constants, and every branch reads and
     * writes the service's shared analysis state.
     */
    override fun handleMessage(msg: Message) {
        XLog.e("HandleMessage = " + msg.what)
        if (msg.what == service.MSG_FAST_MODE_FLAG) {
            // Shows the record info only when fast mode is flagged and running and no analysis is
            // in progress, passing the configured fast-mode delay.
            if (service.fastModeFlag && TranslateModeControl.isFastRunning && !service.analyzeItem.isAnalyze) {
                service.showRecordInfo(TranslateModeControl.fastModeDelayTime)
            }
        } else if (msg.what == service.MSG_OCR || msg.what == service.MSG_OCR_RECORD) {
            // Runs again on every one-second retry below, because the retry re-enters this branch.
            service.floatWindowOpenHelper.startAnim()
            // Takes the bitmap from the static foodService. The !! throws if that service is null.
            service.analyzeItem.bitmap = FloatWindowService.foodService!!.eatBitmapFood()
            if (service.analyzeItem.bitmap == null) {
                // Re-sends the same code after 1000 ms, so the OCR request keeps retrying every
                // second until a bitmap is available.
                sendEmptyMessageDelayed(msg.what, 1000)
                return
            }
            val selectRect: Rect
            if (msg.what == service.MSG_OCR) {
                if (SelectControl.selectMode == 1) {
                    //finger mode
                    val color = service.selectWindowOpenHelper.rectCornerColor
                    // Finger mode refines the stored selection against the bitmap using the
                    // selection window's corner color. Border mode also passes the corner height.
                    selectRect = service.adjustFingerRect(service.analyzeItem.bitmap!!, service.analyzeItem.rect, color)
                } else {
                    //border mode
                    val height = service.choiceBorderWindowOpenHelper.rectCornerHeight
                    val color = service.choiceBorderWindowOpenHelper.rectCornerColor
                    selectRect = service.adjustChoiceBorderRect(service.analyzeItem.bitmap!!, service.analyzeItem.rect, height, color)
                }
                // Saved so that a later MSG_OCR_RECORD can reuse this selection without selecting
                // again.
                service.recordRect = selectRect
            } else {
                // Record mode needs a stored selection wider than 10 pixels. A width of 10 or less
                // goes straight to the select-error path.
                if (service.recordRect.width() <= 10) {
                    sendEmptyMessage(service.MSG_FAIL_SELECT_ERROR)
                    return
                }
                selectRect = service.recordRect
            }
            XLog.i("Select rect = " + selectRect + "sIsAnalyze =" + service.analyzeItem.isAnalyze)
            // rect maybe outside src bitmap , so fix it
            if (selectRect.left < 0) {
                // Clamping keeps the crop inside the bitmap. For a 1080-wide bitmap, a rect from
                // -5 to 1100 becomes 0 to 1080.
                selectRect.left = 0
            }
            if (selectRect.top < 0) {
                selectRect.top = 0
            }
            if (selectRect.right > service.analyzeItem.bitmap!!.width) {
                selectRect.right = service.analyzeItem.bitmap!!.width
            }
            if (selectRect.bottom > service.analyzeItem.bitmap!!.height) {
                selectRect.bottom = service.analyzeItem.bitmap!!.height
            }

            val selectBitmap: Bitmap
            try {
                // Any exception inside this try, for example from a rect that is still empty after
                // clamping, is turned into MSG_FAIL_SELECT_ERROR.
                selectBitmap = Bitmap.createBitmap(service.analyzeItem.bitmap!!, selectRect.left, selectRect.top, selectRect.width(), selectRect.height())
                // The column-splitting path runs only when DirectionControl supports the OCR
                // source language and its orientation equals 2. Otherwise the whole crop is
                // recognized in one piece below.
                if (DirectionControl.isSupportControl(FloatWindowService.ocrSrcLanguage) && DirectionControl.orientation == 2) {
                    // The thresholded gray image is saved under the name "gray" and used together
                    // with the color crop to cut out column bitmaps.
                    val simpleBitmap = Bitmap2Gray.convert(selectBitmap, DirectionControl.threshold)
                    Save2DiscUtil.saveBitmap(simpleBitmap, "gray")
                    when (DirectionControl.leftOrRight) {
                        11 -> {
                            //from left to right
                            //1.clear vertical bitmaps.
                            service.analyzeItem.verticalBitmapList.clear()
                            // Resetting the index and both lists means MSG_VERTICAL_OCR starts
                            // from the first column and no text is left over from a previous run.
                            service.analyzeItem.verticalIndex = 0
                            //2.clear vertical ocr result.
                            service.analyzeItem.verticalOcrList.clear()
                            //vertical split
                            service.analyzeItem.verticalBitmapList.addAll(Bitmap2Gray.convert2Vertical(selectBitmap, simpleBitmap, false, DirectionControl.textColor))
                            //delete gray file
                            val file = File(Save2DiscUtil.getFilePathWithName("gray"))
                            // Case 11 removes the gray file before handing off. Case 12 passes
                            // true instead of false to the splitter.
                            if (file.exists()) {
                                file.delete()
                            }
                            // The horizontal path below is skipped; recognition continues column
                            // by column through MSG_VERTICAL_OCR.
                            sendEmptyMessage(service.MSG_VERTICAL_OCR)
                            return
                        }
                        12 -> {
                            //from right to left
                            //1.clear vertical bitmaps.
                            service.analyzeItem.verticalBitmapList.clear()
                            service.analyzeItem.verticalIndex = 0
                            //2.clear vertical ocr result.
                            service.analyzeItem.verticalOcrList.clear()
                            //vertical split
                            service.analyzeItem.verticalBitmapList.addAll(Bitmap2Gray.convert2Vertical(selectBitmap, simpleBitmap, true, DirectionControl.textColor))
                            sendEmptyMessage(service.MSG_VERTICAL_OCR)
                            return
                        }
                        else -> { }
                    }
                }

            } catch (e: Exception) {
                sendEmptyMessage(service.MSG_FAIL_SELECT_ERROR)
                return
            }
            if (selectBitmap != null) {
                val time = System.currentTimeMillis()
                val filePath = time.toString()
                // The entity is filled with size, time and the crop's file path first, so the
                // success and failure branches can store or delete that file.
                service.analyzeItem.entity.height = selectBitmap.height
                service.analyzeItem.entity.width = selectBitmap.width
                service.analyzeItem.entity.time = time
                service.analyzeItem.entity.uri = Save2DiscUtil.getFilePathWithName(filePath)
                // Empty crops are reported as a select error before anything is written to disk.
                if (selectBitmap.width == 0 || selectBitmap.height == 0) {
                    sendEmptyMessage(service.MSG_FAIL_SELECT_ERROR)
                    return
                }
                // The file is named by the current millisecond time, and recognition reads it back
                // from that path.
                Save2DiscUtil.saveBitmap(selectBitmap, filePath)
                OcrManager.setLanguage(FloatWindowService.ocrSrcLanguage)
                // The result callback gets the crop, this handler and the rect. The error callback
                // also gets the file name.
                OcrManager.doOcr(Save2DiscUtil.getFilePathWithName(filePath), OcrResultCallback(selectBitmap, this, selectRect), OcrErrorCallback(filePath, selectBitmap, this, selectRect))
            }
        } else if (msg.what == service.MSG_VERTICAL_OCR) {
            // Processes the column at verticalIndex. Once the index reaches the list size, this
            // branch sends nothing further.
            if (service.analyzeItem.verticalIndex < service.analyzeItem.verticalBitmapList.size) {
                val filePath = System.currentTimeMillis().toString()
                val bitmap = service.analyzeItem.verticalBitmapList[service.analyzeItem.verticalIndex]
                Save2DiscUtil.saveBitmap(bitmap, filePath)
                OcrManager.setLanguage(FloatWindowService.ocrSrcLanguage)
                // Each column is saved to its own time-named file before recognition, with
                // callbacks that receive that file name.
                OcrManager.doOcr(Save2DiscUtil.getFilePathWithName(filePath), VerticalOcrCallback(this, filePath), VerticalOcrErrorCallback(this, filePath))
            }
        } else if (msg.what == service.MSG_VERTICAL_TRANSLATE || msg.what == service.MSG_TRANSLATE) {
            val ocrList = ArrayList<String>()
            if (msg.what == service.MSG_TRANSLATE) {
                // The horizontal result is turned into source lines by the service according to
                // the user's settings.
                ocrList.addAll(service.getOcrListFromSetting(service.analyzeItem.ocrResult))
            } else if (msg.what == service.MSG_VERTICAL_TRANSLATE) {
                // With new-line filtering on and more than one column, the columns are joined with
                // no separator into one entry, so ["ab","cd"] becomes ["abcd"]. Otherwise each
                // column stays a separate entry.
                if (SelectControl.isFilterNewLine && service.analyzeItem.verticalOcrList.size > 1) {
                    val sb = StringBuilder()
                    var i = 0
                    val count = service.analyzeItem.verticalOcrList.size
                    while (i < count) {
                        sb.append(service.analyzeItem.verticalOcrList[i])
                        i++
                    }
                    ocrList.add(sb.toString())
                } else {
                    ocrList.addAll(service.analyzeItem.verticalOcrList)
                }
            }
            // translateSrc is replaced, not appended to, so MSG_SUCCESS pairs it only with this
            // request's results.
            service.analyzeItem.translateSrc.clear()
            service.analyzeItem.translateSrc.addAll(ocrList)
            // msg.what is copied because the Looper recycles the Message after handleMessage
            // returns, and the lambda runs later.
            val translateWhat = msg.what
            TranslatorManager.getInstance().translate(service.analyzeItem.translateSrc,
                    FloatWindowService.ocrSrcLanguage,
                    FloatWindowService.translateDstLanguage,
                    { r -> TranslateResultCallback(this, translateWhat)(r.map { it.dst }) },
                    TranslateRetryErrorCallback(this, msg.what))

        } else if (msg.what == service.MSG_TRANSLATE_EDIT) {
            service.floatWindowOpenHelper.startAnim()
            // Marks an analysis as running, which also blocks the fast-mode record info above
            // until success or failure clears it.
            service.analyzeItem.isAnalyze = true
            // A null or empty edited string is reported as a translation error with a fixed error
            // text.
            if (service.analyzeItem.editString == null || service.analyzeItem.editString!!.isEmpty()) {
                service.errorMsg = "编辑到字符串为空"
                sendEmptyMessage(service.MSG_FAIL_TRANSLATE_ERROR)
            } else {
                service.analyzeItem.translateSrc.clear()
                // Each line of the edited text becomes its own source entry, so "a\nb" is
                // translated as ["a","b"].
                service.analyzeItem.translateSrc.addAll(service.analyzeItem.editString!!.split("\n"))
                TranslatorManager.getInstance().translate(service.analyzeItem.translateSrc,
                        FloatWindowService.ocrSrcLanguage,
                        FloatWindowService.translateDstLanguage,
                        { r -> TranslateEmptyCallback(this)(r.map { it.dst }) },
                        TranslateErrorMessageCallback(this))
            }

        } else if (msg.what == service.MSG_SUCCESS) {
            service.analyzeItem.isAnalyze = false
            val result = StringBuilder()
            val resultSrc = StringBuilder()
            val resultDst = StringBuilder()
            // Starts with a new line. Source lines, unless translateOnly is set, and then
            // translations are appended as colored lines.
            var resultSpan: SpannableStringBuilder = SpannableStringBuilder("\n")
            var i = 0
            val countSrc = service.analyzeItem.translateSrc.size
            while (i < countSrc) {
                // result lists all source lines first and then all translations. For sources
                // ["A","B"] and translations ["x","y"] it becomes "A\nB\nx\ny\n".
                result.append(service.analyzeItem.translateSrc[i]).append("\n")
                if (!DiyTranslateResultManager.getConfigInfo().translateOnly) {
                    val temp = SpannableStringBuilder(service.analyzeItem.translateSrc[i] + "\n")
                    val spanColor = ForegroundColorSpan(ColorManager.inputColor)
                    // The span stops one character short, so the trailing new line is not colored.
                    temp.setSpan(spanColor, 0, temp.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    resultSpan.append(temp)
                }
                resultSrc.append(service.analyzeItem.translateSrc[i]).append("\n")
                i++
            }
            i = 0
            val countDst = service.analyzeItem.translateResult.size
            while (i < countDst) {
                // An exception on one translation line is logged and that line is skipped, while
                // the remaining lines are still shown.
                try {
                    val temp = SpannableStringBuilder(service.analyzeItem.translateResult[i]).append("\n")
                    val span = ForegroundColorSpan(ColorManager.outputColor)
                    temp.setSpan(span, 0, temp.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    resultSpan.append(temp)

                    result.append(service.analyzeItem.translateResult[i]).append("\n")
                    resultDst.append(service.analyzeItem.translateResult[i]).append("\n")
                } catch (e: Exception) {
                    XLog.e("Exception$e")
                }

                i++
            }

            // The custom result view is used only when it is enabled and has been set up for the
            // current orientation, vertical or horizontal.
            val isDiyOpen = DiyTranslateResultManager.getConfigInfo().diyOpen && (SystemInfo.isVertical(service.baseContext) && DiyTranslateResultManager.getConfigInfo().verticalSet
                    || !SystemInfo.isVertical(service.baseContext) && DiyTranslateResultManager.getConfigInfo().horizontalSet)
            if (isDiyOpen) {
                if (SystemInfo.isVertical(service.baseContext)) {
                    // Size and padding come from the configuration for the current orientation.
                    service.diyTranslateViewOpenHelper.setWidthAndHeight(DiyTranslateResultManager.getConfigInfo().verticalWidth, DiyTranslateResultManager.getConfigInfo().verticalHeight)
                    service.diyTranslateViewOpenHelper.setPadding(DiyTranslateResultManager.getConfigInfo().verticalPadding)
                } else {
                    service.diyTranslateViewOpenHelper.setWidthAndHeight(DiyTranslateResultManager.getConfigInfo().horizontalWidth, DiyTranslateResultManager.getConfigInfo().horizontalHeight)
                    service.diyTranslateViewOpenHelper.setPadding(DiyTranslateResultManager.getConfigInfo().horizontalPadding)
                }
                service.diyTranslateViewOpenHelper.setBgColor(ColorManager.translateBgColorWithAlpha)
                service.diyTranslateViewOpenHelper.setText(resultSpan)
                // substring drops the final new line from the joined source text before it goes
                // into the edit field.
                service.diyTranslateViewOpenHelper.setEditText(resultSrc.toString().substring(0, resultSrc.length - 1))
                service.diyTranslateViewOpenHelper.setTextSize(FontManager.fontSize.toFloat())
                if (ShowTimeManager.isOpenShowTime()) {
                    // When auto show time is off, 0 is passed as the display time.
                    service.diyTranslateViewOpenHelper.setShowSecond(ShowTimeManager.autoShowTime)
                } else {
                    service.diyTranslateViewOpenHelper.setShowSecond(0)
                }
                service.diyTranslateViewOpenHelper.showView()
            } else {
                service.translateWindowOpenHelper.setBgColor(ColorManager.translateBgColorWithAlpha)
                service.translateWindowOpenHelper.setText(resultSpan)
                service.translateWindowOpenHelper.setEditText(resultSrc.toString().substring(0, resultSrc.length - 1))
                service.translateWindowOpenHelper.setTextSize(FontManager.fontSize.toFloat())
                if (ShowTimeManager.isOpenShowTime()) {
                    service.translateWindowOpenHelper.setShowSecond(ShowTimeManager.autoShowTime)
                } else {
                    service.translateWindowOpenHelper.setShowSecond(0)
                }
                service.translateWindowOpenHelper.showView()
            }

            // Clipboard mode 1 copies the source, 2 the translation and 3 both. Any other mode
            // copies an empty string.
            if (SelectControl.isAutoCopy) {
                var copyContent = ""
                when (SelectControl.clipboardMode) {
                    1 -> copyContent = resultSrc.toString()
                    2 -> copyContent = resultDst.toString()
                    3 -> copyContent = result.toString()
                }
                try {
                    val clipboard = service.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip is labelled with the app name. Clipboard failures are only printed
                    // and do not stop the rest of the success handling.
                    val clip = ClipData.newPlainText(service.getString(R.string.app_name), copyContent)
                    clipboard.setPrimaryClip(clip)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            XLog.e("result =" + result.toString())
            XLog.e("result2 =$resultSpan")

            // With recording on, the crop file at entity.uri is kept as the record's image and the
            // texts are saved into the entity. With recording off, the file is deleted.
            if (RecordManager.isEnableRecord()) {
                //add record to database
                if (service.analyzeItem.bitmap != null) {
                    service.analyzeItem.entity.src = resultSrc.toString()
                    service.analyzeItem.entity.dst = resultDst.toString()
                    service.analyzeItem.entity.result = result.toString()

                    if (service.recordDao != null) {
                        // The insert is skipped when the DAO is null, and also when no bitmap was
                        // captured.
                        service.recordDao!!.insert(service.analyzeItem.entity)
                    }
                }

            } else {
                //clear temp file
                val uri = service.analyzeItem.entity.uri
                if (uri != null && !uri.isEmpty()) {
                    val file = File(uri)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
            //release resource
            service.analyzeItem.entity = RecordEntity()
            service.floatWindowOpenHelper.stopAnim()

        } else if (msg.what == service.MSG_FAIL || msg.what == service.MSG_FAIL_OCR_ERROR || msg.what == service.MSG_FAIL_SELECT_ERROR || msg.what == service.MSG_FAIL_TRANSLATE_ERROR) {
            //clear temp file
            val uri = service.analyzeItem.entity.uri
            if (uri != null && !uri.isEmpty()) {
                val file = File(uri)
                if (file.exists()) {
                    file.delete()
                }
            }

            // In running fast mode, the flag view is shown again after OCR, select or translate
            // errors, but not after plain MSG_FAIL.
            if (TranslateModeControl.translateMode == TranslateModeControl.FAST_MODE && TranslateModeControl.isFastRunning && msg.what != service.MSG_FAIL) {
                service.fastModeFlagViewOpenHelper.showView()
            }

            // A fixed prefix is added to the error text that the OCR and translate error toasts
            // display.
            service.errorMsg = "微信公众号【游戏翻译助手】查找错误原因 ${service.errorMsg}"

            // OCR and translate errors show the error text, select errors show a fixed hint, and
            // plain MSG_FAIL shows no toast.
            if (msg.what == service.MSG_FAIL_OCR_ERROR) {
                //OCR Error
                ToastUtil.makeToast(service.errorMsg)
            } else if (msg.what == service.MSG_FAIL_SELECT_ERROR) {
                //Select Error
                ToastUtil.makeToast(R.string.select_tip)
            } else if (msg.what == service.MSG_FAIL_TRANSLATE_ERROR) {
                //Translate Error
                ToastUtil.makeToast(service.errorMsg)
            }
            // Clearing the flag lets fast mode show record info again on the next
            // MSG_FAST_MODE_FLAG.
            service.analyzeItem.isAnalyze = false
            //no matter what error occurred, stop service anim
            service.floatWindowOpenHelper.stopAnim()
        }
    }
}
