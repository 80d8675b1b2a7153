/*
 * Key handler that stores each key-down's code in a shared Compose int state.
 */
package com.weldadex.frog.handle.cp

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.key.KeyEvent

class KeyCodeCapture(
    private val currentKeyCode: MutableIntState
) : Function1<KeyEvent, Boolean> {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeEvent = keyEvent.nativeKeyEvent;
        // 只记录按下事件
        if (nativeEvent.action != 0) {
            // Key-up and other actions return false, so the event is left unconsumed.
            return false;
        }
        this.currentKeyCode.intValue = nativeEvent.keyCode;
        return true;
    }
}
