/*
 * Callback interface that hands a copied, possibly null string to its implementer.
 */
package com.weldadex.binding

interface TextCopyListener {
    /**
     * 复制字符串回调
     */
    fun onCopyClick(copyStr: String?)
}
