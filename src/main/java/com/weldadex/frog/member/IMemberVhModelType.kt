/*
 * Marker type for member-screen list items; it adds nothing to IVhModelType.
 */
package com.weldadex.frog.member

import com.weldadex.base.adapter.IVhModelType

interface IMemberVhModelType:IVhModelType{
}
