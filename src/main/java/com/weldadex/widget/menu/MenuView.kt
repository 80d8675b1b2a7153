/*
 * A floating menu view that the caller places in its own window through WindowManager, and that
 * the user can drag by its move handle. It shows one list at a time in a single adapter. Picking a
 * row either swaps in a submenu or sends the choice to a MenuSelectListener and then resets to the
 * main menu. A history list records the submenus that were opened, so the back/exit button can
 * step back through them. Menu contents are rebuilt on each display from the current values in
 * SettingValueHelper, TranslateModeControl and CovetTextControl, so the selection marks match the
 * current settings.
 */
package com.weldadex.widget.menu

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.accessibility.AppRealTimeMode
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.databinding.MenuViewBinding
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.getString

/**
 * Only the constructor that takes WindowManager.LayoutParams inflates the layout, wires the events
 * and fills the main menu. The three attribute-based constructors only call the superclass.
 */
class MenuView : LinearLayout {

    /**
     * Set only in the LayoutParams constructor. It is used during a drag to push the changed
     * position to the window that hosts this view.
     */
    private lateinit var mWm: WindowManager
    /**
     * Holds the same params object the caller passed in. The drag handler and resetPosition change
     * its x and y in place.
     */
    private var mWindowsLayoutParams: WindowManager.LayoutParams? = null
    private lateinit var binding: MenuViewBinding
    /**
     * Stack of the submenu rows the user has opened, with the newest last. A leaf choice is pushed
     * too, but clearAndExit empties the list right away. So between events the list holds only
     * submenu rows, and its size is the current nesting depth.
     */
    private val optHistory = arrayListOf<MenuVhModel>()
    private var menuListener: MenuSelectListener? = null
    /**
     * Defaults to a no-op, so onConfigurationChanged can call it even if no listener was set.
     */
    private var orientationChangeListener: (Boolean) -> Unit = {}

    /**
     * Picks which of the two main-menu layouts getMainMenu builds. Only setAppModeMenu sets it,
     * and nothing resets it to false.
     */
    private var appMode = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * Setup runs in order. The layout is inflated first, because bindEvent and setMoveEvent reach
     * views through binding. The params and the window manager are stored before any touch can
     * arrive.
     */
    constructor(
        context: Context, wp: WindowManager.LayoutParams
    ) : super(context) {
        // Passing attachToParent true puts the inflated layout inside this LinearLayout, so this
        // view is the root the window shows.
        binding = DataBindingUtil.inflate<MenuViewBinding>(
            LayoutInflater.from(context),
            R.layout.menu_view,
            this,
            true,
        )
        mWindowsLayoutParams = wp
        mWm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // bindEvent fills the main menu while appMode is still false, because setAppModeMenu can
        // only be called after construction.
        bindEvent()
        setMoveEvent()
        XLog.e("MenuView constructor x:" + mWindowsLayoutParams!!.x + " y:" + mWindowsLayoutParams!!.y)
    }

    /**
     * Drag state. innerX and innerY store the window position when the finger went down, and
     * innerTouchX and innerTouchY store the raw screen point of that touch.
     */
    private var innerTouchX = 0f
    private var innerTouchY = 0f
    private var innerX = 0.1f
    private var innerY = 0.1f

    /**
     * Moves the whole window with the finger. Raw screen coordinates are used because the view
     * itself moves under the finger, which would make view-relative coordinates drift.
     */
    private fun setMoveEvent() {
        binding.ivMove.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    mWindowsLayoutParams?.let {
                        innerX = it.x.toFloat()
                        innerY = it.y.toFloat()
                    }
                    isPressed = true
                    innerTouchX = event.rawX
                    innerTouchY = event.rawY
                    XLog.e("MenuView X:$innerX Y:$innerY")
                }

