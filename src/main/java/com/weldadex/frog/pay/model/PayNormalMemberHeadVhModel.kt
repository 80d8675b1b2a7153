package com.weldadex.frog.pay.model

/**
 * All fields are display strings and stay empty until filled.
 */
class PayNormalMemberHeadVhModel : IPayVhModelType {
    var icon: String = ""
    var expiredTime: String = ""
    var gasLeft: String = ""
}
