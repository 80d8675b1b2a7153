package com.weldadex.frog.pay.model

import com.weldadex.base.adapter.IVhModelType

/**
 * Pay list row models; the view type is the row layout, and PayScreenItemContent dispatches on
 * the concrete subtype.
 */
interface IPayVhModelType : IVhModelType
