/*
 * Orders strings by descending length; non-String elements throw ClassCastException when compared.
 */
package com.weldadex.frog.service

import kotlin.comparisons.compareValues

class InitSettingLengthComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as String).length, (o1 as String).length)
}
