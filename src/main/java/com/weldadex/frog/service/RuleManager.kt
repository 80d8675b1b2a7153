/*
 * Checks a user's chosen OCR platform, translate platform, languages, display options and account
 * order before translation runs. Each check function takes an error callback and returns a
 * Boolean. At the first rule that fails, it passes exactly one RuleErrorCode to the callback and
 * returns false. If nothing fails, it returns true. Most rules apply only when AppUserInfoManager
 * reports no remaining count and no super membership; for those users, the third-party accounts
 * held in ConfigUtil decide the outcome. The only state the object holds is its two Google offline
 * helper instances, which are created once and shared by every call.
 */
package com.weldadex.frog.service

import com.weldadex.frog.R
import com.weldadex.frog.baidu.BaiduOcr
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.google.GoogleOfflineOcr
import com.weldadex.frog.google.GoogleOfflineTranslate
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.setting.account.AccountOrderType

object RuleManager {


  private val googleOfflineOcr = GoogleOfflineOcr()
  /**
   * Used by checkPlatformRule and checkTranslateOnly to ask whether a source/target pair is
   * supported and whether a model must be downloaded first.
   */
  private val googleOfflineTranslate = GoogleOfflineTranslate()

  /**
   * Every entry uses R.string.app_name as resId, so the message shown to the user has to come from
   * desc. The code is a numeric tag that is grouped by rule family.
   */
  enum class RuleErrorCode(val code: Int, val resId: Int, val desc: String) {

    //规则 1xxx 平台权限规则
    PERMISSION_BAIDU_OCR(
        1001,
        R.string.app_name,
        "翻译平台设置-【百度文字识别】错误，只允许会员或者绑定百度账户的使用"
    ),
    PERMISSION_YOUDAO_OCR(1002, R.string.app_name, "翻译平台设置-【有道文字识别】错误，只允许会员使用，请开通会员"),
    PERMISSION_BAIDU_TRANSLATE(
        1003,
        R.string.app_name,
        "翻译平台设置-【百度翻译】错误，只允许会员或者绑定百度账户的使用"
    ),
    PERMISSION_BAIDU_MT_TRANSLATE(1003, R.string.app_name, "翻译平台设置-【百度机器翻译】错误，只允许会员使用，请开通会员"),
    PERMISSION_YOUDAO_TRANSLATE(1003, R.string.app_name, "翻译平台设置-【有道翻译】错误，只允许会员使用，请开通会员"),


    //规则 15xx 平台支持语言规则
    SUPPORT_LANGUAGE_HW_OFFLINE_OCR(
        1501,
        R.string.app_name,
        "翻译平台设置-【华为离线识别】错误，不支持的识别语言类型，请选择其他图片识别平台"
    ),
    SUPPORT_LANGUAGE_BAIDU_OCR(
        1502,
        R.string.app_name,
        "翻译平台设置-【百度文字识别】错误，不支持的识别语言类型，请选择其他图片识别平台"
    ),
    LIMITED_LANGUAGE_BAIDU_OCR(
        1502,
        R.string.app_name,
        "翻译平台设置-【百度文字识别】错误，请确认已经实名认证并次数没有使用完全，错误17，18,如未实名，参考【使用教程】-【18错误认证指导视频】"
    ),
    SUPPORT_LANGUAGE_GOOGLE_OFFLINE(
        2001,
        R.string.app_name,
        "翻译平台设置-【谷歌离线翻译】错误，不支持的语言类型，请选择其他翻译平台"
    ),
    SUPPORT_LANGUAGE_HW_OFFLINE(
        2002,
        R.string.app_name,
        "翻译平台设置-【华为离线翻译】错误，不支持的语言类型，请选择其他翻译平台"
    ),

    //规则 3xxx 平台下载离线规则
    DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE(
        3001,
        R.string.app_name,
        "翻译平台设置-【谷歌离线翻译】，当前翻译语言需要下载离线翻译包30M左右，下载失败请切换网络或重试，请确认下载？"
    ),
    DOWNLOAD_LANGUAGE_HW_OFFLINE(
        3003,
        R.string.app_name,
        "翻译平台设置-【华为离线翻译】，当前翻译语言需要下载离线翻译包30M左右，下载失败请切换网络或重试，请确认下载？"
    ),

