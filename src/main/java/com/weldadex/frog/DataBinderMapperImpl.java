package com.weldadex.frog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldadex.frog.databinding.AnswerViewBindingImpl;
import com.weldadex.frog.databinding.DiyTranslateResultBindingImpl;
import com.weldadex.frog.databinding.FloatHelperAdBindingImpl;
import com.weldadex.frog.databinding.FloatHelperErrorBindingImpl;
import com.weldadex.frog.databinding.FloatHelperToastBindingImpl;
import com.weldadex.frog.databinding.FloatNewStyleBindingImpl;
import com.weldadex.frog.databinding.GameHandleFlagBindingImpl;
import com.weldadex.frog.databinding.InputModeTranslateBindingImpl;
import com.weldadex.frog.databinding.LiveDisplayItemVhBindingImpl;
import com.weldadex.frog.databinding.LiveDisplayViewBindingImpl;
import com.weldadex.frog.databinding.MenuViewBindingImpl;
import com.weldadex.frog.databinding.MenuViewVhBindingImpl;
import com.weldadex.frog.databinding.StoryDisplayItemVhBindingImpl;
import com.weldadex.frog.databinding.StoryDisplayViewBindingImpl;
import com.weldadex.frog.databinding.SystemSettingActivityBindingImpl;
import com.weldadex.frog.databinding.VhLanguagesBindingImpl;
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

  /**
   * Maps R.layout ids to the local constants above. Adding a layout needs a constant, an entry
   * here, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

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
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "listener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tags getDataBinder compares against. Capacity 17 matches the number of
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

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
    }
  }
}
