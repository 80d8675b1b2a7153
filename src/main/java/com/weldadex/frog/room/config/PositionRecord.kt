/*
 * Mutable holder of an x/y pair and a Rect for each of two orientations, all zero or empty by
 * default.
 */
package com.weldadex.frog.room.config

import android.graphics.Rect

class PositionRecord {

    var horizontalX = 0

    var horizontalY = 0

    var verticalX = 0

    var verticalY = 0

    var verticalRect: Rect =
        Rect()

    var horizontalRect: Rect =
        Rect()
}
