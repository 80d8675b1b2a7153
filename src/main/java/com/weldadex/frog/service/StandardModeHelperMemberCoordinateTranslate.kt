/*
 * Turns a captured screen bitmap into an on-screen translation: it shrinks the image, sends it for
 * coordinate OCR and translation, then shows the result either as a text panel or as rectangles
 * covering the original text. On Android 11 and later the image is scaled and saved as WebP; on
 * older versions it is saved and compressed as a file. Both branches record the ratios of the
 * original size to the uploaded size, so the returned boxes can be placed on the full-size bitmap.
 * When the chosen platform has a matching configured account, customTranslate is set and the
 * recognized lines are translated locally through TranslatorManager before display. Every exit,
 * including early returns and errors, ends in stopAnalyze.
 */
package com.weldadex.frog.service

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.view.Surface
import com.weldadex.frog.R
import com.weldadex.frog.ai.AIConfig
import com.weldadex.frog.api.ApiException
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.custom.CustomTranslate
import com.weldadex.frog.custom.deepseek.DeepSeekTranslate
import com.weldadex.frog.deepl.DeepLTranslate
import com.weldadex.frog.glossary.GlossaryInfoManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.mouse.MouseManager
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.service.api.CoordinateTranslateBean
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.WebPConverter
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.imageFile
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.utils.webpImageFile
import com.weldadex.widget.rect.RectViewInfo
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

