/*
 * Turns translation and OCR arguments into multipart form fields and sends them through
 * TranslateApi. Each repository method turns its scalar arguments into text bodies and
 * Base64-encodes the aip string. It attaches an optional image file as an "img" part and passes
 * everything to the matching TranslateApi method. The API result goes through handleNonNull, whose
 * value the method returns. The repository holds no state beyond the api reference, so the calls
 * can be made in any order.
 */
package com.weldadex.frog.service.api

import android.util.Base64
import com.weldadex.frog.api.handleNonNull
import com.weldadex.frog.member.MemberPlatform
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The api instance is taken from the caller; every method here forwards to it and adds no caching
 * or retries of its own.
 */
class TranslateRepository(val api: TranslateApi) {

    /**
     * The language arguments are nullable, and calling toString on a null Int gives the text
     * "null". If ocrLang is left at its default, that text is what goes into the field.
     */
    suspend fun translateImageSV1(
        ocrLang: Int? = null,
        dstLang: Int? = null,
        filterLine: Boolean = false,
        translateType: MemberPlatform,
        ocrType: MemberPlatform,
        aip: String,
        glossaryId: Long,
        file: File? = null
    ): TranslateResponseBean {
        // The bodies are passed by position, and almost all share the RequestBody type. Swapping
        // two lines would still compile but would send a value under the wrong field, so the order
        // must match TranslateApi's parameter list.
        return handleNonNull(
            api.translateImageSV1(
                ocrLang.toString().toRequestBody(MultipartBody.FORM),
                dstLang.toString().toRequestBody(MultipartBody.FORM),
                filterLine.toString().toRequestBody(MultipartBody.FORM),
                translateType.type.toString().toRequestBody(MultipartBody.FORM),
                ocrType.type.toString().toRequestBody(MultipartBody.FORM),
                aip.toByteArray().run {
                    // aip is turned into bytes with Kotlin's default UTF-8 and then Base64-encoded
                    // without line breaks. For example, "ab" becomes "YWI=", a single line that is
                    // safe to put in a form field.
                    Base64.encodeToString(this, Base64.NO_WRAP)
                }.toRequestBody(MultipartBody.FORM),
                glossaryId.toString().toRequestBody(MultipartBody.FORM),
                file?.let {
                    // The part is named "img" and uses the file's own name as its filename. When
                    // file is null, the whole part is null and no part is built.
                    MultipartBody.Part.createFormData(
                        "img",
                        it.name,
                        it.asRequestBody(MultipartBody.FORM)
                    )
                }
            )
        )
    }

    /**
     * This method sends the same fields as translateImageSV1 plus seq, ocrDir and onlyOcr. Here
     * both languages are required, so "null" can never be sent for them.
     */
    suspend fun translateImageByGas(
        ocrLang: Int,
        dstLang: Int,
        seq: Int,
        ocrDir: Int,
        filterLine: Boolean,
        translateType: MemberPlatform,
        ocrType: MemberPlatform,
        onlyOcr: Boolean,
        aip: String,
        glossaryId: Long,
        file: File? = null
    ): TranslateResponseBean {
        return handleNonNull(
            api.translateImageByGas(
                ocrLang.toString().toRequestBody(MultipartBody.FORM),
                dstLang.toString().toRequestBody(MultipartBody.FORM),
                seq.toString().toRequestBody(MultipartBody.FORM),
                ocrDir.toString().toRequestBody(MultipartBody.FORM),
                filterLine.toString().toRequestBody(MultipartBody.FORM),
                translateType.type.toString().toRequestBody(MultipartBody.FORM),
                ocrType.type.toString().toRequestBody(MultipartBody.FORM),
                onlyOcr.toString().toRequestBody(MultipartBody.FORM),
                aip.toByteArray().run {
                    // The encoding is the same as in translateImageSV1, so the server receives aip
                    // in the same form from both calls.
                    Base64.encodeToString(this, Base64.NO_WRAP)
                }.toRequestBody(MultipartBody.FORM),
                glossaryId.toString().toRequestBody(MultipartBody.FORM),
                file?.let {
                    MultipartBody.Part.createFormData(
                        "img",
                        it.name,
                        it.asRequestBody(MultipartBody.FORM)
                    )
                }
            )
        )
    }

