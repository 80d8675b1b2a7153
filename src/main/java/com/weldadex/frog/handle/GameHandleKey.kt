/*
 * Simulated keys pairing a key code with a label; INVALID uses -1.
 */
package com.weldadex.frog.handle

/**
 *模拟按键
 */
enum class GameHandleKey(val code:Int,val desc:String){
    INVALID(-1,"无效按键"),
    BUTTON_X(99,"X按键"),
    BUTTON_Y(100,"Y按键"),
    BUTTON_R1(103,"右上按钮"),
    BUTTON_L1(102,"左上按钮")
}
