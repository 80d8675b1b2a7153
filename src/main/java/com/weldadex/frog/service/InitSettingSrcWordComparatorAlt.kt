/*
 * Sorts ReplaceWord items longest srcWord first; equal lengths return zero, so stable sorts keep
 * input order.
 */
package com.weldadex.frog.service

import com.weldadex.frog.service.tmp.ReplaceWord

import kotlin.comparisons.compareValues

class InitSettingSrcWordComparatorAlt<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as ReplaceWord).srcWord.length, ((o1 as ReplaceWord)).srcWord.length)
}
