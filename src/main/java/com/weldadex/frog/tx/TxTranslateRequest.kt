/*
 * Carries the fields of a batch translation request; translate serialises it to JSON as the signed
 * body, and toMap flattens the same fields into string entries.
 */
package com.weldadex.frog.tx

import java.util.HashMap
import java.util.Locale

class TxTranslateRequest {
    var SourceTextList: List<String>? = null // 需要翻译的文本内容
        set(value) {
            field = value;
        }
    var Source: String = ""// 源语言
    var Target: String = ""// 目标语言
    var ProjectId: Long = 0// 项目ID
    var UntranslatedText: String? = null

    fun toMap(map: HashMap<String, String>, prefix: String) {
        // Converting the list with toString gives text like "[a, b]", or "null" when no list is
        // set.
        setParamSimple(map, prefix + "SourceTextList", SourceTextList.toString());
        this.setParamSimple(map, prefix + "Source", this.Source);
        this.setParamSimple(map, prefix + "Target", this.Target);
        this.setParamSimple(map, prefix + "ProjectId", ProjectId.toString());
        this.setParamSimple(map, prefix + "UntranslatedText", this.UntranslatedText ?: "");
    }


    fun setParamSimple(
        map: HashMap<String, String>,
        key: String,
        value: String
    ) {
        // Uppercases the first character and turns underscores into dots, so "source_list" becomes
        // "Source.list"; an empty key would throw on substring.
        val first = key.substring(0, 1).uppercase(Locale.getDefault())
        val rest = key.substring(1)
        val newKey = (first + rest).replace("_", ".")
        map.put(newKey, value)
    }
}
