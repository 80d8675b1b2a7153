package com.weldadex.frog.pay.model

class PayNormalHeadVhModel : IPayVhModelType {
    /**
     * This fixed default name shows until another name is assigned.
     */
    var name: String = "游客"
    var timeDesc: String = ""
    var icon: String = ""
}
