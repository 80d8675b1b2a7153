/*
 * Turns a captured screen bitmap into source and translated text lines by uploading it to the
 * translation API with Baidu as the OCR platform. The bitmap is first written to disk: as a scaled
 * lossless WebP on Android 11 and above, or otherwise as a saved image passed through
 * getCompressFile. That file, the language indexes, the translation platform, an optional AI
 * prompt and the glossary id go to translateImageSV1. The returned source lines get the filter and
 * replace words, and the translated lines go through replaceResultList, before showTranslate.
 * Failures become user messages, and stopAnalyze runs on every exit path.
 */
package com.weldadex.frog.service

import android.graphics.Bitmap
import com.weldadex.frog.ai.AIConfig
import com.weldadex.frog.api.ApiException
import com.weldadex.frog.glossary.GlossaryInfoManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.mouse.MouseManager
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.WebPConverter
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.R

/**
 * Because this is a suspend function, cancellation is rethrown in the catch instead of being shown
 * as an error, and the finally block still runs.
 */
internal suspend fun StandardModeHelper.ocrMemberBaiduTask(bitmap: Bitmap) {
        try {
        val srcList = ArrayList<String>()
        val dstList = ArrayList<String>()

        //解析图片
        val time = System.currentTimeMillis().toString()
        // Only the WebP branch scales the image: with a webpScale of 0.5, a 1080x2400 capture is
        // saved as 540x1200, while older versions keep full size and depend on compression.
        var imageFile = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            XLog.e("ocrMemberBaidu use webp")
            var webpImageFile = com.weldadex.frog.utils.webpImageFile(time)
            var outBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * WebPConverter.webpScale).toInt(),
                (bitmap.height * WebPConverter.webpScale).toInt(), true
            )
            WebPConverter.saveAsLosslessWebp(outBitmap, webpImageFile,
                WebPConverter.webpQuality)
            webpImageFile
        } else {
            XLog.e("ocrMemberBaidu use jpg")
            var defaultImageFile = com.weldadex.frog.utils.imageFile(time)
            bitmap.saveToFile(defaultImageFile)
            // getCompressFile may hand back the same file, so the original is deleted only when
            // the paths differ, and the file that is returned is never removed.
            var compressFile = getCompressFile(defaultImageFile)
            //delete first image file
            if(compressFile.absolutePath!=defaultImageFile.absolutePath)
            {
                defaultImageFile.delete()
            }
            compressFile
        }

            // The size is logged in whole kilobytes because of integer division, so a 900-byte
            // file logs as 0.
            XLog.e("ocrMemberBaidu fileLength:${imageFile.length()/1024}")
            val ocrLanguageSign = ocrLanguage.index
            val translateLanguageSign = translateLanguage.index
            val ocrPlatform = MemberPlatform.BAIDU
            var translatePlatform = this.translatePlatform

            // 离线翻译平台改用百度在线翻译
            when (translatePlatform) {
                MemberPlatform.GOOGLE_OFFLINE -> {
                    translatePlatform = MemberPlatform.BAIDUMT
                }
                MemberPlatform.HW_OFFLINE -> {
                    translatePlatform = MemberPlatform.BAIDUMT
                }
                else -> {
                }
            }
            XLog.e("user member normal online ocr=${ocrPlatform.desc} translate =${translatePlatform.desc}")
            // The prompt JSON is sent only when AI mode is on and the prompt has a non-empty
            // category; otherwise an empty string is sent.
            val gptPrompt = if (AIConfig.aiModeOpen && AIConfig.aiPrompt.category.isNotEmpty()) {
                AIConfig.aiPrompt.toJson()
            } else {
                ""
            }
            val filterNewLine = SelectControl.isFilterNewLine
            val glossaryId = GlossaryInfoManager.getInUseID()

            val translateWordBean = translateApiService.translateImageSV1(
                ocrLanguageSign,
                translateLanguageSign,
                filterNewLine,
                translatePlatform,
                ocrPlatform,
                gptPrompt,
                glossaryId,
                imageFile
            )

            // This is reached only when translateImageSV1 returns without throwing.
            MouseManager.useAndSave()
            XLog.e("translate result: $translateWordBean")
            // Null lists and entries with null words are skipped, so srcList and dstList can end
            // up with different lengths.
            translateWordBean.srcList?.forEach {
                val src = it.words
                if (src != null) {
                    srcList.add(src)
                }
            }
            translateWordBean.dstList?.forEach {
                val dst = it.words
                if (dst != null) {
                    dstList.add(dst)
                }
            }
            // The entity records the path of the file that was actually uploaded, either the WebP
            // or the compressed image.
            setEntityInfo(imgPath = imageFile.absolutePath)

            val newSrcList = ArrayList<String>()
            // Filtering runs before replacing, so order matters: with filter "ab" and replacement
            // "abc"->"x", the line "abc" becomes "c", not "x".
            srcList.forEach {
                var result = it
                //处理过滤词汇
                filterWords?.list?.forEach {
                    result = result.replace(it, "")
                }
                //处理替换词汇
                replaceWords?.list?.forEach {
                    result =
                        result.replace(it.srcWord, it.dstWord)
                }

                newSrcList.add(result)
            }
            // Translated lines skip the filter and replace lists here and are handled by
            // replaceResultList.
            val newDstList = replaceResultList(dstList)
            showTranslate(newSrcList, newDstList)
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            XLog.e("translate failed: $e")
            // For error 1002, pay-only accounts and super members get a refresh of their
            // membership, today marked as used up and a fixed tip. Other users see the server's
            // own message, or an empty one if it has none.
            if (e is ApiException && e.errorCode == 1002L) {
                if (SettingValueHelper.accountType == AccountOrderType.ONLY_PAY_ACCOUNT
                    || AppUserInfoManager.isSuperMember()
                ) {
                    //更新用户等级信息
                    AppUserInfoManager.checkUserMember()
                    MouseManager.setTodayUseUp()
                    showErrorInfo(getString(R.string.pay_empty_tip_silent))
                } else {
                    showErrorInfo(e.message ?: "")
                }
            } else if (e is ApiException && (e.errorCode == 1007L || e.errorCode == 1008L)) {
                showErrorInfo(getString(R.string.ocr_empty_content))
            } else {
                // Any other exception shows a fixed help message followed by the exception text.
                showErrorInfo("微信公众号【示例账号】查找错误原因，识别 $e")
            }
        } finally {
            stopAnalyze()
        }
}
