/*
 * Three float types with integer codes 1 to 3 and lowercase labels.
 */
package com.weldadex.frog.room.config

enum class FloatType(val type: Int, val desc: String) {
    STANDARD(1, "standard"),
    GHOST(2, "ghost"),
    SELF(3, "self");
}
