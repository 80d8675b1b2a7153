/*
 * Holds one shared Gson instance for the app's JSON conversions. Both fromJson overloads print the
 * trace and return null on malformed JSON; other exceptions reach the caller.
 */
package com.weldadex.frog.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * json转换工具
 */
object GsonUtil {
    private val gson = Gson()

    fun toJson(obj: Any): String = gson.toJson(obj)

    fun <T> fromJson(jsonString: String, tClass: Class<T>): T? {
        return try {
            gson.fromJson(jsonString, tClass)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Use this overload for generic types whose type arguments must survive parsing.
     */
    fun <T> fromJson(jsonString: String, typeOfT: Type): T? {
        return try {
            gson.fromJson(jsonString, typeOfT)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }
}
