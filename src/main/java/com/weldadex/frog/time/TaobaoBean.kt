/*
 * Response body for getTaobaoTime; data defaults to null.
 */
package com.weldadex.frog.time

class TaobaoBean(
        val data: TaobaoData? = null
)
