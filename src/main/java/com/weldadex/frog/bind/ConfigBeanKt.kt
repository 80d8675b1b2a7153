/*
 * Version number stamped by default on each newly built ConfigBean.
 */
package com.weldadex.frog.bind

const val CONFIG_VERSION_1 = 1
