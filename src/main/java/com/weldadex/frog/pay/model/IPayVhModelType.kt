package com.weldadex.frog.pay.model

/**
 * Marker for pay list row models; PayScreenItemContent dispatches on the concrete subtype.
 */
interface IPayVhModelType
