package com.weldadex.frog.pay

import com.weldadex.frog.R
import com.weldadex.frog.pay.model.IPayVhModelType

/**
 * Row model for a section title, with its layout id as its view type. The title stays empty until
 * set.
 */
class PayTitleVhModel:IPayVhModelType {

    var title:String = ""

    override fun getViewType(): Int {
        return R.layout.pay_title_vh
    }
}
