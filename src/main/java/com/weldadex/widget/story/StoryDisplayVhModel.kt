package com.weldadex.widget.story

import com.weldadex.frog.R

/**
 * One translated line of the story overlay, with the colour and px size it was shown in.
 */
class StoryDisplayVhModel : IStoryVhModelType {
    override fun getViewType(): Int = R.layout.story_display_item_vh

    var text = ""
    var textColor = 0
    var textSize = 0f
}