    /**
     * The image can come from three optional sources: file, url and text. Each one that is null is
     * passed on as null, not as the text "null". mark defaults to an empty string, which is still
     * sent as an empty body.
     */
    suspend fun coordinateTranslate(
        ocrLang: Int,
        dstLang: Int,
        seq: Int,
        ocrDir: Int,
        filterLine: Boolean,
        translateType: MemberPlatform,
        ocrType: MemberPlatform,
        file: File? = null,
        url: String? = null,
        text: String? = null,
        onlyOcr: Boolean = false,
        filterMark: Boolean = false,
        mark: String = "",
        mode: Int,
        aip: String,
        glossaryId: Long,
        degree: Int,
    ): CoordinateTranslateBean {
        // The mode body is built with a null media type, unlike the FORM type used for the other
        // fields.
        return handleNonNull(
            api.coordinateTranslate(
                ocrLang.toString().toRequestBody(MultipartBody.FORM),
                dstLang.toString().toRequestBody(MultipartBody.FORM),
                seq.toString().toRequestBody(MultipartBody.FORM),
                ocrDir.toString().toRequestBody(MultipartBody.FORM),
                filterLine.toString().toRequestBody(MultipartBody.FORM),
                translateType.type.toString().toRequestBody(MultipartBody.FORM),
                ocrType.type.toString().toRequestBody(MultipartBody.FORM),
                url?.toRequestBody(MultipartBody.FORM),
                text?.toRequestBody(MultipartBody.FORM),
                file?.let {
                    // The image is attached between text and onlyOcr, following the positional
                    // order the API expects.
                    MultipartBody.Part.createFormData(
                        "img",
                        it.name,
                        it.asRequestBody(MultipartBody.FORM)
                    )
                },
                onlyOcr.toString().toRequestBody(MultipartBody.FORM),
                filterMark.toString().toRequestBody(MultipartBody.FORM),
                mark.toRequestBody(MultipartBody.FORM),
                mode.toString().toRequestBody(null),
                aip.toByteArray().run {
                    Base64.encodeToString(this, Base64.NO_WRAP)
                }.toRequestBody(MultipartBody.FORM),
                glossaryId.toString().toRequestBody(MultipartBody.FORM),
                degree.toString().toRequestBody(MultipartBody.FORM)
            )
        )
    }

    /**
     * The argument mapping is the same as in coordinateTranslate, field for field. Only the API
     * method called is different, so any change to one mapping must be copied to the other.
     */
    suspend fun coordinateTranslateOCR(
        ocrLang: Int,
        dstLang: Int,
        seq: Int,
        ocrDir: Int,
        filterLine: Boolean,
        translateType: MemberPlatform,
        ocrType: MemberPlatform,
        file: File? = null,
        url: String? = null,
        text: String? = null,
        onlyOcr: Boolean = false,
        filterMark: Boolean = false,
        mark: String = "",
        mode: Int,
        aip: String,
        glossaryId: Long,
        degree: Int
    ): CoordinateTranslateBean {
        return handleNonNull(
            api.coordinateTranslateOCR(
                ocrLang.toString().toRequestBody(MultipartBody.FORM),
                dstLang.toString().toRequestBody(MultipartBody.FORM),
                seq.toString().toRequestBody(MultipartBody.FORM),
                ocrDir.toString().toRequestBody(MultipartBody.FORM),
                filterLine.toString().toRequestBody(MultipartBody.FORM),
                translateType.type.toString().toRequestBody(MultipartBody.FORM),
                ocrType.type.toString().toRequestBody(MultipartBody.FORM),
                url?.toRequestBody(MultipartBody.FORM),
                text?.toRequestBody(MultipartBody.FORM),
                file?.let {
                    MultipartBody.Part.createFormData(
                        "img",
                        it.name,
                        it.asRequestBody(MultipartBody.FORM)
                    )
                },
                onlyOcr.toString().toRequestBody(MultipartBody.FORM),
                filterMark.toString().toRequestBody(MultipartBody.FORM),
                mark.toRequestBody(MultipartBody.FORM),
                mode.toString().toRequestBody(null),
                aip.toByteArray().run {
                    // aip is encoded here exactly as in the other three methods, and glossaryId
                    // and degree follow it in that order.
                    Base64.encodeToString(this, Base64.NO_WRAP)
                }.toRequestBody(MultipartBody.FORM),
                glossaryId.toString().toRequestBody(MultipartBody.FORM),
                degree.toString().toRequestBody(MultipartBody.FORM)
            )
        )
    }

}
