/*
 * Pairs a name array with an integer code, replacing data-class equality so content-equal beans
 * match.
 */
package com.weldadex.frog.bean

data class PermissionBean(val name: Array<String>, val code: Int) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PermissionBean

        if (!name.contentEquals(other.name)) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        // The array hash times 31 plus code, e.g. 5 and 2 give 157.
        return name.contentHashCode() * 31 + code
    }
}
