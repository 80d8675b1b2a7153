/*
 * Maps the integer codes 1 to 4 onto account priority orders, each with a Chinese description.
 */
package com.weldadex.frog.setting.account

enum class AccountOrderType(val type:Int,val desc:String){
    PAY_FIRST(1,"优先使用登录支付账户"),
    THIRD_FIRST(2,"优先使用第三方账户"),
    ONLY_THIRD_ACCOUNT(3,"只使用第三方账户"),
    ONLY_PAY_ACCOUNT(4,"只使用登录支付账户");

    companion object {
        fun getOrderType(type: Int):AccountOrderType{
            for (item in AccountOrderType.values()){
                if (type == item.type)
                    return item
            }
            // Unknown codes, such as 0 or 5, fall back to PAY_FIRST.
            return PAY_FIRST
        }
    }
}
