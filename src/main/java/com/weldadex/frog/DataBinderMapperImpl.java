package com.weldadex.frog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.databinding.AboutFragmentBindingImpl;
import com.weldadex.frog.databinding.BindFragmentBindingImpl;
import com.weldadex.frog.databinding.BindPlatformVhBindingImpl;
import com.weldadex.frog.databinding.ContentSelectItemVhBindingImpl;
import com.weldadex.frog.databinding.FragmentCashBindingImpl;
import com.weldadex.frog.databinding.FragmentLoginBindingImpl;
import com.weldadex.frog.databinding.FragmentPay2BindingImpl;
import com.weldadex.frog.databinding.FragmentReplaceBindingImpl;
import com.weldadex.frog.databinding.FragmentTaskBindingImpl;
import com.weldadex.frog.databinding.HistoryDetailFragmentBindingImpl;
import com.weldadex.frog.databinding.HistoryFragmentBindingImpl;
import com.weldadex.frog.databinding.HistoryItemVhBindingImpl;
import com.weldadex.frog.databinding.HomeNewFragmentBindingImpl;
import com.weldadex.frog.databinding.ItemMemberAdVhBindingImpl;
import com.weldadex.frog.databinding.ItemMemberNormalVhBindingImpl;
import com.weldadex.frog.databinding.ItemMemberSuperVhBindingImpl;
import com.weldadex.frog.databinding.LanguageSelectItemVhBindingImpl;
import com.weldadex.frog.databinding.LoginTipDialogBindingImpl;
import com.weldadex.frog.databinding.AccountOrderFragmentBindingImpl;
import com.weldadex.frog.databinding.ActivityAboutBindingImpl;
import com.weldadex.frog.databinding.ActivityCourseBindingImpl;
import com.weldadex.frog.databinding.ActivityQaBindingImpl;
import com.weldadex.frog.databinding.ActivitySettingBindingImpl;
import com.weldadex.frog.databinding.ActivitySupportBindingImpl;
import com.weldadex.frog.databinding.ActivityWebBindingImpl;
import com.weldadex.frog.databinding.AnswerViewBindingImpl;
import com.weldadex.frog.databinding.BindCourseFragmentBindingImpl;
import com.weldadex.frog.databinding.BindCourseVhBindingImpl;
import com.weldadex.frog.databinding.CommonDialogBottomTipBindingImpl;
import com.weldadex.frog.databinding.CommonDialogInputAlipayInfoBindingImpl;
import com.weldadex.frog.databinding.CommonDialogUploadImageBindingImpl;
import com.weldadex.frog.databinding.CommonDialogUploadUrlBindingImpl;
import com.weldadex.frog.databinding.CourseFragmentBindingImpl;
import com.weldadex.frog.databinding.DiyTranslateResultBindingImpl;
import com.weldadex.frog.databinding.ExportDialogTipBindingImpl;
import com.weldadex.frog.databinding.ExportFragmentBindingImpl;
import com.weldadex.frog.databinding.ExportHistoryDialogTipBindingImpl;
import com.weldadex.frog.databinding.FilterFragmentBindingImpl;
import com.weldadex.frog.databinding.FloatHelperAdBindingImpl;
import com.weldadex.frog.databinding.FloatHelperErrorBindingImpl;
import com.weldadex.frog.databinding.FloatHelperToastBindingImpl;
import com.weldadex.frog.databinding.FloatNewStyleBindingImpl;
import com.weldadex.frog.databinding.FragmentAccessibilityBindingImpl;
import com.weldadex.frog.databinding.FragmentAsrBindingImpl;
import com.weldadex.frog.databinding.LiveHistoryItemBindingImpl;
import com.weldadex.frog.databinding.MemberPlatformVhBindingImpl;
import com.weldadex.frog.databinding.PayMemberTypeVhBindingImpl;
import com.weldadex.frog.databinding.PayNormalAdBenefitsVhBindingImpl;
import com.weldadex.frog.databinding.PayNormalBenefitsVhBindingImpl;
import com.weldadex.frog.databinding.PayNormalHeadVhBindingImpl;
import com.weldadex.frog.databinding.PayNormalMemberHeadVhBindingImpl;
import com.weldadex.frog.databinding.PayNormalPayInfoVhBindingImpl;
import com.weldadex.frog.databinding.PayNormalPayTypeVhBindingImpl;
import com.weldadex.frog.databinding.ActivityHomeBindingImpl;
import com.weldadex.frog.databinding.AppBarHomeBindingImpl;
import com.weldadex.frog.databinding.HomeFragmentBindingImpl;
import com.weldadex.frog.databinding.PayPurchaseTypeNormalVhBindingImpl;
import com.weldadex.frog.databinding.PaySuperMemberHeadVhBindingImpl;
import com.weldadex.frog.databinding.PayTimeMemberHeadVhBindingImpl;
import com.weldadex.frog.databinding.PayTitleVhBindingImpl;
import com.weldadex.frog.databinding.PointsExchangeFragmentBindingImpl;
import com.weldadex.frog.databinding.PointsExchangeVhBindingImpl;
import com.weldadex.frog.databinding.PointsRecommendVhBindingImpl;
import com.weldadex.frog.databinding.PointsRecommendedFragmentBindingImpl;
import com.weldadex.frog.databinding.PointsRecordVhBindingImpl;
import com.weldadex.frog.databinding.TaskCashItemVhBindingImpl;
import com.weldadex.frog.databinding.TaskPartnerItemVhBindingImpl;
import com.weldadex.frog.databinding.VhCourseBindingImpl;
import com.weldadex.frog.databinding.ActivityConfigBindingImpl;
import com.weldadex.frog.databinding.LayoutTxTranslateBindingImpl;
import com.weldadex.frog.databinding.AccessibilityFragmentBindingImpl;
import com.weldadex.frog.databinding.ItemPayProductVhBindingImpl;
import com.weldadex.frog.databinding.AccessibilityAppFragmentBindingImpl;
import com.weldadex.frog.databinding.AsrFragmentBindingImpl;
import com.weldadex.frog.databinding.FragmentCommonBindingImpl;
import com.weldadex.frog.databinding.FragmentDiySizeBindingImpl;
import com.weldadex.frog.databinding.FragmentFastModeBindingImpl;
import com.weldadex.frog.databinding.FragmentFilterWordsBindingImpl;
import com.weldadex.frog.databinding.FragmentFloatStyleBindingImpl;
import com.weldadex.frog.databinding.FragmentFtAndRpBindingImpl;
import com.weldadex.frog.databinding.FragmentInputModeBindingImpl;
import com.weldadex.frog.databinding.FragmentOtherModeBindingImpl;
import com.weldadex.frog.databinding.FragmentResultReplaceBindingImpl;
import com.weldadex.frog.databinding.FragmentShowTimeBindingImpl;
import com.weldadex.frog.databinding.FragmentSpecialSettingBindingImpl;
import com.weldadex.frog.databinding.FragmentTtsBindingImpl;
import com.weldadex.frog.databinding.FragmentVideoBindingImpl;
import com.weldadex.frog.databinding.GameHandleFlagBindingImpl;
import com.weldadex.frog.databinding.GameHandleFragmentBindingImpl;
import com.weldadex.frog.databinding.GuideFragmentBindingImpl;
import com.weldadex.frog.databinding.HelpInfoFragmentBindingImpl;
import com.weldadex.frog.databinding.HomeTipFragmentBindingImpl;
import com.weldadex.frog.databinding.IeFragmentBindingImpl;
import com.weldadex.frog.databinding.InputFragmentBindingImpl;
import com.weldadex.frog.databinding.InputModeTranslateBindingImpl;
import com.weldadex.frog.databinding.LayoutPayMethodsBindingImpl;
import com.weldadex.frog.databinding.LiveDisplayItemVhBindingImpl;
import com.weldadex.frog.databinding.LiveDisplayViewBindingImpl;
import com.weldadex.frog.databinding.MainActivityBindingImpl;
import com.weldadex.frog.databinding.MainLayoutTabBindingImpl;
import com.weldadex.frog.databinding.MemberSourceFragmentBindingImpl;
import com.weldadex.frog.databinding.MenuViewBindingImpl;
import com.weldadex.frog.databinding.MenuViewVhBindingImpl;
import com.weldadex.frog.databinding.MoreFragmentBindingImpl;
import com.weldadex.frog.databinding.PermissionFragmentBindingImpl;
import com.weldadex.frog.databinding.PointsExchangeDialogBindingImpl;
import com.weldadex.frog.databinding.PointsFragmentBindingImpl;
import com.weldadex.frog.databinding.PointsRecordFragmentBindingImpl;
import com.weldadex.frog.databinding.PopupColorInputBindingImpl;
import com.weldadex.frog.databinding.PopupContentSelectBindingImpl;
import com.weldadex.frog.databinding.PopupLanguageSelectBindingImpl;
import com.weldadex.frog.databinding.PopupLanguageSingleSelectBindingImpl;
import com.weldadex.frog.databinding.PopupNumberSelectBindingImpl;
import com.weldadex.frog.databinding.SettingFragmentBindingImpl;
import com.weldadex.frog.databinding.SettingFragmentControlBindingImpl;
import com.weldadex.frog.databinding.SettingFragmentFontBgBindingImpl;
import com.weldadex.frog.databinding.SettingFragmentItemBindingImpl;
import com.weldadex.frog.databinding.SettingFragmentOrientationBindingImpl;
import com.weldadex.frog.databinding.SettingTranslateHomeFragmentBindingImpl;
import com.weldadex.frog.databinding.ShowEmptyGameDialogBindingImpl;
import com.weldadex.frog.databinding.SimulatorFragmentBindingImpl;
import com.weldadex.frog.databinding.StoryDisplayItemVhBindingImpl;
import com.weldadex.frog.databinding.StoryDisplayViewBindingImpl;
import com.weldadex.frog.databinding.SystemSettingActivityBindingImpl;
import com.weldadex.frog.databinding.TranslateContentFragmentBindingImpl;
import com.weldadex.frog.databinding.TranslateModeFragmentBindingImpl;
import com.weldadex.frog.databinding.TranslateResultFragmentBindingImpl;
import com.weldadex.frog.databinding.TranslateStyleFloatDizFragmentBindingImpl;
import com.weldadex.frog.databinding.TranslateStyleFloatFragmentBindingImpl;
import com.weldadex.frog.databinding.TranslateStyleFragmentBindingImpl;
import com.weldadex.frog.databinding.TranslateStyleResultFragmentBindingImpl;
import com.weldadex.frog.databinding.TranslateStyleTextFragmentBindingImpl;
import com.weldadex.frog.databinding.VhFilterWordBindingImpl;
import com.weldadex.frog.databinding.VhLanguagesBindingImpl;
import com.weldadex.frog.databinding.VhReplaceResultWordBindingImpl;
import com.weldadex.frog.databinding.VhReplaceWordBindingImpl;
import com.weldadex.frog.databinding.VoiceInputStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not a
   * layout of this module".
   */
  private static final int LAYOUT_ANSWERVIEW = 1;

  private static final int LAYOUT_DIYTRANSLATERESULT = 2;

  private static final int LAYOUT_FLOATHELPERAD = 3;

  private static final int LAYOUT_FLOATHELPERERROR = 4;

  private static final int LAYOUT_FLOATHELPERTOAST = 5;

  private static final int LAYOUT_FLOATNEWSTYLE = 6;

  private static final int LAYOUT_GAMEHANDLEFLAG = 7;

  private static final int LAYOUT_INPUTMODETRANSLATE = 8;

  private static final int LAYOUT_LIVEDISPLAYITEMVH = 9;

  private static final int LAYOUT_LIVEDISPLAYVIEW = 10;

  private static final int LAYOUT_MENUVIEW = 11;

  private static final int LAYOUT_MENUVIEWVH = 12;

  private static final int LAYOUT_STORYDISPLAYITEMVH = 13;

  private static final int LAYOUT_STORYDISPLAYVIEW = 14;

  private static final int LAYOUT_SYSTEMSETTINGACTIVITY = 15;

  private static final int LAYOUT_VHLANGUAGES = 16;

  private static final int LAYOUT_VOICEINPUTSTATUS = 17;

  private static final int LAYOUT_ABOUTFRAGMENT = 18;

  private static final int LAYOUT_ACCESSIBILITYAPPFRAGMENT = 19;

  private static final int LAYOUT_ACCESSIBILITYFRAGMENT = 20;

  private static final int LAYOUT_ACCOUNTORDERFRAGMENT = 21;

  private static final int LAYOUT_ACTIVITYABOUT = 22;

  private static final int LAYOUT_ACTIVITYCOURSE = 23;

  private static final int LAYOUT_ACTIVITYQA = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSUPPORT = 26;

  private static final int LAYOUT_ACTIVITYWEB = 27;

  private static final int LAYOUT_ASRFRAGMENT = 28;

  private static final int LAYOUT_BINDCOURSEFRAGMENT = 29;

  private static final int LAYOUT_BINDCOURSEVH = 30;

  private static final int LAYOUT_BINDFRAGMENT = 31;

  private static final int LAYOUT_BINDPLATFORMVH = 32;

  private static final int LAYOUT_COMMONDIALOGBOTTOMTIP = 33;

  private static final int LAYOUT_COMMONDIALOGINPUTALIPAYINFO = 34;

  private static final int LAYOUT_COMMONDIALOGUPLOADIMAGE = 35;

  private static final int LAYOUT_COMMONDIALOGUPLOADURL = 36;

  private static final int LAYOUT_COURSEFRAGMENT = 37;

  private static final int LAYOUT_EXPORTDIALOGTIP = 38;

  private static final int LAYOUT_EXPORTFRAGMENT = 39;

  private static final int LAYOUT_EXPORTHISTORYDIALOGTIP = 40;

  private static final int LAYOUT_FILTERFRAGMENT = 41;

  private static final int LAYOUT_FRAGMENTACCESSIBILITY = 42;

  private static final int LAYOUT_FRAGMENTASR = 43;

  private static final int LAYOUT_FRAGMENTCASH = 44;

  private static final int LAYOUT_FRAGMENTCOMMON = 45;

  private static final int LAYOUT_FRAGMENTDIYSIZE = 46;

  private static final int LAYOUT_FRAGMENTFASTMODE = 47;

  private static final int LAYOUT_FRAGMENTFILTERWORDS = 48;

  private static final int LAYOUT_FRAGMENTFLOATSTYLE = 49;

  private static final int LAYOUT_FRAGMENTFTANDRP = 50;

  private static final int LAYOUT_FRAGMENTINPUTMODE = 51;

  private static final int LAYOUT_FRAGMENTLOGIN = 52;

  private static final int LAYOUT_FRAGMENTOTHERMODE = 53;

  private static final int LAYOUT_FRAGMENTPAY2 = 54;

  private static final int LAYOUT_FRAGMENTREPLACE = 55;

  private static final int LAYOUT_FRAGMENTRESULTREPLACE = 56;

  private static final int LAYOUT_FRAGMENTSHOWTIME = 57;

  private static final int LAYOUT_FRAGMENTSPECIALSETTING = 58;

  private static final int LAYOUT_FRAGMENTTASK = 59;

  private static final int LAYOUT_FRAGMENTTTS = 60;

  private static final int LAYOUT_FRAGMENTVIDEO = 61;

  private static final int LAYOUT_GAMEHANDLEFRAGMENT = 62;

  private static final int LAYOUT_GUIDEFRAGMENT = 63;

  private static final int LAYOUT_HELPINFOFRAGMENT = 64;

  private static final int LAYOUT_HISTORYDETAILFRAGMENT = 65;

  private static final int LAYOUT_HISTORYFRAGMENT = 66;

  private static final int LAYOUT_HISTORYITEMVH = 67;

  private static final int LAYOUT_HOMEFRAGMENT = 68;

  private static final int LAYOUT_HOMENEWFRAGMENT = 69;

  private static final int LAYOUT_HOMETIPFRAGMENT = 70;

  private static final int LAYOUT_IEFRAGMENT = 71;

  private static final int LAYOUT_INPUTFRAGMENT = 72;

  private static final int LAYOUT_ITEMMEMBERADVH = 73;

  private static final int LAYOUT_ITEMMEMBERNORMALVH = 74;

  private static final int LAYOUT_ITEMMEMBERSUPERVH = 75;

  private static final int LAYOUT_ITEMPAYPRODUCTVH = 76;

  private static final int LAYOUT_LANGUAGESELECTITEMVH = 77;

  private static final int LAYOUT_LAYOUTPAYMETHODS = 78;

  private static final int LAYOUT_LIVEHISTORYITEM = 79;

  private static final int LAYOUT_LOGINTIPDIALOG = 80;

  private static final int LAYOUT_MAINACTIVITY = 81;

  private static final int LAYOUT_MAINLAYOUTTAB = 82;

  private static final int LAYOUT_MEMBERSOURCEFRAGMENT = 83;

  private static final int LAYOUT_MOREFRAGMENT = 84;

  private static final int LAYOUT_PAYMEMBERTYPEVH = 85;

  private static final int LAYOUT_PAYNORMALADBENEFITSVH = 86;

  private static final int LAYOUT_PAYNORMALBENEFITSVH = 87;

  private static final int LAYOUT_PAYNORMALHEADVH = 88;

  private static final int LAYOUT_PAYNORMALMEMBERHEADVH = 89;

  private static final int LAYOUT_PAYNORMALPAYINFOVH = 90;

  private static final int LAYOUT_PAYPURCHASETYPENORMALVH = 91;

  private static final int LAYOUT_PAYSUPERMEMBERHEADVH = 92;

  private static final int LAYOUT_PAYTIMEMEMBERHEADVH = 93;

  private static final int LAYOUT_PAYTITLEVH = 94;

  private static final int LAYOUT_PERMISSIONFRAGMENT = 95;

  private static final int LAYOUT_POINTSEXCHANGEDIALOG = 96;

  private static final int LAYOUT_POINTSEXCHANGEFRAGMENT = 97;

  private static final int LAYOUT_POINTSEXCHANGEVH = 98;

  private static final int LAYOUT_POINTSFRAGMENT = 99;

  private static final int LAYOUT_POINTSRECOMMENDVH = 100;

  private static final int LAYOUT_POINTSRECOMMENDEDFRAGMENT = 101;

  private static final int LAYOUT_POINTSRECORDFRAGMENT = 102;

  private static final int LAYOUT_POINTSRECORDVH = 103;

  private static final int LAYOUT_POPUPCOLORINPUT = 104;

  private static final int LAYOUT_POPUPCONTENTSELECT = 105;

  private static final int LAYOUT_POPUPLANGUAGESELECT = 106;

  private static final int LAYOUT_POPUPLANGUAGESINGLESELECT = 107;

  private static final int LAYOUT_POPUPNUMBERSELECT = 108;

  private static final int LAYOUT_SETTINGFRAGMENT = 109;

  private static final int LAYOUT_SETTINGFRAGMENTCONTROL = 110;

  private static final int LAYOUT_SETTINGFRAGMENTFONTBG = 111;

  private static final int LAYOUT_SETTINGFRAGMENTITEM = 112;

  private static final int LAYOUT_SETTINGFRAGMENTORIENTATION = 113;

  private static final int LAYOUT_SETTINGTRANSLATEHOMEFRAGMENT = 114;

  private static final int LAYOUT_SHOWEMPTYGAMEDIALOG = 115;

  private static final int LAYOUT_SIMULATORFRAGMENT = 116;

  private static final int LAYOUT_TASKCASHITEMVH = 117;

  private static final int LAYOUT_TASKPARTNERITEMVH = 118;

  private static final int LAYOUT_TRANSLATECONTENTFRAGMENT = 119;

  private static final int LAYOUT_TRANSLATEMODEFRAGMENT = 120;

  private static final int LAYOUT_TRANSLATERESULTFRAGMENT = 121;

  private static final int LAYOUT_TRANSLATESTYLEFLOATDIZFRAGMENT = 122;

  private static final int LAYOUT_TRANSLATESTYLEFLOATFRAGMENT = 123;

  private static final int LAYOUT_TRANSLATESTYLEFRAGMENT = 124;

  private static final int LAYOUT_TRANSLATESTYLERESULTFRAGMENT = 125;

  private static final int LAYOUT_TRANSLATESTYLETEXTFRAGMENT = 126;

  private static final int LAYOUT_VHFILTERWORD = 127;

  private static final int LAYOUT_VHREPLACERESULTWORD = 128;

  private static final int LAYOUT_CONTENTSELECTITEMVH = 129;

  private static final int LAYOUT_VHCOURSE = 130;

  private static final int LAYOUT_MEMBERPLATFORMVH = 131;

  private static final int LAYOUT_PAYNORMALPAYTYPEVH = 132;

  private static final int LAYOUT_ACTIVITYHOME = 133;

  private static final int LAYOUT_APPBARHOME = 134;
  // oldest generation screens (config page)
  private static final int LAYOUT_ACTIVITYCONFIG = 140;

  private static final int LAYOUT_LAYOUTTXTRANSLATE = 141;

  private static final int LAYOUT_VHREPLACEWORD = 142;

  /**
   * Maps R.layout ids to the local constants above. Adding a layout needs a constant, an entry
   * here, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(129);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_view, LAYOUT_ANSWERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diy_translate_result, LAYOUT_DIYTRANSLATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_helper_ad, LAYOUT_FLOATHELPERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_helper_error, LAYOUT_FLOATHELPERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_helper_toast, LAYOUT_FLOATHELPERTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_new_style, LAYOUT_FLOATNEWSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_handle_flag, LAYOUT_GAMEHANDLEFLAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_mode_translate, LAYOUT_INPUTMODETRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_display_item_vh, LAYOUT_LIVEDISPLAYITEMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_display_view, LAYOUT_LIVEDISPLAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_view, LAYOUT_MENUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_view_vh, LAYOUT_MENUVIEWVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_display_item_vh, LAYOUT_STORYDISPLAYITEMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_display_view, LAYOUT_STORYDISPLAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_setting_activity, LAYOUT_SYSTEMSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_languages, LAYOUT_VHLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_input_status, LAYOUT_VOICEINPUTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accessibility_app_fragment, LAYOUT_ACCESSIBILITYAPPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accessibility_fragment, LAYOUT_ACCESSIBILITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_order_fragment, LAYOUT_ACCOUNTORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa, LAYOUT_ACTIVITYQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asr_fragment, LAYOUT_ASRFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_course_fragment, LAYOUT_BINDCOURSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_course_vh, LAYOUT_BINDCOURSEVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_fragment, LAYOUT_BINDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_platform_vh, LAYOUT_BINDPLATFORMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_bottom_tip, LAYOUT_COMMONDIALOGBOTTOMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_input_alipay_info, LAYOUT_COMMONDIALOGINPUTALIPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_upload_image, LAYOUT_COMMONDIALOGUPLOADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_upload_url, LAYOUT_COMMONDIALOGUPLOADURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment, LAYOUT_COURSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_dialog_tip, LAYOUT_EXPORTDIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_fragment, LAYOUT_EXPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_history_dialog_tip, LAYOUT_EXPORTHISTORYDIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_fragment, LAYOUT_FILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accessibility, LAYOUT_FRAGMENTACCESSIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asr, LAYOUT_FRAGMENTASR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash, LAYOUT_FRAGMENTCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common, LAYOUT_FRAGMENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diy_size, LAYOUT_FRAGMENTDIYSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fast_mode, LAYOUT_FRAGMENTFASTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_words, LAYOUT_FRAGMENTFILTERWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_float_style, LAYOUT_FRAGMENTFLOATSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_and_rp, LAYOUT_FRAGMENTFTANDRP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_mode, LAYOUT_FRAGMENTINPUTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_mode, LAYOUT_FRAGMENTOTHERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay2, LAYOUT_FRAGMENTPAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replace, LAYOUT_FRAGMENTREPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_replace, LAYOUT_FRAGMENTRESULTREPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_time, LAYOUT_FRAGMENTSHOWTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special_setting, LAYOUT_FRAGMENTSPECIALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts, LAYOUT_FRAGMENTTTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_handle_fragment, LAYOUT_GAMEHANDLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_fragment, LAYOUT_GUIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_info_fragment, LAYOUT_HELPINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_detail_fragment, LAYOUT_HISTORYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item_vh, LAYOUT_HISTORYITEMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_new_fragment, LAYOUT_HOMENEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tip_fragment, LAYOUT_HOMETIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ie_fragment, LAYOUT_IEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_fragment, LAYOUT_INPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_ad_vh, LAYOUT_ITEMMEMBERADVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_normal_vh, LAYOUT_ITEMMEMBERNORMALVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_super_vh, LAYOUT_ITEMMEMBERSUPERVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_product_vh, LAYOUT_ITEMPAYPRODUCTVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_select_item_vh, LAYOUT_LANGUAGESELECTITEMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_methods, LAYOUT_LAYOUTPAYMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_history_item, LAYOUT_LIVEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_tip_dialog, LAYOUT_LOGINTIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout_tab, LAYOUT_MAINLAYOUTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_source_fragment, LAYOUT_MEMBERSOURCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment, LAYOUT_MOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_member_type_vh, LAYOUT_PAYMEMBERTYPEVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_normal_ad_benefits_vh, LAYOUT_PAYNORMALADBENEFITSVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_normal_benefits_vh, LAYOUT_PAYNORMALBENEFITSVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_normal_head_vh, LAYOUT_PAYNORMALHEADVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_normal_member_head_vh, LAYOUT_PAYNORMALMEMBERHEADVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_normal_pay_info_vh, LAYOUT_PAYNORMALPAYINFOVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_purchase_type_normal_vh, LAYOUT_PAYPURCHASETYPENORMALVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_super_member_head_vh, LAYOUT_PAYSUPERMEMBERHEADVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_time_member_head_vh, LAYOUT_PAYTIMEMEMBERHEADVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_title_vh, LAYOUT_PAYTITLEVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_fragment, LAYOUT_PERMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_exchange_dialog, LAYOUT_POINTSEXCHANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_exchange_fragment, LAYOUT_POINTSEXCHANGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_exchange_vh, LAYOUT_POINTSEXCHANGEVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_fragment, LAYOUT_POINTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_recommend_vh, LAYOUT_POINTSRECOMMENDVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_recommended_fragment, LAYOUT_POINTSRECOMMENDEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_record_fragment, LAYOUT_POINTSRECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_record_vh, LAYOUT_POINTSRECORDVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_color_input, LAYOUT_POPUPCOLORINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_content_select, LAYOUT_POPUPCONTENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_language_select, LAYOUT_POPUPLANGUAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_language_single_select, LAYOUT_POPUPLANGUAGESINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_number_select, LAYOUT_POPUPNUMBERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_control, LAYOUT_SETTINGFRAGMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_font_bg, LAYOUT_SETTINGFRAGMENTFONTBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_item, LAYOUT_SETTINGFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_orientation, LAYOUT_SETTINGFRAGMENTORIENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_translate_home_fragment, LAYOUT_SETTINGTRANSLATEHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_empty_game_dialog, LAYOUT_SHOWEMPTYGAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simulator_fragment, LAYOUT_SIMULATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_cash_item_vh, LAYOUT_TASKCASHITEMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_partner_item_vh, LAYOUT_TASKPARTNERITEMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_content_fragment, LAYOUT_TRANSLATECONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_mode_fragment, LAYOUT_TRANSLATEMODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_result_fragment, LAYOUT_TRANSLATERESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_style_float_diz_fragment, LAYOUT_TRANSLATESTYLEFLOATDIZFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_style_float_fragment, LAYOUT_TRANSLATESTYLEFLOATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_style_fragment, LAYOUT_TRANSLATESTYLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_style_result_fragment, LAYOUT_TRANSLATESTYLERESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_style_text_fragment, LAYOUT_TRANSLATESTYLETEXTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_filter_word, LAYOUT_VHFILTERWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_replace_result_word, LAYOUT_VHREPLACERESULTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_select_item_vh, LAYOUT_CONTENTSELECTITEMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_course, LAYOUT_VHCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_platform_vh, LAYOUT_MEMBERPLATFORMVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_normal_pay_type_vh, LAYOUT_PAYNORMALPAYTYPEVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config, LAYOUT_ACTIVITYCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tx_translate, LAYOUT_LAYOUTTXTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_replace_word, LAYOUT_VHREPLACEWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layouts give 0, skip the block and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag names the layout variant, so an untagged root cannot be matched to a binding
      // class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LANGUAGESELECTITEMVH: {
          if("layout/language_select_item_vh_0".equals(tag)) {
            return new LanguageSelectItemVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_select_item_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSELECTITEMVH: {
          if("layout/content_select_item_vh_0".equals(tag)) {
            return new ContentSelectItemVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_select_item_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINTIPDIALOG: {
          if("layout/login_tip_dialog_0".equals(tag)) {
            return new LoginTipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_tip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ASRFRAGMENT: {
          if("layout/asr_fragment_0".equals(tag)) {
            return new AsrFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asr_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSIBILITYAPPFRAGMENT: {
          if("layout/accessibility_app_fragment_0".equals(tag)) {
            return new AccessibilityAppFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accessibility_app_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEHISTORYITEM: {
          if("layout/live_history_item_0".equals(tag)) {
            return new LiveHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDFRAGMENT: {
          if("layout/bind_fragment_0".equals(tag)) {
            return new BindFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDPLATFORMVH: {
          if("layout/bind_platform_vh_0".equals(tag)) {
            return new BindPlatformVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_platform_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASH: {
          if("layout/fragment_cash_0".equals(tag)) {
            return new FragmentCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAY2: {
          if("layout/fragment_pay2_0".equals(tag)) {
            return new FragmentPay2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPLACE: {
          if("layout/fragment_replace_0".equals(tag)) {
            return new FragmentReplaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_replace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDETAILFRAGMENT: {
          if("layout/history_detail_fragment_0".equals(tag)) {
            return new HistoryDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFRAGMENT: {
          if("layout/history_fragment_0".equals(tag)) {
            return new HistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYITEMVH: {
          if("layout/history_item_vh_0".equals(tag)) {
            return new HistoryItemVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_item_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWFRAGMENT: {
          if("layout/home_new_fragment_0".equals(tag)) {
            return new HomeNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERADVH: {
          if("layout/item_member_ad_vh_0".equals(tag)) {
            return new ItemMemberAdVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_ad_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERNORMALVH: {
          if("layout/item_member_normal_vh_0".equals(tag)) {
            return new ItemMemberNormalVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_normal_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERSUPERVH: {
          if("layout/item_member_super_vh_0".equals(tag)) {
            return new ItemMemberSuperVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_super_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMEMBERTYPEVH: {
          if("layout/pay_member_type_vh_0".equals(tag)) {
            return new PayMemberTypeVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_member_type_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYNORMALADBENEFITSVH: {
          if("layout/pay_normal_ad_benefits_vh_0".equals(tag)) {
            return new PayNormalAdBenefitsVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_normal_ad_benefits_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYNORMALBENEFITSVH: {
          if("layout/pay_normal_benefits_vh_0".equals(tag)) {
            return new PayNormalBenefitsVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_normal_benefits_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYNORMALHEADVH: {
          if("layout/pay_normal_head_vh_0".equals(tag)) {
            return new PayNormalHeadVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_normal_head_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYNORMALMEMBERHEADVH: {
          if("layout/pay_normal_member_head_vh_0".equals(tag)) {
            return new PayNormalMemberHeadVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_normal_member_head_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYNORMALPAYINFOVH: {
          if("layout/pay_normal_pay_info_vh_0".equals(tag)) {
            return new PayNormalPayInfoVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_normal_pay_info_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYPURCHASETYPENORMALVH: {
          if("layout/pay_purchase_type_normal_vh_0".equals(tag)) {
            return new PayPurchaseTypeNormalVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_purchase_type_normal_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUPERMEMBERHEADVH: {
          if("layout/pay_super_member_head_vh_0".equals(tag)) {
            return new PaySuperMemberHeadVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_super_member_head_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYTIMEMEMBERHEADVH: {
          if("layout/pay_time_member_head_vh_0".equals(tag)) {
            return new PayTimeMemberHeadVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_time_member_head_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYTITLEVH: {
          if("layout/pay_title_vh_0".equals(tag)) {
            return new PayTitleVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_title_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSEXCHANGEFRAGMENT: {
          if("layout/points_exchange_fragment_0".equals(tag)) {
            return new PointsExchangeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_exchange_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSEXCHANGEVH: {
          if("layout/points_exchange_vh_0".equals(tag)) {
            return new PointsExchangeVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_exchange_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSRECOMMENDVH: {
          if("layout/points_recommend_vh_0".equals(tag)) {
            return new PointsRecommendVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_recommend_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSRECOMMENDEDFRAGMENT: {
          if("layout/points_recommended_fragment_0".equals(tag)) {
            return new PointsRecommendedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_recommended_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSRECORDVH: {
          if("layout/points_record_vh_0".equals(tag)) {
            return new PointsRecordVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_record_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCASHITEMVH: {
          if("layout/task_cash_item_vh_0".equals(tag)) {
            return new TaskCashItemVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_cash_item_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKPARTNERITEMVH: {
          if("layout/task_partner_item_vh_0".equals(tag)) {
            return new TaskPartnerItemVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_partner_item_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_VHFILTERWORD: {
          if("layout/vh_filter_word_0".equals(tag)) {
            return new VhFilterWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_filter_word is invalid. Received: " + tag);
        }
        case  LAYOUT_VHREPLACEWORD: {
          if("layout/vh_replace_word_0".equals(tag)) {
            return new VhReplaceWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_replace_word is invalid. Received: " + tag);
        }
        case  LAYOUT_VHREPLACERESULTWORD: {
          if("layout/vh_replace_result_word_0".equals(tag)) {
            return new VhReplaceResultWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_replace_result_word is invalid. Received: " + tag);
        }
        case  LAYOUT_VHCOURSE: {
          if("layout/vh_course_0".equals(tag)) {
            return new VhCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_course is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERPLATFORMVH: {
          if("layout/member_platform_vh_0".equals(tag)) {
            return new MemberPlatformVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_platform_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYNORMALPAYTYPEVH: {
          if("layout/pay_normal_pay_type_vh_0".equals(tag)) {
            return new PayNormalPayTypeVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_normal_pay_type_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARHOME: {
          if("layout/app_bar_home_0".equals(tag)) {
            return new AppBarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIG: {
          if("layout/activity_config_0".equals(tag)) {
            return new ActivityConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_config is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTXTRANSLATE: {
          if("layout/layout_tx_translate_0".equals(tag)) {
            return new LayoutTxTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tx_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSIBILITYFRAGMENT: {
          if("layout/accessibility_fragment_0".equals(tag)) {
            return new AccessibilityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accessibility_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYPRODUCTVH: {
          if("layout/item_pay_product_vh_0".equals(tag)) {
            return new ItemPayProductVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_product_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERVIEW: {
          // Only the exact "_0" tag is accepted. Any other tag on a known layout throws rather
          // than returning null.
          if("layout/answer_view_0".equals(tag)) {
            return new AnswerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIYTRANSLATERESULT: {
          if("layout/diy_translate_result_0".equals(tag)) {
            return new DiyTranslateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diy_translate_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATHELPERAD: {
          if("layout/float_helper_ad_0".equals(tag)) {
            return new FloatHelperAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_helper_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATHELPERERROR: {
          if("layout/float_helper_error_0".equals(tag)) {
            return new FloatHelperErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_helper_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATHELPERTOAST: {
          if("layout/float_helper_toast_0".equals(tag)) {
            return new FloatHelperToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_helper_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATNEWSTYLE: {
          if("layout/float_new_style_0".equals(tag)) {
            return new FloatNewStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_new_style is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEHANDLEFLAG: {
          if("layout/game_handle_flag_0".equals(tag)) {
            return new GameHandleFlagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_handle_flag is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTMODETRANSLATE: {
          if("layout/input_mode_translate_0".equals(tag)) {
            return new InputModeTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_mode_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEDISPLAYITEMVH: {
          if("layout/live_display_item_vh_0".equals(tag)) {
            return new LiveDisplayItemVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_display_item_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEDISPLAYVIEW: {
          if("layout/live_display_view_0".equals(tag)) {
            return new LiveDisplayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_display_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUVIEW: {
          if("layout/menu_view_0".equals(tag)) {
            return new MenuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUVIEWVH: {
          if("layout/menu_view_vh_0".equals(tag)) {
            return new MenuViewVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_view_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYDISPLAYITEMVH: {
          if("layout/story_display_item_vh_0".equals(tag)) {
            return new StoryDisplayItemVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_display_item_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYDISPLAYVIEW: {
          if("layout/story_display_view_0".equals(tag)) {
            return new StoryDisplayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_display_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMSETTINGACTIVITY: {
          if("layout/system_setting_activity_0".equals(tag)) {
            return new SystemSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VHLANGUAGES: {
          if("layout/vh_languages_0".equals(tag)) {
            return new VhLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICEINPUTSTATUS: {
          if("layout/voice_input_status_0".equals(tag)) {
            return new VoiceInputStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voice_input_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ABOUTFRAGMENT: {
          if("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTORDERFRAGMENT: {
          if("layout/account_order_fragment_0".equals(tag)) {
            return new AccountOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          if("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQA: {
          if("layout/activity_qa_0".equals(tag)) {
            return new ActivityQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORT: {
          if("layout/activity_support_0".equals(tag)) {
            return new ActivitySupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDCOURSEFRAGMENT: {
          if("layout/bind_course_fragment_0".equals(tag)) {
            return new BindCourseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_course_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDCOURSEVH: {
          if("layout/bind_course_vh_0".equals(tag)) {
            return new BindCourseVhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_course_vh is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGBOTTOMTIP: {
          if("layout/common_dialog_bottom_tip_0".equals(tag)) {
            return new CommonDialogBottomTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGINPUTALIPAYINFO: {
          if("layout/common_dialog_input_alipay_info_0".equals(tag)) {
            return new CommonDialogInputAlipayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_input_alipay_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGUPLOADIMAGE: {
          if("layout/common_dialog_upload_image_0".equals(tag)) {
            return new CommonDialogUploadImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_upload_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGUPLOADURL: {
          if("layout/common_dialog_upload_url_0".equals(tag)) {
            return new CommonDialogUploadUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_upload_url is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFRAGMENT: {
          if("layout/course_fragment_0".equals(tag)) {
            return new CourseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPORTDIALOGTIP: {
          if("layout/export_dialog_tip_0".equals(tag)) {
            return new ExportDialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPORTFRAGMENT: {
          if("layout/export_fragment_0".equals(tag)) {
            return new ExportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPORTHISTORYDIALOGTIP: {
          if("layout/export_history_dialog_tip_0".equals(tag)) {
            return new ExportHistoryDialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_history_dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERFRAGMENT: {
          if("layout/filter_fragment_0".equals(tag)) {
            return new FilterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSIBILITY: {
          if("layout/fragment_accessibility_0".equals(tag)) {
            return new FragmentAccessibilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accessibility is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASR: {
          if("layout/fragment_asr_0".equals(tag)) {
            return new FragmentAsrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMON: {
          if("layout/fragment_common_0".equals(tag)) {
            return new FragmentCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIYSIZE: {
          if("layout/fragment_diy_size_0".equals(tag)) {
            return new FragmentDiySizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diy_size is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFASTMODE: {
          if("layout/fragment_fast_mode_0".equals(tag)) {
            return new FragmentFastModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fast_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERWORDS: {
          if("layout/fragment_filter_words_0".equals(tag)) {
            return new FragmentFilterWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_words is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOATSTYLE: {
          if("layout/fragment_float_style_0".equals(tag)) {
            return new FragmentFloatStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_float_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFTANDRP: {
          if("layout/fragment_ft_and_rp_0".equals(tag)) {
            return new FragmentFtAndRpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ft_and_rp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTMODE: {
          if("layout/fragment_input_mode_0".equals(tag)) {
            return new FragmentInputModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERMODE: {
          if("layout/fragment_other_mode_0".equals(tag)) {
            return new FragmentOtherModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTREPLACE: {
          if("layout/fragment_result_replace_0".equals(tag)) {
            return new FragmentResultReplaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_replace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWTIME: {
          if("layout/fragment_show_time_0".equals(tag)) {
            return new FragmentShowTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIALSETTING: {
          if("layout/fragment_special_setting_0".equals(tag)) {
            return new FragmentSpecialSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_special_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTTS: {
          if("layout/fragment_tts_0".equals(tag)) {
            return new FragmentTtsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEHANDLEFRAGMENT: {
          if("layout/game_handle_fragment_0".equals(tag)) {
            return new GameHandleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_handle_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEFRAGMENT: {
          if("layout/guide_fragment_0".equals(tag)) {
            return new GuideFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPINFOFRAGMENT: {
          if("layout/help_info_fragment_0".equals(tag)) {
            return new HelpInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETIPFRAGMENT: {
          if("layout/home_tip_fragment_0".equals(tag)) {
            return new HomeTipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tip_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IEFRAGMENT: {
          if("layout/ie_fragment_0".equals(tag)) {
            return new IeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ie_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTFRAGMENT: {
          if("layout/input_fragment_0".equals(tag)) {
            return new InputFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYMETHODS: {
          if("layout/layout_pay_methods_0".equals(tag)) {
            return new LayoutPayMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pay_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLAYOUTTAB: {
          if("layout/main_layout_tab_0".equals(tag)) {
            return new MainLayoutTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_layout_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSOURCEFRAGMENT: {
          if("layout/member_source_fragment_0".equals(tag)) {
            return new MemberSourceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_source_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENT: {
          if("layout/more_fragment_0".equals(tag)) {
            return new MoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONFRAGMENT: {
          if("layout/permission_fragment_0".equals(tag)) {
            return new PermissionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSEXCHANGEDIALOG: {
          if("layout/points_exchange_dialog_0".equals(tag)) {
            return new PointsExchangeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_exchange_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSFRAGMENT: {
          if("layout/points_fragment_0".equals(tag)) {
            return new PointsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSRECORDFRAGMENT: {
          if("layout/points_record_fragment_0".equals(tag)) {
            return new PointsRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCOLORINPUT: {
          if("layout/popup_color_input_0".equals(tag)) {
            return new PopupColorInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_color_input is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCONTENTSELECT: {
          if("layout/popup_content_select_0".equals(tag)) {
            return new PopupContentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_content_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLANGUAGESELECT: {
          if("layout/popup_language_select_0".equals(tag)) {
            return new PopupLanguageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_language_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLANGUAGESINGLESELECT: {
          if("layout/popup_language_single_select_0".equals(tag)) {
            return new PopupLanguageSingleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_language_single_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNUMBERSELECT: {
          if("layout/popup_number_select_0".equals(tag)) {
            return new PopupNumberSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_number_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTCONTROL: {
          if("layout/setting_fragment_control_0".equals(tag)) {
            return new SettingFragmentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTFONTBG: {
          if("layout/setting_fragment_font_bg_0".equals(tag)) {
            return new SettingFragmentFontBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_font_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTITEM: {
          if("layout/setting_fragment_item_0".equals(tag)) {
            return new SettingFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTORIENTATION: {
          if("layout/setting_fragment_orientation_0".equals(tag)) {
            return new SettingFragmentOrientationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_orientation is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGTRANSLATEHOMEFRAGMENT: {
          if("layout/setting_translate_home_fragment_0".equals(tag)) {
            return new SettingTranslateHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_translate_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWEMPTYGAMEDIALOG: {
          if("layout/show_empty_game_dialog_0".equals(tag)) {
            return new ShowEmptyGameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_empty_game_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMULATORFRAGMENT: {
          if("layout/simulator_fragment_0".equals(tag)) {
            return new SimulatorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simulator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATECONTENTFRAGMENT: {
          if("layout/translate_content_fragment_0".equals(tag)) {
            return new TranslateContentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_content_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATEMODEFRAGMENT: {
          if("layout/translate_mode_fragment_0".equals(tag)) {
            return new TranslateModeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_mode_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATERESULTFRAGMENT: {
          if("layout/translate_result_fragment_0".equals(tag)) {
            return new TranslateResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATESTYLEFLOATDIZFRAGMENT: {
          if("layout/translate_style_float_diz_fragment_0".equals(tag)) {
            return new TranslateStyleFloatDizFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_style_float_diz_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATESTYLEFLOATFRAGMENT: {
          if("layout/translate_style_float_fragment_0".equals(tag)) {
            return new TranslateStyleFloatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_style_float_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATESTYLEFRAGMENT: {
          if("layout/translate_style_fragment_0".equals(tag)) {
            return new TranslateStyleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_style_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATESTYLERESULTFRAGMENT: {
          if("layout/translate_style_result_fragment_0".equals(tag)) {
            return new TranslateStyleResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_style_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATESTYLETEXTFRAGMENT: {
          if("layout/translate_style_text_fragment_0".equals(tag)) {
            return new TranslateStyleTextFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_style_text_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root form. No layout here is listed for it, so after the tag check it always returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag into its R.layout id. Null or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not listed in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Adds the base adapters mapper, so layouts and ids it knows are also resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors BR. Each id must map to the name of the same BR constant. The nested holder is only
   * initialised on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "payType");
      sKeys.put(5, "rule");
      sKeys.put(6, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tags getDataBinder compares against. Capacity 128 matches the number of
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(129);

    static {
      sKeys.put("layout/answer_view_0", R.layout.answer_view);
      sKeys.put("layout/diy_translate_result_0", R.layout.diy_translate_result);
      sKeys.put("layout/float_helper_ad_0", R.layout.float_helper_ad);
      sKeys.put("layout/float_helper_error_0", R.layout.float_helper_error);
      sKeys.put("layout/float_helper_toast_0", R.layout.float_helper_toast);
      sKeys.put("layout/float_new_style_0", R.layout.float_new_style);
      sKeys.put("layout/game_handle_flag_0", R.layout.game_handle_flag);
      sKeys.put("layout/input_mode_translate_0", R.layout.input_mode_translate);
      sKeys.put("layout/live_display_item_vh_0", R.layout.live_display_item_vh);
      sKeys.put("layout/live_display_view_0", R.layout.live_display_view);
      sKeys.put("layout/menu_view_0", R.layout.menu_view);
      sKeys.put("layout/menu_view_vh_0", R.layout.menu_view_vh);
      sKeys.put("layout/story_display_item_vh_0", R.layout.story_display_item_vh);
      sKeys.put("layout/story_display_view_0", R.layout.story_display_view);
      sKeys.put("layout/system_setting_activity_0", R.layout.system_setting_activity);
      sKeys.put("layout/vh_languages_0", R.layout.vh_languages);
      sKeys.put("layout/voice_input_status_0", R.layout.voice_input_status);
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/accessibility_app_fragment_0", R.layout.accessibility_app_fragment);
      sKeys.put("layout/accessibility_fragment_0", R.layout.accessibility_fragment);
      sKeys.put("layout/account_order_fragment_0", R.layout.account_order_fragment);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_course_0", R.layout.activity_course);
      sKeys.put("layout/activity_qa_0", R.layout.activity_qa);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_support_0", R.layout.activity_support);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/asr_fragment_0", R.layout.asr_fragment);
      sKeys.put("layout/bind_course_fragment_0", R.layout.bind_course_fragment);
      sKeys.put("layout/bind_course_vh_0", R.layout.bind_course_vh);
      sKeys.put("layout/bind_fragment_0", R.layout.bind_fragment);
      sKeys.put("layout/bind_platform_vh_0", R.layout.bind_platform_vh);
      sKeys.put("layout/common_dialog_bottom_tip_0", R.layout.common_dialog_bottom_tip);
      sKeys.put("layout/common_dialog_input_alipay_info_0", R.layout.common_dialog_input_alipay_info);
      sKeys.put("layout/common_dialog_upload_image_0", R.layout.common_dialog_upload_image);
      sKeys.put("layout/common_dialog_upload_url_0", R.layout.common_dialog_upload_url);
      sKeys.put("layout/course_fragment_0", R.layout.course_fragment);
      sKeys.put("layout/export_dialog_tip_0", R.layout.export_dialog_tip);
      sKeys.put("layout/export_fragment_0", R.layout.export_fragment);
      sKeys.put("layout/export_history_dialog_tip_0", R.layout.export_history_dialog_tip);
      sKeys.put("layout/filter_fragment_0", R.layout.filter_fragment);
      sKeys.put("layout/fragment_accessibility_0", R.layout.fragment_accessibility);
      sKeys.put("layout/fragment_asr_0", R.layout.fragment_asr);
      sKeys.put("layout/fragment_cash_0", R.layout.fragment_cash);
      sKeys.put("layout/fragment_common_0", R.layout.fragment_common);
      sKeys.put("layout/fragment_diy_size_0", R.layout.fragment_diy_size);
      sKeys.put("layout/fragment_fast_mode_0", R.layout.fragment_fast_mode);
      sKeys.put("layout/fragment_filter_words_0", R.layout.fragment_filter_words);
      sKeys.put("layout/fragment_float_style_0", R.layout.fragment_float_style);
      sKeys.put("layout/fragment_ft_and_rp_0", R.layout.fragment_ft_and_rp);
      sKeys.put("layout/fragment_input_mode_0", R.layout.fragment_input_mode);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_other_mode_0", R.layout.fragment_other_mode);
      sKeys.put("layout/fragment_pay2_0", R.layout.fragment_pay2);
      sKeys.put("layout/fragment_replace_0", R.layout.fragment_replace);
      sKeys.put("layout/fragment_result_replace_0", R.layout.fragment_result_replace);
      sKeys.put("layout/fragment_show_time_0", R.layout.fragment_show_time);
      sKeys.put("layout/fragment_special_setting_0", R.layout.fragment_special_setting);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/fragment_tts_0", R.layout.fragment_tts);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/game_handle_fragment_0", R.layout.game_handle_fragment);
      sKeys.put("layout/guide_fragment_0", R.layout.guide_fragment);
      sKeys.put("layout/help_info_fragment_0", R.layout.help_info_fragment);
      sKeys.put("layout/history_detail_fragment_0", R.layout.history_detail_fragment);
      sKeys.put("layout/history_fragment_0", R.layout.history_fragment);
      sKeys.put("layout/history_item_vh_0", R.layout.history_item_vh);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_new_fragment_0", R.layout.home_new_fragment);
      sKeys.put("layout/home_tip_fragment_0", R.layout.home_tip_fragment);
      sKeys.put("layout/ie_fragment_0", R.layout.ie_fragment);
      sKeys.put("layout/input_fragment_0", R.layout.input_fragment);
      sKeys.put("layout/item_member_ad_vh_0", R.layout.item_member_ad_vh);
      sKeys.put("layout/item_member_normal_vh_0", R.layout.item_member_normal_vh);
      sKeys.put("layout/item_member_super_vh_0", R.layout.item_member_super_vh);
      sKeys.put("layout/item_pay_product_vh_0", R.layout.item_pay_product_vh);
      sKeys.put("layout/language_select_item_vh_0", R.layout.language_select_item_vh);
      sKeys.put("layout/layout_pay_methods_0", R.layout.layout_pay_methods);
      sKeys.put("layout/live_history_item_0", R.layout.live_history_item);
      sKeys.put("layout/login_tip_dialog_0", R.layout.login_tip_dialog);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/main_layout_tab_0", R.layout.main_layout_tab);
      sKeys.put("layout/member_source_fragment_0", R.layout.member_source_fragment);
      sKeys.put("layout/more_fragment_0", R.layout.more_fragment);
      sKeys.put("layout/pay_member_type_vh_0", R.layout.pay_member_type_vh);
      sKeys.put("layout/pay_normal_ad_benefits_vh_0", R.layout.pay_normal_ad_benefits_vh);
      sKeys.put("layout/pay_normal_benefits_vh_0", R.layout.pay_normal_benefits_vh);
      sKeys.put("layout/pay_normal_head_vh_0", R.layout.pay_normal_head_vh);
      sKeys.put("layout/pay_normal_member_head_vh_0", R.layout.pay_normal_member_head_vh);
      sKeys.put("layout/pay_normal_pay_info_vh_0", R.layout.pay_normal_pay_info_vh);
      sKeys.put("layout/pay_purchase_type_normal_vh_0", R.layout.pay_purchase_type_normal_vh);
      sKeys.put("layout/pay_super_member_head_vh_0", R.layout.pay_super_member_head_vh);
      sKeys.put("layout/pay_time_member_head_vh_0", R.layout.pay_time_member_head_vh);
      sKeys.put("layout/pay_title_vh_0", R.layout.pay_title_vh);
      sKeys.put("layout/permission_fragment_0", R.layout.permission_fragment);
      sKeys.put("layout/points_exchange_dialog_0", R.layout.points_exchange_dialog);
      sKeys.put("layout/points_exchange_fragment_0", R.layout.points_exchange_fragment);
      sKeys.put("layout/points_exchange_vh_0", R.layout.points_exchange_vh);
      sKeys.put("layout/points_fragment_0", R.layout.points_fragment);
      sKeys.put("layout/points_recommend_vh_0", R.layout.points_recommend_vh);
      sKeys.put("layout/points_recommended_fragment_0", R.layout.points_recommended_fragment);
      sKeys.put("layout/points_record_fragment_0", R.layout.points_record_fragment);
      sKeys.put("layout/points_record_vh_0", R.layout.points_record_vh);
      sKeys.put("layout/popup_color_input_0", R.layout.popup_color_input);
      sKeys.put("layout/popup_content_select_0", R.layout.popup_content_select);
      sKeys.put("layout/popup_language_select_0", R.layout.popup_language_select);
      sKeys.put("layout/popup_language_single_select_0", R.layout.popup_language_single_select);
      sKeys.put("layout/popup_number_select_0", R.layout.popup_number_select);
      sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
      sKeys.put("layout/setting_fragment_control_0", R.layout.setting_fragment_control);
      sKeys.put("layout/setting_fragment_font_bg_0", R.layout.setting_fragment_font_bg);
      sKeys.put("layout/setting_fragment_item_0", R.layout.setting_fragment_item);
      sKeys.put("layout/setting_fragment_orientation_0", R.layout.setting_fragment_orientation);
      sKeys.put("layout/setting_translate_home_fragment_0", R.layout.setting_translate_home_fragment);
      sKeys.put("layout/show_empty_game_dialog_0", R.layout.show_empty_game_dialog);
      sKeys.put("layout/simulator_fragment_0", R.layout.simulator_fragment);
      sKeys.put("layout/task_cash_item_vh_0", R.layout.task_cash_item_vh);
      sKeys.put("layout/task_partner_item_vh_0", R.layout.task_partner_item_vh);
      sKeys.put("layout/translate_content_fragment_0", R.layout.translate_content_fragment);
      sKeys.put("layout/translate_mode_fragment_0", R.layout.translate_mode_fragment);
      sKeys.put("layout/translate_result_fragment_0", R.layout.translate_result_fragment);
      sKeys.put("layout/translate_style_float_diz_fragment_0", R.layout.translate_style_float_diz_fragment);
      sKeys.put("layout/translate_style_float_fragment_0", R.layout.translate_style_float_fragment);
      sKeys.put("layout/translate_style_fragment_0", R.layout.translate_style_fragment);
      sKeys.put("layout/translate_style_result_fragment_0", R.layout.translate_style_result_fragment);
      sKeys.put("layout/translate_style_text_fragment_0", R.layout.translate_style_text_fragment);
      sKeys.put("layout/vh_filter_word_0", R.layout.vh_filter_word);
      sKeys.put("layout/vh_replace_result_word_0", R.layout.vh_replace_result_word);
      sKeys.put("layout/content_select_item_vh_0", R.layout.content_select_item_vh);
      sKeys.put("layout/vh_course_0", R.layout.vh_course);
      sKeys.put("layout/member_platform_vh_0", R.layout.member_platform_vh);
      sKeys.put("layout/pay_normal_pay_type_vh_0", R.layout.pay_normal_pay_type_vh);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
      sKeys.put("layout/activity_config_0", R.layout.activity_config);
      sKeys.put("layout/layout_tx_translate_0", R.layout.layout_tx_translate);
      sKeys.put("layout/vh_replace_word_0", R.layout.vh_replace_word);
    }
  }
}
