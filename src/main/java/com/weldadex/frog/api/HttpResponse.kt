package com.weldadex.frog.api

/**
 * The backend's envelope: code 0 is success, any other code is an error whose text is in error.
 */
data class HttpResponse<T>(
    val code: Long = 0,
    val error: String? = null,
    val data: T? = null
)

class ApiException(val errorCode: Long, message: String?) : Exception(message)

/**
 * The data of a successful response; an error code, or no data, throws ApiException.
 */
fun <T> HttpResponse<T>.handleNonNull(): T {
    if (code != 0L || data == null) {
        throw ApiException(code, error)
    }
    return data
}

/**
 * Like handleNonNull, but a successful response may carry no data.
 */
fun <T> HttpResponse<T>.handleNullable(): T? {
    if (code != 0L) {
        throw ApiException(code, error)
    }
    return data
}

/** Call form used by some repositories: handleNonNull(response). */
@JvmName("handleNonNullOf")
fun <T> handleNonNull(response: HttpResponse<T>): T = response.handleNonNull()

@JvmName("handleNullableOf")
fun <T> handleNullable(response: HttpResponse<T>): T? = response.handleNullable()
