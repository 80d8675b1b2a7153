/*
 * Marker type grouping the row models that BindAdapter accepts.
 */
package com.weldadex.frog.bind

import com.weldadex.base.adapter.IVhModelType

interface IBindType:IVhModelType
