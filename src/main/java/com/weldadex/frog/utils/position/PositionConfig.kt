/*
 * Root object serialized to JSON, holding every per-rotation position record.
 */
package com.weldadex.frog.utils.position

class PositionConfig {
    val allConfig : ArrayList<PositionWithRotationConfig> = arrayListOf()
}
