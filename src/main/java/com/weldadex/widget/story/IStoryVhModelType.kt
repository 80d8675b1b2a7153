/*
 * Marker interface for item models shown by the story display list.
 */
package com.weldadex.widget.story

import com.weldadex.base.adapter.IVhModelType

interface IStoryVhModelType: IVhModelType {
}
