/*
 * Settings container that ConfigUtil stores as JSON: a version stamp, one nullable account per OCR
 * or translation provider, and a free-text tip.
 */
package com.weldadex.frog.bind

class ConfigBean {
    var version: Int = CONFIG_VERSION_1

    var ocrBd: Account? = null
    var translateBd: TranslateAccount? = null
    var translateTx: TranslateAccount? = null
    var translateCustom: CustomTranslateAccount? = null
    var translateDeepSeek: DeepSeekAccount? = null
    var translateDeepL: TranslateAccount? = null

    //配置说明信息
    var tip: String = ""
}
