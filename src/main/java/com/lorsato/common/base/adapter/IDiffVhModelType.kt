/*
 * Default diff comparisons for view-holder models: items match by equals, contents never count as
 * unchanged.
 */
package com.lorsato.common.base.adapter

import com.weldadex.base.adapter.IVhModelType

interface IDiffVhModelType : IVhModelType {
    fun areItemsTheSame(other: IDiffVhModelType) = this == other
    
    fun areContentsTheSame(other: IDiffVhModelType) = false
}