    //规则 4xxx 平台能力规则
    CAPABILITY_BAIDU(
        4001,
        R.string.app_name,
        "翻译平台设置-【百度文字识别】错误，无法全屏翻译或覆盖显示，需要在【绑定第三方账户】中开通图片翻译功能？"
    ),
    CAPABILITY_MEMBER(4002, R.string.app_name, "翻译模式【日本漫画翻译】仅支持会员和购买次数使用，请设置其他翻译模式"),
    CAPABILITY_ORIENTATION(
        4003,
        R.string.app_name,
        "【识别内容设置】设置错误，仅月卡会员支持【横/竖】设置"
    ),
    //规则 5xxx 平台账户优先级
    ACCOUNT_ORDER_THIRD_REFUSE(
        5001,
        R.string.app_name,
        "当前设置【账户识别翻译顺序设置】为【只使用第三方账户】；翻译平台设置-【有道文字识别】、【百度机器翻译】、【有道翻译】不支持第三方账户"
    ),
    ACCOUNT_ORDER_PAY_REFUSE(
        5002,
        R.string.app_name,
        "当前设置【账户识别翻译顺序设置】为【只使用登录账户】，请确认您的会员是否过期或者翻译次数已经用完，如有疑问请联系客服"
    ),

    //规则 6xxx 识别语言规则
    OCR_AUTO_SET(
        6001,
        R.string.app_name,
        "【自动识别】仅支持会员和加油包使用，请在【首页】选择需要识别的语言或者充值会员/加油包"
    ),
    PAY_TIP(7001, R.string.app_name, "翻译次数已用完，请【充值】或者前往【奖励任务中心】获取翻译次数！")
    ;

  }

