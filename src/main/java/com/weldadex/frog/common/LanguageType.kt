/*
 * Lists the selectable languages, each with a display name, a numeric index and a flag drawable,
 * and builds the lists and lookups used by the pickers. The index is a separate code and not the
 * ordinal, so every lookup compares index or desc values rather than declaration position. The OCR
 * list and the translation list are each built from values() plus fixed rules.
 */
package com.weldadex.frog.common

import com.weldadex.frog.R

import java.util.ArrayList

/**
 * Index values are unique but not contiguous or in declaration order (KOR is 9 while POR is 3, and
 * codes jump from 27 to 31). desc is a var, so changing it at runtime also changes what
 * findLanguageFromDesc matches.
 */
enum class LanguageType(var desc: String, val index: Int, val nationalRes: Int) {

    CHN_ENG("中文", 0, R.drawable.country_zg),//1
    ENG("英文", 1, R.drawable.country_yg),//2
    JAP("日语", 2, R.drawable.country_rb),//3
    KOR("韩语", 9, R.drawable.country_hg),//4
    POR("葡萄牙语", 3, R.drawable.country_pty),//5
    FRE("法语", 4, R.drawable.country_fg),//6
    GER("德语", 5, R.drawable.country_dg),//7
    ITA("意大利", 6, R.drawable.country_ydl),//8
    SPA("西班牙", 7, R.drawable.country_xby),//9
    RUS("俄语", 8, R.drawable.country_els),//10
    TH("泰语", 10, R.drawable.country_tg),
    ARA("阿拉伯语", 11, R.drawable.country_alb),
    EL("希腊语", 12, R.drawable.country_xl),
    NL("荷兰语", 13, R.drawable.country_hl),
    PL("波兰语", 14, R.drawable.country_bl),
    BUL("保加利亚语", 15, R.drawable.country_bjny),
    EST("爱沙尼亚语", 16, R.drawable.country_asny),
    DAN("丹麦语", 17, R.drawable.country_dm),
    FIN("芬兰语", 18, R.drawable.country_fl),
    CS("捷克语", 19, R.drawable.country_jk),
    ROM("罗马尼亚语", 20, R.drawable.country_lmny),
    SLO("斯洛文尼亚语", 21, R.drawable.country_slwny),
    SWE("瑞典语", 22, R.drawable.country_rd),
    HU("匈牙利语", 23, R.drawable.country_xyl),
    CHT("繁体中文", 24, R.drawable.country_zg),
    VIE("越南语", 25, R.drawable.country_yn),
    HINDI("印度", 26, R.drawable.country_hindi),
    ID("印度尼西亚", 27, R.drawable.country_id),
    BE("白俄罗斯", 31, R.drawable.country_be),
    BN("孟加拉", 32, R.drawable.country_bn),
    FA("伊朗(波斯)", 40, R.drawable.country_fa),
    GA("爱尔兰", 43, R.drawable.country_ga),
    HR("克罗地亚", 50, R.drawable.country_hr),
    IS("冰岛", 54, R.drawable.country_is),
    KA("格鲁吉亚", 56, R.drawable.country_ka),
    KK("哈萨克斯坦", 57, R.drawable.country_kk),
    LB("卢森堡", 63, R.drawable.country_lb),
    LO("老挝", 64, R.drawable.country_lo),
    LT("立陶宛", 65, R.drawable.country_lt),
    LV("拉脱维亚", 66, R.drawable.country_lv),
    MN("蒙古", 71, R.drawable.country_mn),
    MS("马来西亚", 73, R.drawable.country_ms),
    MY("缅甸", 76, R.drawable.country_my),
    NE("尼泊尔", 77, R.drawable.country_ne),
    NOW("挪威", 78, R.drawable.country_now),
    SK("斯洛伐克", 85, R.drawable.country_sk),
    SR("塞尔维亚", 90, R.drawable.country_sr),
    TL("菲律宾", 98, R.drawable.country_tl),
    TR("土耳其", 101, R.drawable.country_tr),
    UK("乌克兰", 102, R.drawable.country_uk),
    UZ("乌兹别克斯坦", 105, R.drawable.country_uz),
    AUTO("自动识别", 199, R.drawable.country_auto);


    companion object {

        /**
         * Returns every constant, AUTO included, in declaration order.
         */
        fun toList(): List<LanguageType> {
            val list = ArrayList<LanguageType>()
            for (l in values()) {
                list.add(l)
            }
            return list
        }

        //Ocr 识别的语言
        fun getOcrLanguageList(): List<LanguageType> {
            val list = ArrayList<LanguageType>()
            for (l in values()) {
                // Index codes 0 through 9 pick the ten entries from CHN_ENG to RUS, kept in
                // declaration order, so KOR lands fourth.
                if (l.index <= KOR.index) {
                    list.add(l)
                }
                // CHT (24) and VIE (25) are added as well. No entry meets both tests, so nothing
                // is added twice.
                if (l.index == CHT.index || l.index == VIE.index) {
                    list.add(l)
                }
            }
            // AUTO (199) is never picked by the loop and is put first, so the list starts AUTO,
            // CHN_ENG, ENG, JAP, KOR and ends with CHT and VIE.
            list.add(0, AUTO)
            return list
        }

        //翻译识别的语言,去掉自动设别的语言
        fun getTranslateLanguageList(): List<LanguageType> {
            val list = ArrayList<LanguageType>()
            for (l in values()) {
                // Keeps every constant except AUTO, in declaration order.
                if (l.index != AUTO.index) {
                    list.add(l)
                }
            }
            return list
        }

        /**
         * Matches desc exactly, so the text must equal the display name. An unknown name falls
         * back to ENG.
         */
        fun findLanguageFromDesc(des: String): LanguageType {
            for (l in values()) {
                if (des == l.desc) {
                    return l
                }
            }
            return ENG
        }

        /**
         * Looks up by index code, not ordinal: 9 gives KOR, while 28 has no entry and returns ENG.
         */
        fun findLanguageFromIndex(index: Int): LanguageType {
            for (l in values()) {
                if (index == l.index) {
                    return l
                }
            }
            return ENG
        }

        /**
         * Same lookup as above, but the caller picks the fallback instead of ENG.
         */
        fun findLanguageFromIndex(index: Int, defaultType: LanguageType): LanguageType {
            for (l in values()) {
                if (index == l.index) {
                    return l
                }
            }
            return defaultType
        }
    }
}