//------------------------------------------------- 普通模式-------------------------------------------------
//-------------------------------------------------会员普通坐标翻译-------------------------------------------------
internal suspend fun StandardModeHelper.memberCoordinateTranslateBody(bitmap: Bitmap, forceCoverShow: Boolean) {
    try {
        val name = System.currentTimeMillis().toString()
        // Both branches reassign this file before it is uploaded.
        var compressImageFile = File("")
        // x and y are the original-to-uploaded size ratios passed with the response to
        // getRectListFromRes. For example, a 1080-pixel-wide bitmap uploaded at 540 pixels gives x
        // = 2.0. They stay 1.0 if the compressed file can't be measured.
        var x = 1.0
        var y = 1.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            XLog.e("memberCoordinateTranslate use webp")
            compressImageFile = webpImageFile(name)

            //压缩源图
            val result = Bitmap.createScaledBitmap(bitmap, (bitmap.width * WebPConverter.webpScale).toInt(), (bitmap.height * WebPConverter.webpScale).toInt(), true)

            // Paint the status bar area white
            if (rotation == Surface.ROTATION_0 && TranslateModeControl.translateMode != TranslateModeControl.STANDARD_MODE) {
                // The status bar height is in full-size pixels, so it is scaled like the image.
                // For example, 80 pixels at a scale of 0.5 gives 40 rows. It is then clamped to
                // the image height, so setPixels cannot write past the bottom.
                val statusHeight = (SystemInfo.statusBarHeight * WebPConverter.webpScale).toInt()
                val w = result.width
                val h = statusHeight.coerceAtMost(result.height)
                val pix = IntArray(w * h)
                val color = Color.WHITE
                for (i in 0 until pix.size) {
                    pix[i] = color
                }
                // With a stride of w starting at (0,0), this overwrites rows 0 to h-1 across the
                // full width.
                result.setPixels(pix, 0, w, 0, 0, w, h)
            }

            // The WebP image is exactly the bitmap times webpScale (truncated to whole pixels), so
            // the inverse of the scale is used as the ratio without decoding the file again.
            x = 1.0 / WebPConverter.webpScale
            y = 1.0 / WebPConverter.webpScale
            WebPConverter.saveAsLosslessWebp(result, compressImageFile, WebPConverter.webpQuality)

        } else {
            XLog.e("memberCoordinateTranslate use jpg")
            val imageFile = imageFile(name)
            bitmap.saveToFile(imageFile)
            // getCompressFile may return the same file it was given, so the original is deleted
            // only when a separate compressed file was produced.
            compressImageFile = getCompressFile(imageFile)
            if (compressImageFile.absolutePath != imageFile.absolutePath) {
                imageFile.delete()
            }

            try {
                // Decoding the uploaded file measures its real size. If decoding fails, including
                // when the stream yields no bitmap, the error falls into the empty catch and the
                // ratios stay 1.0.
                val compressBm = FileInputStream(compressImageFile.absolutePath).use { BitmapFactory.decodeStream(it) }
                x = bitmap.width.toDouble() / compressBm.width.toDouble()
                y = bitmap.height.toDouble() / compressBm.height.toDouble()
            } catch (e: Exception) {
            }
        }
        XLog.e("upLoadFile length:${compressImageFile.length() / 1024}  Scale x=$x" + "y=$y")

        val ocr = SelectControl.isFilterNewLine
        val originIndex = ocrLanguage.index
        val toTranslateIndex = translateLanguage.index
        val selectControl = orientation == SCREEN_ORIENTATION_PORTRAIT
        // mirrorInt is 1 only for that exact leftOrRight value and 0 otherwise. It is sent as 0 or
        // 1 to the special request and as a boolean to the normal one.
        val mirrorInt = if (leftOrRight == 11) 1 else 0
        // The OCR platform is always this fixed value, whatever the user has set.
        val hwOffline = MemberPlatform.YOUDAO
        var toTranslatePlatformTmp = translatePlatform
        // The two offline platform choices are replaced with a fixed online platform before any
        // request is built.
        if (toTranslatePlatformTmp == MemberPlatform.GOOGLE_OFFLINE || toTranslatePlatformTmp == MemberPlatform.HW_OFFLINE)
            toTranslatePlatformTmp = MemberPlatform.BAIDUMT
        XLog.e("user member coordinate online ocr=${hwOffline.desc} translate =${toTranslatePlatformTmp.desc}")
        var customTranslate = false



        // Each branch needs both the matching platform and a stored account. It configures that
        // translator's shared instance and installs it in TranslatorManager, and this choice stays
        // in effect after the call returns.
        if (toTranslatePlatformTmp == MemberPlatform.DEEPL && ConfigUtil.deepLTranslateAccount != null) {
            customTranslate = true
            ConfigUtil.deepLTranslateAccount?.let {
                DeepLTranslate.instance.setSecretAndPro(it.secret, it.pro)
                TranslatorManager.instance.setTranslator(DeepLTranslate.instance)
            }
        } else if (toTranslatePlatformTmp == MemberPlatform.CUSTOM && ConfigUtil.customTranslateAccount != null) {
            customTranslate = true
            ConfigUtil.customTranslateAccount?.let {
                CustomTranslate.instance.setCustomInfo(it.url, it.key, it.model)
                TranslatorManager.instance.setTranslator(CustomTranslate.instance)
            }
        } else if (toTranslatePlatformTmp == MemberPlatform.DEEP_SEEK && ConfigUtil.deepSeekAccount != null) {
            customTranslate = true
            ConfigUtil.deepSeekAccount?.let {
                DeepSeekTranslate.instance.setDeepSeekInfo(it.key, it.prompt)
                TranslatorManager.instance.setTranslator(DeepSeekTranslate.instance)
            }
        }

        // The prompt stays empty unless AI mode is on and the prompt has a category.
        var promptJson = ""
        if (AIConfig.aiModeOpen && AIConfig.aiPrompt.category.isNotEmpty()) {
            promptJson = AIConfig.aiPrompt.toJson()
        }

        val t1 = System.currentTimeMillis()
        // This list goes to requestCoordinateTranslate and later to convertAngelModel along with
        // the cover list.
        val setTmp = ArrayList<RectViewInfo>()

        // useSpecial is a one-shot path: it shows rectangles with only their geometry and
        // background color, clears the flag and returns, and the finally block still calls
        // stopAnalyze.
        if (useSpecial) {
            translateApiService.coordinateTranslateOCR(originIndex, toTranslateIndex, if (mirrorInt == 0) 0 else 1, if (!selectControl) 0 else 1, ocr, toTranslatePlatformTmp, hwOffline, compressImageFile, onlyOcr = customTranslate, filterMark = SelectControl.waterMarkOpen, mark = SelectControl.waterMarkContent, mode = TranslateModeControl.translateMode, aip = promptJson, glossaryId = GlossaryInfoManager.getInUseID(), degree = rotation).apply {
                // Boxes are mapped back to bitmap coordinates with the same x and y ratios as the
                // normal path.
                val mlOcrList = getRectListFromResOCR(this, x, y)
                val tmp = ArrayList<RectViewInfo>().apply {
                    mlOcrList.forEach {
                        RectViewInfo().apply {
                            rect.set(it.rect)
                            bgColor = it.bgColor
                        }.run { add(this) }
                    }
                }
                rectViewOpenHelper.showView(tmp, true, SettingValueHelper.textStrokeConfig)
                useSpecial = false
                return
            }
        }

        // coroutineScope returns only after any child coroutines started inside it finish. If the
        // request is cancelled, the CancellationException reaches the matching catch below.
        val coordinateTranslate: CoordinateTranslateBean = coroutineScope {
            requestCoordinateTranslate(compressImageFile, bitmap, originIndex, toTranslateIndex, mirrorInt == 0, !selectControl, toTranslatePlatformTmp, hwOffline, customTranslate, ocr, promptJson, setTmp)
        }
        XLog.e("coordinateTranslate ust time:" + (System.currentTimeMillis() - t1))
        // Usage is recorded only after the request returns successfully.
        MouseManager.useAndSave()
        XLog.e("coordinateTranslate rsp=$coordinateTranslate")
        setEntityInfo(imgPath = compressImageFile.absolutePath)
        // Panel display is used unless the float type is COVER or the caller forces cover display.
        if (floatShowType != FloatShowType.COVER.type && !forceCoverShow) {
            val list = arrayListOf<String>()
            val listDest = arrayListOf<String>()
            // Source lines and translated lines are collected separately, skipping empty ones, so
            // the two lists can differ in length when only one side of a line is empty.
            coordinateTranslate.regions?.forEach { region ->
                region.lines?.forEach { line ->
                    if (!line.text.isNullOrEmpty()) {
                        list.add(line.text)
                    }
                    if (!line.translateText.isNullOrEmpty()) {
                        listDest.add(line.translateText)
                    }
                }
            }
            // Local translation results are appended after any translations the server already
            // returned in listDest. The return still lets the finally block run.
            if (customTranslate) {
                TranslatorManager.instance.translate(list, ocrLanguage, translateLanguage, {
                    for (i in it.indices) {
                        listDest.add(it[i].dst)
                    }
                    showTranslate(list, replaceResultList(listDest))
                }, {
                    showErrorInfo("微信公众号【示例账号】查找错误原因，识别 $it")
                })
                return
            } else {
                showTranslate(list, replaceResultList(listDest))
            }
        } else {
            // Cover mode builds one view per returned rectangle, using the current text color,
            // size and background color settings.
            val newList = getRectListFromRes(coordinateTranslate, x, y)
            val list = ArrayList<RectViewInfo>()
            val color = SettingValueHelper.translateColor
            val sizes = SettingValueHelper.textSize
            val bgColor = SettingValueHelper.bgWithAlpha
            val builder = StringBuilder()
            for (rect in newList) {
                val ocr = RectViewInfo()
                // All destination pieces of a rectangle are joined without separators into a
                // single cover string.
                builder.apply {
                    rect.destList.forEach {
                        append(it)
                    }
                }
                ocr.rect.set(rect.rect)
                ocr.textColor = color
                ocr.textSize = sizes
                ocr.bgColor = bgColor
                ocr.text = builder.toString()
                ocr.srcText = rect.text
                ocr.supportVertical = rect.showVertical
                list.add(ocr)
                // The builder is cleared after each rectangle so its text does not carry into the
                // next one.
                builder.clear()
            }

            if (customTranslate) {
                val query = ArrayList<String>()
                list.forEach { query.add(it.srcText) }
                // A translation is matched back to a cover by exact source text, and the first
                // match wins. Covers with no match keep the server's text, and covers with
                // duplicate source text all get the same translation.
                TranslatorManager.instance.translate(query, ocrLanguage, translateLanguage, { result ->
                    for (i in list.indices) {
                        for (j in result.indices) {
                            if (list[i].srcText == result[j].src) {
                                list[i].text = result[j].dst
                                break
                            }
                        }
                    }
                    // The angle conversion runs before the covers are shown. The rectangle info is
                    // saved after they are shown, in both the local and server branches.
                    convertAngelModel(list, setTmp)
                    showCoverView(list, bitmap, floatWindowOpenHelper.getCurrentX(), floatWindowOpenHelper.getCurrentY())
                    saveAndCopyRectInfo(newList)
                }, {
                    showErrorInfo("微信公众号【示例账号】查找错误原因，识别 $it")
                })
                return
            } else {
                convertAngelModel(list, setTmp)
                showCoverView(list, bitmap, floatWindowOpenHelper.getCurrentX(), floatWindowOpenHelper.getCurrentY())
                saveAndCopyRectInfo(newList)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is only logged, so no error message appears, but stopAnalyze still runs.
        XLog.e("CancellationException")
    } catch (e: Exception) {
        // Error code 1002 is handled by membership state. A super member is re-checked, marked as
        // used up for today and shown a silent tip. Other users are sent to the open-home route if
        // they have remaining count, or shown the empty-payment tip otherwise.
        if (e is ApiException && e.errorCode == 1002L) {
            if (AppUserInfoManager.isSuperMember()) {
                AppUserInfoManager.checkUserMember()
                MouseManager.setTodayUseUp()
                showErrorInfo(getString(R.string.pay_empty_tip_silent))
            } else {
                if (AppUserInfoManager.hasRemainCount()) {
                    RouterManager.goOpenHome(1)
                } else {
                    showErrorInfo(getString(R.string.pay_empty_tip))
                }
            }
        } else if (e is ApiException && (e.errorCode == 1007L || e.errorCode == 1008L)) {
            // Error codes 1007 and 1008 both show the empty-content message. Any other exception
            // shows the generic message with the exception text.
            showErrorInfo(getString(R.string.ocr_empty_content))
        } else {
            showErrorInfo("微信公众号【示例账号】查找错误原因，识别 $e")
        }
        e.printStackTrace()
    } finally {
        // Because this runs in finally, stopAnalyze is reached after every return above, after
        // caught errors and after cancellation.
        stopAnalyze()
    }
}
//-------------------------------------------------会员普通坐标翻译-------------------------------------------------
