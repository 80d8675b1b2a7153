/*
 * Carries the string t nested under TaobaoBean.data; defaults to null.
 */
package com.weldadex.frog.time

class TaobaoData(
        val t: String? = null
)
