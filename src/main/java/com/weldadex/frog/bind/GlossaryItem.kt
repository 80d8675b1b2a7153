/*
 * One glossary entry, storing its source and target languages and its platform as numeric codes,
 * which default to JAP, CHN_ENG and DEEPL.
 */
package com.weldadex.frog.bind

import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.member.MemberPlatform

class GlossaryItem {
    var id = ""
    var source = LanguageType.JAP.index
    var target = LanguageType.CHN_ENG.index
    var platformType = MemberPlatform.DEEPL.type
}
