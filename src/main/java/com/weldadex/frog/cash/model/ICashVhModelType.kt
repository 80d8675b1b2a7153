/*
 * Marker type that groups the cash list's row models under IVhModelType.
 */
package com.weldadex.frog.cash.model

import com.weldadex.base.adapter.IVhModelType

interface ICashVhModelType : IVhModelType
