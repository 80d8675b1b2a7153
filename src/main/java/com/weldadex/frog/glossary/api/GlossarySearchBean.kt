/*
 * A market glossary from search or the recent list. Every parameter has a default, so Kotlin emits
 * a no-arg constructor and Gson keeps these defaults for fields missing from the JSON.
 */
package com.weldadex.frog.glossary.api

import androidx.annotation.Keep

@Keep
class GlossarySearchBean(
    val id: Long = 0L,
    val userName: String = "",
    val source: String = "",
    val createTime: String = "",
    val langFrom: Int = 0,
    val langTo: Int = 0
)
