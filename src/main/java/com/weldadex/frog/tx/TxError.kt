/*
 * Holds the error code and message a failed translation response may carry.
 */
package com.weldadex.frog.tx

class TxError(val Code: String?, val Message: String?) {
}