  /**
   * 检查平台支持
   */
  fun checkPlatformRule(
      srcLanguage: LanguageType,
      targetLanguage: LanguageType,
      ocrPlatform: MemberPlatform,
      translatePlatform: MemberPlatform,
      errorCb: (error: RuleErrorCode) -> Unit
  ): Boolean {
    // The OCR platform is checked before the translate platform. When both would fail, only the
    // OCR error is reported, because each failing branch returns immediately.
    when (ocrPlatform) {
      MemberPlatform.BAIDU -> {
        // Users who are super members or still have a remaining count skip every Baidu OCR rule
        // below.
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          // This fails only when there is no Baidu OCR account and also no Baidu translate account
          // with supportImageTranslate true. For example, a null OCR account plus a translate
          // account whose supportImageTranslate is false gives PERMISSION_BAIDU_OCR.
          if (
              ConfigUtil.baiduOcrAccountInfo == null &&
              (ConfigUtil.baiduTranslateAccount == null ||
                  ConfigUtil.baiduTranslateAccount?.supportImageTranslate != true)
          ) {
            errorCb(RuleErrorCode.PERMISSION_BAIDU_OCR)
            return false
          }
          // The language-support and limit checks are reached only after an account exists.
          // Language support is checked before the limited-error state.
          if (!BaiduOcr.getInstance().supportLanguage(srcLanguage)) {
            errorCb(RuleErrorCode.SUPPORT_LANGUAGE_BAIDU_OCR)
            return false
          }
          if (BaiduOcr.getInstance().isInLimitedError()) {
            errorCb(RuleErrorCode.LIMITED_LANGUAGE_BAIDU_OCR)
            return false
          }
        }
      }
      MemberPlatform.YOUDAO -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          // The message depends on whether ConfigUtil reports a successful configuration: if so,
          // the Youdao permission error is sent, otherwise PAY_TIP. Either way the check fails.
          if (ConfigUtil.configSuccess()) {
            errorCb(RuleErrorCode.PERMISSION_YOUDAO_OCR)
          }else{
            errorCb(RuleErrorCode.PAY_TIP)
          }
          return false
        }
      }
      else -> {
      }
    }
    // This is reached only when the OCR rules passed. Platforms not listed below pass without
    // checks.
    when (translatePlatform) {
      MemberPlatform.GOOGLE_OFFLINE -> {
        // An unsupported pair is reported before any download need. As a result,
        // DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE only appears for pairs that isSupportTranslate accepts.
        if (!googleOfflineTranslate.isSupportTranslate(srcLanguage, targetLanguage)) {
          errorCb(RuleErrorCode.SUPPORT_LANGUAGE_GOOGLE_OFFLINE)
          return false
        }
        // A pending download counts as a failure, so this returns false whenever isNeedDownload is
        // true. This does not depend on membership.
        if (googleOfflineTranslate.isNeedDownload(srcLanguage, targetLanguage)) {
          errorCb(RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE)
          return false
        }
      }
      MemberPlatform.BAIDU -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          // Unlike the OCR rule, any bound Baidu translate account passes here;
          // supportImageTranslate is not looked at.
          if (ConfigUtil.baiduTranslateAccount == null) {
            errorCb(RuleErrorCode.PERMISSION_BAIDU_TRANSLATE)
            return false
          }
        }
      }
      MemberPlatform.YOUDAO -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          errorCb(RuleErrorCode.PERMISSION_YOUDAO_TRANSLATE)
          return false
        }
      }
      MemberPlatform.BAIDUMT -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          errorCb(RuleErrorCode.PERMISSION_BAIDU_MT_TRANSLATE)
          return false
        }
      }
      MemberPlatform.TX -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          // A Tencent translation by a user with no count and no super membership passes only when
          // a Tencent account is bound.
          if (ConfigUtil.tencentTranslateAccount == null) {
            errorCb(RuleErrorCode.PERMISSION_YOUDAO_TRANSLATE)
            return false
          }
        }
      }
      else -> {
      }
    }
    return true
  }

  /**
   * 检查平台能力
   */
  fun checkPlatformCapability(
      translateType: Int,
      showType: Int,
      orientation: Int,
      ocrPlatform: MemberPlatform,
      errorCb: (error: RuleErrorCode) -> Unit
  ): Boolean {
    // Super members and users with a remaining count pass every capability rule, including the
    // orientation rule below.
    if (!AppUserInfoManager.isSuperMember() && !AppUserInfoManager.hasRemainCount()) {
      when (translateType) {
        // Types 1 to 3 only restrict cover display with Baidu OCR. Type 4 restricts Baidu OCR
        // whatever the showType. Type 6 always fails, and any other value falls through to the
        // orientation check.
        1, 2, 3 -> {
          if (showType == FloatShowType.COVER.type && ocrPlatform == MemberPlatform.BAIDU) {
            // Passing requires a bound Baidu translate account with supportImageTranslate set to
            // true. A null account, or the flag being false or null, gives CAPABILITY_BAIDU.
            if (ConfigUtil.baiduTranslateAccount == null ||
                ConfigUtil.baiduTranslateAccount?.supportImageTranslate != true) {
              errorCb(RuleErrorCode.CAPABILITY_BAIDU)
              return false
            }
          }
        }
        4 -> {
          if (ocrPlatform == MemberPlatform.BAIDU) {
            if (ConfigUtil.baiduTranslateAccount == null ||
                ConfigUtil.baiduTranslateAccount?.supportImageTranslate != true) {
              errorCb(RuleErrorCode.CAPABILITY_BAIDU)
              return false
            }
          }
        }
        6 -> {
          errorCb(RuleErrorCode.CAPABILITY_MEMBER)
          return false
        }
      }
      // This runs after the translateType rules and only for users who are not paying. For
      // example, translateType 5 with orientation 2 passes the when and then fails here with
      // CAPABILITY_ORIENTATION.
      if (2 == orientation) {
        errorCb(RuleErrorCode.CAPABILITY_ORIENTATION)
        return false
      }
    }
    return true
  }

  /**
   * 账户优先级检查
   */
  fun checkAccountOrder(
      ocrPlatform: MemberPlatform,
      translatePlatform: MemberPlatform,
      order: AccountOrderType,
      errorCb: (error: RuleErrorCode) -> Unit
  ): Boolean {
    // ONLY_THIRD_ACCOUNT rejects Youdao OCR, Youdao translation or Baidu MT translation whatever
    // the membership. ONLY_PAY_ACCOUNT rejects users with no count and no super membership,
    // whatever the platform. Any other order passes.
    when (order) {
      AccountOrderType.ONLY_THIRD_ACCOUNT -> {
        if (ocrPlatform == MemberPlatform.YOUDAO || translatePlatform == MemberPlatform.YOUDAO ||
            translatePlatform == MemberPlatform.BAIDUMT
        ) {
          errorCb(RuleErrorCode.ACCOUNT_ORDER_THIRD_REFUSE)
          return false
        }
      }
      AccountOrderType.ONLY_PAY_ACCOUNT -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          errorCb(RuleErrorCode.ACCOUNT_ORDER_PAY_REFUSE)
          return false
        }
      }
      else -> {
      }
    }
    return true
  }

  fun checkTranslateOnly(
      srcLanguage: LanguageType,
      targetLanguage: LanguageType,
      translatePlatform: MemberPlatform,
      order: AccountOrderType,
      errorCb: (error: RuleErrorCode) -> Unit
  ): Boolean {
    // The per-platform rules match the translate half of checkPlatformRule, with no OCR step and
    // with an added HW_OFFLINE case.
    when (translatePlatform) {
      MemberPlatform.GOOGLE_OFFLINE -> {
        if (!googleOfflineTranslate.isSupportTranslate(srcLanguage, targetLanguage)) {
          errorCb(RuleErrorCode.SUPPORT_LANGUAGE_GOOGLE_OFFLINE)
          return false
        }
        if (googleOfflineTranslate.isNeedDownload(srcLanguage, targetLanguage)) {
          errorCb(RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE)
          return false
        }
      }
      // HW_OFFLINE fails here every time, before any language or membership test.
      MemberPlatform.HW_OFFLINE -> {
        errorCb(RuleErrorCode.SUPPORT_LANGUAGE_HW_OFFLINE)
        return false
      }
      MemberPlatform.BAIDU -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          if (ConfigUtil.baiduTranslateAccount == null) {
            errorCb(RuleErrorCode.PERMISSION_BAIDU_TRANSLATE)
            return false
          }
        }
      }
      MemberPlatform.YOUDAO -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          errorCb(RuleErrorCode.PERMISSION_YOUDAO_TRANSLATE)
          return false
        }
      }
      MemberPlatform.BAIDUMT -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          errorCb(RuleErrorCode.PERMISSION_BAIDU_MT_TRANSLATE)
          return false
        }
      }
      MemberPlatform.TX -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          if (ConfigUtil.tencentTranslateAccount == null) {
            errorCb(RuleErrorCode.PERMISSION_YOUDAO_TRANSLATE)
            return false
          }
        }
      }
      else -> {
      }
    }
    // The account-order rules run only after the platform rules pass, so a platform error takes
    // precedence over an order error.
    when (order) {
      AccountOrderType.ONLY_THIRD_ACCOUNT -> {
        if (translatePlatform == MemberPlatform.YOUDAO ||
            translatePlatform == MemberPlatform.BAIDUMT
        ) {
          errorCb(RuleErrorCode.ACCOUNT_ORDER_THIRD_REFUSE)
          return false
        }
        // In third-party-only mode, Tencent needs a bound account even for super members or users
        // with count, who skipped the Tencent check above. For example, a super member choosing TX
        // with no Tencent account fails here with ACCOUNT_ORDER_THIRD_REFUSE.
        if (translatePlatform == MemberPlatform.TX &&
            ConfigUtil.tencentTranslateAccount == null
        ) {
          errorCb(RuleErrorCode.ACCOUNT_ORDER_THIRD_REFUSE)
          return false
        }
      }
      // Only the membership state is checked here; the platform does not matter in
      // pay-account-only mode.
      AccountOrderType.ONLY_PAY_ACCOUNT -> {
        if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
          errorCb(RuleErrorCode.ACCOUNT_ORDER_PAY_REFUSE)
          return false
        }
      }
      else -> {
      }
    }
    return true
  }

  /**
   * Any language other than AUTO passes at once. AUTO is allowed only for super members or users
   * with a remaining count, and otherwise gives OCR_AUTO_SET.
   */
  fun checkOcrAuto(ocrLanguageType: LanguageType, errorCb: (error: RuleErrorCode) -> Unit): Boolean {
    if (ocrLanguageType != LanguageType.AUTO) {
      return true
    }
    if (!AppUserInfoManager.hasRemainCount() && !AppUserInfoManager.isSuperMember()) {
      errorCb(RuleErrorCode.OCR_AUTO_SET)
      return false
    }
    return true
  }
}
