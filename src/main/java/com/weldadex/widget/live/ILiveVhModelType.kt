/*
 * Common type for every row model that LiveDisplayAdapter accepts.
 */
package com.weldadex.widget.live

import com.weldadex.base.adapter.IVhModelType

interface ILiveVhModelType: IVhModelType {
}
