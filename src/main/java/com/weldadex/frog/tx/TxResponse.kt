/*
 * Mirrors the inner Response object; field names and capitals match its JSON keys.
 */
package com.weldadex.frog.tx

class TxResponse(
    val RequestId: String?, val Source: String?, val Target: String?, val TargetText: String?,
    val TargetTextList: List<String>?, val Error: TxError?
) {

}
