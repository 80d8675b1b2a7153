/*
 * Holds a source string paired with its destination string.
 */
package com.weldadex.frog.baidu

class BaiduTranslateDst(var src: String, var dst: String)
