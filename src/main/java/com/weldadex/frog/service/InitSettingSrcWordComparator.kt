/*
 * Orders ReplaceWord items by srcWord length, longest first, by passing o2 before o1 to
 * compareValues.
 */
package com.weldadex.frog.service

import com.weldadex.frog.service.tmp.ReplaceWord

import kotlin.comparisons.compareValues

class InitSettingSrcWordComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as ReplaceWord).srcWord.length, ((o1 as ReplaceWord)).srcWord.length)
}
