/*
 * Recognizer base class that also requires a setter for the result and error callback.
 */
package com.weldadex.frog.asr

abstract class AbsAsrClient : IAsrRecognizer {
    abstract fun setCallback(callback: IAsrRecognizer.IRecognizerCallback)
}
