/*
 * Mutable stroke settings, off by default, width 2f and color 0.
 */
package com.weldadex.frog.room.config

class TextStrokeConfig {
    var open = false
    var width = 2f
    var color = 0
}
