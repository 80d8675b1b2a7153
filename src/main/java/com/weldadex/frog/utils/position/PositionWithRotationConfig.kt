/*
 * Holds one saved record keyed by rotation and tag: a float position and two rectangles.
 */
package com.weldadex.frog.utils.position

import android.graphics.Rect

class PositionWithRotationConfig {

    var rotation : Int = 0

    var floatX : Int = 0
    var floatY : Int = 0
    var tag : String = ""

    var selectRect : Rect = Rect()
    var storyRect : Rect = Rect()
}
