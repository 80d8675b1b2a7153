/*
 * Marker type for history list view-holder models, declaring nothing beyond IVhModelType.
 */
package com.weldadex.frog.history

import com.weldadex.base.adapter.IVhModelType

interface IHistoryVhModelType : IVhModelType {
}
