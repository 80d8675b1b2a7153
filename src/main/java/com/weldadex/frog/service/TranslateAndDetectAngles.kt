/*
 * Extends StandardModeHelper with one step: the coordinate translation request goes to the IO
 * dispatcher and bitmap angle recognition to the Default dispatcher, both started in the caller's
 * scope before either is awaited. Results are handed back through the Ref holders instead of a
 * return value: rsp receives the translation response, and textAngleList receives the angle list
 * that angleDetector builds from the recognition result.
 */
package com.weldadex.frog.service

import android.graphics.Bitmap

import com.weldadex.frog.glossary.GlossaryInfoManager
import com.weldadex.frog.google.TextAngleModel
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.service.api.CoordinateTranslateBean
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.TranslateModeControl

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Runs the network translation and the local OCR angle detection concurrently

suspend fun StandardModeHelper.translateAndDetectAngles(
    scope: CoroutineScope,
    rsp: Ref.ObjectRef<CoordinateTranslateBean>,
    textAngleList: Ref.ObjectRef<List<TextAngleModel>>,
    ocrLang: Int,
    dstLang: Int,
    ltr: Boolean,
    horizontal: Boolean,
    filterNewLine: Boolean,
    translatePlatform: Ref.ObjectRef<MemberPlatform>,
    ocrPlatform: MemberPlatform,
    upLoadFile: Ref.ObjectRef<File>,
    useThirdTranslate: Ref.BooleanRef,
    aip: Ref.ObjectRef<String?>,
    bitmap: Bitmap,
) {

    val deferredNetWork = scope.async(Dispatchers.IO) {
        // ltr and horizontal are sent inverted as ints, so false becomes 1 and true becomes 0.
        translateApiService.coordinateTranslate(
            ocrLang, dstLang, if (!ltr) 1 else 0, if (!horizontal) 1 else 0, filterNewLine,
            translatePlatform.element, ocrPlatform, upLoadFile.element, null, null,
            useThirdTranslate.element, SelectControl.waterMarkOpen, SelectControl.waterMarkContent,
            TranslateModeControl.translateMode, aip.element, GlossaryInfoManager.inUseID, rotation
        )
    }

    val deferredOcr = scope.async(Dispatchers.Default) {
        angleDetector.recognizeReceipt(bitmap, ocrLanguage)
    }

    // If the network call fails, the error is rethrown here, so textAngleList is not updated.
    rsp.element = deferredNetWork.await()
    val textInfo = deferredOcr.await()
    textAngleList.element = angleDetector.getAngleList(textInfo)

}
