package com.weldadex.frog.handle

/**
 *模拟按键配置
 */
class GameHandleConfig {
    /**
     *是否开启模拟按键
     */
    var open: Boolean = false
    /**
     *按键码-点赞
     */
    var shortCode: Int = GameHandleKey.INVALID.code

    /**
     *按键码-点赞开关
     */
    var shortSwitch = false

    /**
     *按键码-不喜欢
     */
    var dismissCode: Int = GameHandleKey.INVALID.code


    /**
     *按键码-不喜欢开关
     */
    var dismissSwitch = false
}
