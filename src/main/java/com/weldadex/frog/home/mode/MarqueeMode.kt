/*
 * Mutable marquee entry whose link type starts as UNKOWN and whose content and router start as
 * empty strings.
 */
package com.weldadex.frog.home.mode

class MarqueeMode {
    var type: MarqueeLinkType = MarqueeLinkType.UNKOWN
    var content: String = ""
    var router: String = ""
}
