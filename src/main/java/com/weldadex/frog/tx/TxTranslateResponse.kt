/*
 * Outer JSON wrapper; its single Response object holds the translation result.
 */
package com.weldadex.frog.tx

class TxTranslateResponse(val Response: TxResponse?) {}