                MotionEvent.ACTION_MOVE -> {
                    // The new position is the start position plus the finger's movement. For
                    // example, with the window at (100, 200) and the touch down at raw (50, 60), a
                    // move to (80, 50) gives a change of (30, -10), so the window goes to (130,
                    // 190).
                    val changeX = event.rawX - innerTouchX
                    val changeY = event.rawY - innerTouchY
                    mWindowsLayoutParams?.x = (innerX + changeX).toInt()
                    mWindowsLayoutParams?.y = (innerY + changeY).toInt()
                    // The window only moves when the changed params are passed back to
                    // WindowManager. Setting x and y alone has no effect on screen.
                    mWm.updateViewLayout(this, mWindowsLayoutParams)
                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                }
            }
            // Returns true for every action, so the handle consumes its whole touch stream and
            // keeps receiving MOVE and UP after DOWN.
            return@setOnTouchListener true
        }
    }

    /**
     * Runs before any input method sees the key. On BACK it calls backInput, then always hands the
     * event to the default handling, so the key is not consumed here.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        XLog.e("dispatchKeyEventPreIme")
        if (event != null) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    backInput()
                }
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    private fun backInput() {

    }

    /**
     * Sets up the back/exit button, attaches the adapter and shows the main menu with an empty
     * history. The button's action depends on how many submenus are open.
     */
    private fun bindEvent() {
        binding.tvBack.setOnClickListener {
            when {
                // At the root there is nothing to go back to, so the button acts as exit: it
                // resets and tells the listener through onExit.
                optHistory.size == 0 -> {
                    clearAndExit()
                }

                // One level deep, the only step back is to the root, so the history is cleared and
                // the label goes back to exit.
                optHistory.size == 1 -> {
                    optHistory.clear()
                    binding.tvBack.setText(R.string.float_menu_exit)
                    adapter.setData(getMainMenu())
                }

                else -> {
                    // Two or more levels deep, the top entry is dropped and the new top is shown
                    // again with add false, so it is not pushed twice. For example, history
                    // [LANGUAGE, LANGUAGE_SRC] becomes [LANGUAGE] and shows the language menu
                    // again.
                    val last = optHistory.last()
                    optHistory.remove(last)
                    optMenuSelect(optHistory.last(), false)
                }
            }
        }
        binding.rvMenu.adapter = adapter
        optHistory.clear()
        adapter.setData(getMainMenu())
    }

    /**
     * Created on first use, which is bindEvent inside the constructor. The same instance then
     * serves every menu level through setData.
     */
    private val adapter: FloatMenuAdapter by lazy {
        FloatMenuAdapter(
            adapterListener
        )
    }

    /**
     * Every row tap goes here with add true, so a tap always grows the history before its type is
     * handled.
     */
    private val adapterListener = object : FloatMenuAdapter.OnAdapterEventListener {
        override fun onMenuSelected(item: MenuVhModel) {
            optMenuSelect(item, true)
        }
    }


    /**
     * Central dispatch for a menu row. The add parameter is true for a tap and false when the back
     * button shows an existing history entry again.
     */
    private fun optMenuSelect(menu: MenuVhModel, add: Boolean) {
        // After the add the size is at least 1, so a tap always switches the label to back. Leaf
        // choices set it back to exit through clearAndExit.
        if (add) {
            optHistory.add(menu)
            if (optHistory.size >= 1) {
                binding.tvBack.setText(R.string.float_menu_back)
            } else {
                binding.tvBack.setText(R.string.float_menu_exit)
            }
        }
        XLog.e("menu size =" + optHistory.size)
        // Each type takes one of two paths. Submenu types only swap the adapter data and stay
        // open. Leaf types call one listener method and then clearAndExit, which resets the menu
        // and calls onExit.
        when (menu.getMenuType()) {
            FloatMenu.EXIT_SERVICE -> {
                menuListener?.onExitTranslate()
                clearAndExit()
            }

            FloatMenu.SELECT_AREA -> {
                menuListener?.onAreaSelect()
                clearAndExit()
            }

            FloatMenu.CHANGE_MODE -> {
                adapter.setData(getChangeModeMenu())
            }

            FloatMenu.SWITCH_CHANGE -> {
                adapter.setData(getSwitchMenu())
            }

            FloatMenu.SWITCH_NAME_AUTO_DISMISS -> {
                adapter.setData(getDismissSwitchMenu())
            }

            FloatMenu.SWITCH_COVER_TEXT_SIZE -> {
                adapter.setData(getCoverTextMenu())
            }

            FloatMenu.SWITCH_TTS -> {
                adapter.setData(getTTSMenu())
            }

            FloatMenu.SWITCH_STROKE -> {
                adapter.setData(getStokeMenu())
            }

            // Both text-size choices go through onSwitchChange with the type itself. The listener
            // tells auto from set by that value.
            FloatMenu.SWITCH_COVER_TEXT_SIZE_SET, FloatMenu.SWITCH_COVER_TEXT_SIZE_AUTO -> {
                menuListener?.onSwitchChange(menu.getMenuType())
                clearAndExit()
            }

            FloatMenu.SWITCH_NAME_GAME_HANDLE -> {
                adapter.setData(getGameHandleSwitchMenu())
            }

            FloatMenu.SWITCH_FILTER_LINE -> {
                adapter.setData(getFilterLineSwitchMenu())
            }

            FloatMenu.SWITCH_NAME_AUTO_DISMISS_CLOSE, FloatMenu.SWITCH_NAME_AUTO_DISMISS_OPEN, FloatMenu.SWITCH_NAME_GAME_HANDLE_OPEN, FloatMenu.SWITCH_NAME_GAME_HANDLE_CLOSE, FloatMenu.SWITCH_FILTER_LINE_OPEN, FloatMenu.SWITCH_FILTER_LINE_CLOSE, FloatMenu.SWITCH_TTS_CLOSE, FloatMenu.SWITCH_TTS_OPEN, FloatMenu.SWITCH_STROKE_CLOSE, FloatMenu.SWITCH_STROKE_OPEN -> {
                menuListener?.onSwitchChange(menu.getMenuType())
                clearAndExit()
            }

            FloatMenu.CHANGE_MODE_FULL, FloatMenu.CHANGE_MODE_STORY, FloatMenu.CHANGE_MODE_JP_COMIC, FloatMenu.CHANGE_MODE_STANDARD, FloatMenu.CHANGE_MODE_FAST, FloatMenu.CHANGE_MODE_MULTIPLE, FloatMenu.CHANGE_MODE_AUTO_COMIC -> {
                menuListener?.onModeSelect(menu.getMenuType())
                clearAndExit()
            }

            FloatMenu.SPECIAL_MODE -> {
                adapter.setData(getSpecialModeMenu())
            }

            FloatMenu.SPECIAL_MODE_ANSWER, FloatMenu.SPECIAL_MODE_INPUT, FloatMenu.SPECIAL_MODE_VOICE -> {
                menuListener?.onSpecialSelect(menu.getMenuType())
                clearAndExit()
            }

            FloatMenu.LANGUAGE -> {
                adapter.setData(getLanguageMenu())
            }

            FloatMenu.LANGUAGE_SRC -> {
                adapter.setData(getOcrLanguageMenu())
            }

            // Language rows share one menu type, so the chosen language is read from the row's
            // LanguageType, not from the type.
            FloatMenu.LANGUAGE_SRC_INFO -> {
                menuListener?.onOcrLanguageSelect(menu.getLanguageType())
                clearAndExit()
            }

            FloatMenu.LANGUAGE_DST -> {
                adapter.setData(getTranslateLanguageMenu())
            }

            FloatMenu.LANGUAGE_DST_INFO -> {
                menuListener?.onTranslateSelect(menu.getLanguageType())
                clearAndExit()
            }

            FloatMenu.MEMBER_SETTING -> {
                adapter.setData(getMemberSetting())
            }

            FloatMenu.MEMBER_SETTING_OCR -> {
                adapter.setData(getMemberOCRSetting())
            }

            // The chosen platform is passed as the row's menu type. The listener maps it to a
            // platform.
            FloatMenu.MEMBER_SETTING_OCR_BAIDU, FloatMenu.MEMBER_SETTING_OCR_YOUDAO, FloatMenu.MEMBER_SETTING_OCR_GOOGLE_OFFLINE, FloatMenu.MEMBER_SETTING_OCR_HW_OFFLINE -> {
                menuListener?.onMemberOcrSelect(menu.getMenuType())
                clearAndExit()
            }

            FloatMenu.MEMBER_SETTING_TRANSLATE -> {
                adapter.setData(getMemberTranslateSetting())
            }

            FloatMenu.MEMBER_SETTING_TRANSLATE_BAIDU, FloatMenu.MEMBER_SETTING_TRANSLATE_BAIDU_MT, FloatMenu.MEMBER_SETTING_TRANSLATE_TX, FloatMenu.MEMBER_SETTING_TRANSLATE_YOUDAO, FloatMenu.MEMBER_SETTING_TRANSLATE_GOOGLE_OFFLINE, FloatMenu.MEMBER_SETTING_TRANSLATE_HW_OFFLINE, FloatMenu.MEMBER_SETTING_TRANSLATE_DEEPSEEK -> {
                menuListener?.onMemberTranslateSelect(menu.getMenuType())
                clearAndExit()
            }

            FloatMenu.APP_REAL_TIME_MODE -> {
                adapter.setData(getAppRealTimeMenu())
            }

            FloatMenu.APP_MODE_FULL, FloatMenu.APP_MODE_AREA -> {
                menuListener?.onAppModeChange(menu.getMenuType())
                clearAndExit()
            }
        }
    }

    /**
     * Returns the params object this view holds, not a copy. Changes made through it affect the
     * next updateViewLayout.
     */
    fun getLayoutParam(): WindowManager.LayoutParams? {
        return mWindowsLayoutParams
    }

    /**
     * Shared end state for every leaf choice and for exit at the root. History is emptied and the
     * label and list return to the root, so the next open starts from the main menu. onExit is
     * called last, after the view is reset.
     */
    private fun clearAndExit() {
        optHistory.clear()
        binding.tvBack.setText(R.string.float_menu_exit)
        adapter.setData(getMainMenu())
        menuListener?.onExit()
    }

    /**
     * Builds the root list from current state on each call, so changes to appMode or the translate
     * mode show up the next time the root is rebuilt.
     */
    private fun getMainMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        XLog.e("getMainMenu app mode:$appMode mode:${SettingValueHelper.appRealTimeMode}")
        // App mode offers area selection only when the app real-time mode is AREA_SCREEN. It swaps
        // the mode and special-mode entries for the app real-time entry and returns early.
        if (appMode) {
            if (SettingValueHelper.appRealTimeMode == AppRealTimeMode.AREA_SCREEN.type) {
                menu.add(MenuVhModel().apply {
                    setMenuDesc(getString(R.string.float_main_select_area))
                    setMenuType(FloatMenu.SELECT_AREA)
                })
            }
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_app_realtime_area))
                setMenuType(FloatMenu.APP_REAL_TIME_MODE)
            })
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_change_language))
                setMenuType(FloatMenu.LANGUAGE)
            })
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_member_setting))
                setMenuType(FloatMenu.MEMBER_SETTING)
            })
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_opt_switch))
                setMenuType(FloatMenu.SWITCH_CHANGE)
            })
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_exit_translate))
                setMenuType(FloatMenu.EXIT_SERVICE)
            })
            return menu
        } else {
            // area selection is not offered in translate modes 4 and 6
            if (TranslateModeControl.translateMode != TranslateModeControl.FULL_SCREEN_MODE
                && TranslateModeControl.translateMode != TranslateModeControl.JP_COMIC
            ) {
                menu.add(MenuVhModel().apply {
                    setMenuDesc(getString(R.string.float_main_select_area))
                    setMenuType(FloatMenu.SELECT_AREA)
                })
            }

            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_change_mode))
                setMenuType(FloatMenu.CHANGE_MODE)
            })
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_special_mode))
                setMenuType(FloatMenu.SPECIAL_MODE)
            })
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_change_language))
                setMenuType(FloatMenu.LANGUAGE)
            })
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_member_setting))
                setMenuType(FloatMenu.MEMBER_SETTING)
            })
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_opt_switch))
                setMenuType(FloatMenu.SWITCH_CHANGE)
            })
            menu.add(MenuVhModel().apply {
                setMenuDesc(getString(R.string.float_main_exit_translate))
                setMenuType(FloatMenu.EXIT_SERVICE)
            })
        }
        return menu
    }

    /**
     * One row per translate mode. Each row is marked selected when
     * TranslateModeControl.translateMode equals its mode, so at most one row is marked unless two
     * constants are equal.
     */
    private fun getChangeModeMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        val currentMode = TranslateModeControl.translateMode
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_change_mode_full))
            setMenuType(FloatMenu.CHANGE_MODE_FULL)
            this.setSelect(currentMode == TranslateModeControl.FULL_SCREEN_MODE)
        })

        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_change_mode_story))
            setMenuType(FloatMenu.CHANGE_MODE_STORY)
            this.setSelect(TranslateModeControl.translateMode == TranslateModeControl.STORY_MODE)
        })

        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_change_mode_auto_comic))
            setMenuType(FloatMenu.CHANGE_MODE_AUTO_COMIC)
            this.setSelect(TranslateModeControl.translateMode == TranslateModeControl.AUTO_COMIC)
        })

        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_change_mode_standard))
            setMenuType(FloatMenu.CHANGE_MODE_STANDARD)
            this.setSelect(currentMode == TranslateModeControl.STANDARD_MODE)
        })

        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_change_mode_jp_comic))
            setMenuType(FloatMenu.CHANGE_MODE_JP_COMIC)
            this.setSelect(currentMode == TranslateModeControl.JP_COMIC)
        })

        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_change_mode_fast))
            setMenuType(FloatMenu.CHANGE_MODE_FAST)
            this.setSelect(currentMode == TranslateModeControl.FAST_MODE)
        })

        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_change_mode_multiple))
            setMenuType(FloatMenu.CHANGE_MODE_MULTIPLE)
            // The multiple row is tied to DOUBLE_FLOAT_MODE, not to a constant with a matching
            // name.
            this.setSelect(currentMode == TranslateModeControl.DOUBLE_FLOAT_MODE)
        })
        return menu
    }


    private fun getSpecialModeMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_special_mode_voice))
            setMenuType(FloatMenu.SPECIAL_MODE_VOICE)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_special_mode_input))
            setMenuType(FloatMenu.SPECIAL_MODE_INPUT)
        })

        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_special_mode_answer))
            setMenuType(FloatMenu.SPECIAL_MODE_ANSWER)

        })
        return menu
    }

    private fun getMemberSetting(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_member_setting_ocr))
            setMenuType(FloatMenu.MEMBER_SETTING_OCR)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_member_setting_translate))
            setMenuType(FloatMenu.MEMBER_SETTING_TRANSLATE)
        })
        return menu
    }

    /**
     * The selection mark comes from SettingValueHelper.memberOcrPlatform. If the platform is
     * neither of the two listed, no row is marked.
     */
    private fun getMemberOCRSetting(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            this.setSelect(SettingValueHelper.memberOcrPlatform == MemberPlatform.BAIDU)
            setMenuDesc(getString(R.string.float_member_setting_ocr_baidu))
            setMenuType(FloatMenu.MEMBER_SETTING_OCR_BAIDU)
        })
        menu.add(MenuVhModel().apply {
            this.setSelect(SettingValueHelper.memberOcrPlatform == MemberPlatform.YOUDAO)
            setMenuDesc(getString(R.string.float_member_setting_ocr_youdao))
            setMenuType(FloatMenu.MEMBER_SETTING_OCR_YOUDAO)
        })
        return menu
    }

    /**
     * Same pattern as the OCR list: one row per platform, marked when it equals
     * SettingValueHelper.memberTranslatePlatform.
     */
    private fun getMemberTranslateSetting(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            setSelect(
                SettingValueHelper.memberTranslatePlatform == MemberPlatform.BAIDU
            )
            setMenuDesc(getString(R.string.float_member_setting_translate_baidu))
            setMenuType(FloatMenu.MEMBER_SETTING_TRANSLATE_BAIDU)
        })
        menu.add(MenuVhModel().apply {
            this.setSelect(SettingValueHelper.memberTranslatePlatform == MemberPlatform.YOUDAO)
            setMenuDesc(getString(R.string.float_member_setting_translate_youdao))
            setMenuType(FloatMenu.MEMBER_SETTING_TRANSLATE_YOUDAO)
        })
        menu.add(MenuVhModel().apply {
            this.setSelect(SettingValueHelper.memberTranslatePlatform == MemberPlatform.TX)
            setMenuDesc(getString(R.string.float_member_setting_translate_tx))
            setMenuType(FloatMenu.MEMBER_SETTING_TRANSLATE_TX)
        })
        menu.add(MenuVhModel().apply {
            this.setSelect(SettingValueHelper.memberTranslatePlatform == MemberPlatform.DEEP_SEEK)
            setMenuDesc(getString(R.string.float_member_setting_translate_deep_seek))
            setMenuType(FloatMenu.MEMBER_SETTING_TRANSLATE_DEEPSEEK)
        })
        menu.add(MenuVhModel().apply {
            this.setSelect(SettingValueHelper.memberTranslatePlatform == MemberPlatform.BAIDUMT)
            setMenuDesc(getString(R.string.float_member_setting_translate_baidu_mt))
            setMenuType(FloatMenu.MEMBER_SETTING_TRANSLATE_BAIDU_MT)

        })

        return menu
    }

    private fun getLanguageMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_change_ocr_src))
            setMenuType(FloatMenu.LANGUAGE_SRC)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_change_ocr_dst))
            setMenuType(FloatMenu.LANGUAGE_DST)
        })

        return menu
    }


    private fun getSwitchMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.translate_setting_result_text_size))
            setMenuType(FloatMenu.SWITCH_COVER_TEXT_SIZE)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.translate_setting_result_text_stroke))
            setMenuType(FloatMenu.SWITCH_STROKE)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_tts))
            setMenuType(FloatMenu.SWITCH_TTS)
        })

        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_auto_dismiss))
            setMenuType(FloatMenu.SWITCH_NAME_AUTO_DISMISS)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_filter_line))
            setMenuType(FloatMenu.SWITCH_FILTER_LINE)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_game_handle))
            setMenuType(FloatMenu.SWITCH_NAME_GAME_HANDLE)
        })
        return menu
    }

    /**
     * Open/close pair with no selection mark, unlike the TTS and stroke pairs, which show the
     * current state.
     */
    private fun getDismissSwitchMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_open))
            setMenuType(FloatMenu.SWITCH_NAME_AUTO_DISMISS_OPEN)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_close))
            setMenuType(FloatMenu.SWITCH_NAME_AUTO_DISMISS_CLOSE)
        })
        return menu
    }
    
    private fun getGameHandleSwitchMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_open))
            setMenuType(FloatMenu.SWITCH_NAME_GAME_HANDLE_OPEN)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_close))
            setMenuType(FloatMenu.SWITCH_NAME_GAME_HANDLE_CLOSE)
        })
        return menu
    }

    private fun getFilterLineSwitchMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_open))
            setMenuType(FloatMenu.SWITCH_FILTER_LINE_OPEN)
        })
        menu.add(MenuVhModel().apply {
            setMenuDesc(getString(R.string.float_switch_close))
            setMenuType(FloatMenu.SWITCH_FILTER_LINE_CLOSE)
        })
        return menu
    }

    /**
     * One row per entry from LanguageType.getOcrLanguageList, in list order, all with type
     * LANGUAGE_SRC_INFO. Each row carries its LanguageType and is marked when it equals
     * SettingValueHelper.ocrSrcLanguage. An empty list gives an empty menu.
     */
    private fun getOcrLanguageMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        val languageList = LanguageType.getOcrLanguageList()
        languageList.forEach {
            menu.add(MenuVhModel().apply {
                setMenuDesc(it.desc)
                setMenuType(FloatMenu.LANGUAGE_SRC_INFO)
                setLanguageType(it)
                setSelect(this.getLanguageType() == SettingValueHelper.ocrSrcLanguage)
            })

        }
        return menu
    }

    /**
     * Same as the OCR list, but built from the translate language list and compared with
     * SettingValueHelper.translateDstLanguage.
     */
    private fun getTranslateLanguageMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        val languageList = LanguageType.getTranslateLanguageList()
        languageList.forEach {
            menu.add(MenuVhModel().apply {
                setMenuDesc(it.desc)
                setMenuType(FloatMenu.LANGUAGE_DST_INFO)
                setLanguageType(it)
                setSelect(this.getLanguageType() == SettingValueHelper.translateDstLanguage)
            })
        }
        return menu
    }

    private fun getCoverTextMenu(): List<IMenuVhModelType> {
        val menu = arrayListOf<IMenuVhModelType>()
        menu.add(MenuVhModel().apply {
            // coverTextStyle 1 marks the auto row and 2 marks the set row. Any other value leaves
            // both unmarked.
            setSelect(CovetTextControl.coverTextStyle == 1)
            setMenuDesc(getString(R.string.translate_setting_result_text_size_auto))
            setMenuType(FloatMenu.SWITCH_COVER_TEXT_SIZE_AUTO)
        })
        menu.add(MenuVhModel().apply {
            setSelect(CovetTextControl.coverTextStyle == 2)
            setMenuDesc(getString(R.string.translate_setting_result_text_size_set))
            setMenuType(FloatMenu.SWITCH_COVER_TEXT_SIZE_SET)
        })
        return menu
    }

    private fun getTTSMenu(): List<IMenuVhModelType> {
        val list = arrayListOf<IMenuVhModelType>()
        list.add(MenuVhModel().apply {
            // The two rows read the same boolean, one negated, so exactly one of them is marked.
            setSelect(SettingValueHelper.audioFun)
            setMenuDesc(getString(R.string.float_switch_open))
            setMenuType(FloatMenu.SWITCH_TTS_OPEN)
        })
        list.add(MenuVhModel().apply {
            setSelect(!SettingValueHelper.audioFun)
            setMenuDesc(getString(R.string.float_switch_close))
            setMenuType(FloatMenu.SWITCH_TTS_CLOSE)
        })
        return list
    }

    private fun getStokeMenu(): List<IMenuVhModelType> {
        val list = arrayListOf<IMenuVhModelType>()
        list.add(MenuVhModel().apply {
            // Same pairing as TTS, driven by SettingValueHelper.textStrokeConfig.open.
            setSelect(SettingValueHelper.textStrokeConfig.open)
            setMenuDesc(getString(R.string.float_switch_open))
            setMenuType(FloatMenu.SWITCH_STROKE_OPEN)
        })
        list.add(MenuVhModel().apply {
            setSelect(!SettingValueHelper.textStrokeConfig.open)
            setMenuDesc(getString(R.string.float_switch_close))
            setMenuType(FloatMenu.SWITCH_STROKE_CLOSE)
        })
        return list
    }

    fun setMenuSelectListener(listener: MenuSelectListener) {
        menuListener = listener
    }

    fun setOrientationChangeListener(e: (Boolean) -> Unit) {
        orientationChangeListener = e
    }

    /**
     * Shows the root list without clearing the history or resetting the button label. Those are
     * reset only by clearAndExit and the back button.
     */
    fun resetMainMenu() {
        adapter.setData(getMainMenu())
    }

    /**
     * Marks the row whose type matches SettingValueHelper.appRealTimeMode. A value that matches
     * neither type leaves both unmarked.
     */
    private fun getAppRealTimeMenu(): List<IMenuVhModelType> {
        val list = arrayListOf<IMenuVhModelType>()
        list.add(MenuVhModel().apply {
            setSelect(SettingValueHelper.appRealTimeMode == AppRealTimeMode.FULL_SCREEN.type)
            setMenuDesc(getString(R.string.float_main_app_realtime_area_full))
            setMenuType(FloatMenu.APP_MODE_FULL)
        })
        list.add(MenuVhModel().apply {
            setSelect(SettingValueHelper.appRealTimeMode == AppRealTimeMode.AREA_SCREEN.type)
            setMenuDesc(getString(R.string.float_main_app_realtime_area_area))
            setMenuType(FloatMenu.APP_MODE_AREA)
        })
        return list
    }

    /**
     * Only sets the flag; the list on screen does not change. The app-mode root shows after a
     * later resetMainMenu, back-to-root or clearAndExit.
     */
    fun setAppModeMenu() {
        XLog.e("setAppModeMenu true")
        appMode = true
    }

    /**
     * Calls the listener with true for landscape and false for any other orientation, before the
     * superclass handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        orientationChangeListener(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Only writes the coordinates into the held params. The window moves when updateViewLayout is
     * next called with them, and here that happens on a drag move.
     */
    fun resetPosition(x: Int, y: Int) {
        mWindowsLayoutParams?.x = x
        mWindowsLayoutParams?.y = y
    }

    /**
     * Callbacks for leaf choices. Each is followed by onExit, because every leaf path ends in
     * clearAndExit.
     */
    interface MenuSelectListener {
        fun onExitTranslate()
        fun onAreaSelect()
        fun onSwitchChange(menuType: FloatMenu)
        fun onModeSelect(menu: FloatMenu)
        fun onSpecialSelect(menuType: FloatMenu)
        fun onTranslateSelect(languageType: LanguageType)
        fun onOcrLanguageSelect(languageType: LanguageType)
        /**
         * Also called alone when exit is pressed at the root, so it is the one callback every way
         * of closing the menu triggers.
         */
        fun onExit()
        fun onMemberOcrSelect(menuType: FloatMenu)
        fun onMemberTranslateSelect(menuType: FloatMenu)
        fun onAppModeChange(menuType: FloatMenu)
    }
}
