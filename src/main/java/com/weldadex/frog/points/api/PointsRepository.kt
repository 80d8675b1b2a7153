/*
 * Wraps PointsApi so that callers do not build requests themselves. Read calls are passed through
 * handleNullable, and callers receive whatever it yields: TaskBean? in getTaskInfo's case. Write
 * calls put their arguments into a HashMap body and return the raw HttpResponse for the caller to
 * inspect. The image upload wraps a file as a single multipart form part and unwraps the result
 * through handleNonNull.
 */
package com.weldadex.frog.points.api

import com.weldadex.frog.api.HttpResponse
import com.weldadex.frog.api.handleNonNull
import com.weldadex.frog.api.handleNullable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PointsRepository(val api: PointsApi) {
    suspend fun getGoldInfo() = handleNullable(api.getGoldInfo())

    /**
     * The invite code goes into the body under the key "code", the same key that
     * consumeExchangeCode uses.
     */
    suspend fun addInviteCode(code: String): HttpResponse<Any> {
        val param = HashMap<String, Any>().apply {
            put("code", code)
        }
        return api.inviteUser(param)
    }

    suspend fun getGoldList() = handleNullable(api.getGoldList())

    suspend fun getRewardProductList() = handleNullable(api.getRewardProductList())

    suspend fun getExchangeList() = handleNullable(api.getExchangeList())

    suspend fun exchange(productId: Int): HttpResponse<Any> {
        val param = HashMap<String, Any>().apply {
            put("id", productId)
        }
        return api.exchange(param)
    }

    suspend fun consumeExchangeCode(code: String): HttpResponse<Any> {
        val param = HashMap<String, Any>().apply {
            put("code", code)
        }
        return api.consumeExchangeCode(param)
    }

    suspend fun uploadFile(imageFile: File): String? {
        return handleNonNull(
            MultipartBody.Builder()
                .setType(MultipartBody.FORM) //表单类型
                .addFormDataPart(
                    "file", imageFile.name,
                    imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
                .build().parts.let {
                    api.uploadImageForCheck(it)
                }
        )
    }

    suspend fun getTaskInfo(channel: String, region: Int): TaskBean? {
        return handleNullable(api.getTaskList(channel, region))
    }

    /**
     * taskId is always sent. content and img are added only when they are non-null, so a null
     * argument leaves that key out of the body rather than sending a null value.
     */
    suspend fun submitTask(taskId: Long, content: String?, imgUrl: String?): HttpResponse<Any> {
        val param = HashMap<String, Any>().apply {
            put("taskId", taskId)
            content?.let {
                put("content", content)
            }
            imgUrl?.let {
                put("img", it)
            }

        }
        return api.submitTask(param)
    }
}
