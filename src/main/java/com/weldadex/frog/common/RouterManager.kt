/*
 * Starts the app's activities from one place, putting each screen's extras on the Intent. Most
 * routes take the caller's Context. goReLoginCp, goOpenHome and goOpenHomeShareFile use the
 * application instance and add FLAG_ACTIVITY_NEW_TASK, so they can be called without an Activity.
 * The getters read the "target" and "params" extras back out of an incoming Intent.
 */
package com.weldadex.frog.common

import android.content.Context
import android.content.Intent

import com.weldadex.frog.FrogApp
import com.weldadex.frog.asr.AsrActivity
import com.weldadex.frog.course.CourseActivity
import com.weldadex.frog.diy.DiySizeActivity
import com.weldadex.frog.handle.HandleActivity
import com.weldadex.frog.ie.IeActivity
import com.weldadex.frog.input.InputActivity
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.login.LoginActivity
import com.weldadex.frog.login.cp.LoginActivityCp
import com.weldadex.frog.main.cp.MainActivity
import com.weldadex.frog.member.MemberActivity
import com.weldadex.frog.setting.SettingHomeActivity
import com.weldadex.frog.splash.GuideActivity
import com.weldadex.frog.splash.SystemSettingActivity
import com.weldadex.frog.splash.WebActivity
import com.weldadex.frog.splash.cp.WebActivityCp

object RouterManager {
    /**
     * The same "target" key is written as a literal in goSystemSetting and
     * goSystemAccessibilitySetting, so getTargetString reads those values as well.
     */
    private const val TARGET = "target"
    private const val PARAMS = "params"

    fun goLoginCp(context: Context) {
        context.startActivity(Intent(context, LoginActivityCp::class.java))
    }


    /**
     * Clears the session through logout before showing the login screen. NEW_TASK is needed
     * because an application Context is not an Activity.
     */
    fun goReLoginCp() {
        AppUserInfoManager.logout()
        Intent(FrogApp.frogAppInstance, LoginActivityCp::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            FrogApp.frogAppInstance.startActivity(this)
        }
    }

    /**
     * Returns null when the intent is null or has no "target" extra.
     */
    fun getTargetString(intent: Intent?): String? {
        intent?.run {
            return this.getStringExtra(TARGET)
        }
        return null
    }

    fun getParamsString(intent: Intent?): String? {
        intent?.run {
            return this.getStringExtra(PARAMS)
        }
        return null
    }

    /**
     * pcMode defaults to true, so callers must pass false explicitly to turn it off.
     */
    fun goWebWewCp(context: Context, url: String, pcMode: Boolean = true) {
        val intent = Intent(context, WebActivityCp::class.java)
        intent.putExtra("web_url_link", url)
        intent.putExtra("pc_mode", pcMode)
        context.startActivity(intent)
    }

    /**
     * Starts from the caller's Context without extra flags, so the caller should be an Activity.
     */
    fun goMain(context: Context, index: Int = 0) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("index", index)
        context.startActivity(intent)
    }

    /**
     * Same screen and "index" extra as goMain, but started from the application instance in a new
     * task.
     */
    fun goOpenHome(index: Int = 0) {
        val intent = Intent(FrogApp.frogAppInstance, MainActivity::class.java)
        intent.putExtra("index", index)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        FrogApp.frogAppInstance.startActivity(intent)
    }

    /**
     * Sends only "filePath" and no "index" extra.
     */
    fun goOpenHomeShareFile(filePath: String) {
        val intent = Intent(FrogApp.frogAppInstance, MainActivity::class.java)
        intent.putExtra("filePath", filePath)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        FrogApp.frogAppInstance.startActivity(intent)
    }

    /**
     * Opens the same screen as goSystemAccessibilitySetting; only the "target" value,
     * "target_float" or "target_accessibility", decides which setting it shows.
     */
    fun goSystemSetting(context: Context) {
        val intent = Intent(context, SystemSettingActivity::class.java)
        intent.putExtra("target", "target_float")
        context.startActivity(intent)
    }

    fun goSystemAccessibilitySetting(context: Context) {
        val intent = Intent(context, SystemSettingActivity::class.java)
        intent.putExtra("target", "target_accessibility")
        context.startActivity(intent)
    }

    fun goGuide(context: Context) {
        context.startActivity(Intent(context, GuideActivity::class.java))
    }

    fun goLogin(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * The View-based web page; its extras are the same keys as goWebWewCp's.
     */
    fun goWebWew(context: Context, url: String, pcMode: Boolean = true) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra(WebActivity.WEB_URL_LINK, url)
        intent.putExtra(WebActivity.PC_MODE, pcMode)
        context.startActivity(intent)
    }

    fun goVoice(context: Context) {
        context.startActivity(Intent(context, AsrActivity::class.java))
    }

    fun goDiySize(context: Context) {
        context.startActivity(Intent(context, DiySizeActivity::class.java))
    }

    fun goGameHandle(context: Context) {
        context.startActivity(Intent(context, HandleActivity::class.java))
    }

    fun goInput(context: Context) {
        context.startActivity(Intent(context, InputActivity::class.java))
    }

    fun goIeFind(context: Context) {
        context.startActivity(Intent(context, IeActivity::class.java))
    }

    fun goCourse(context: Context) {
        context.startActivity(Intent(context, CourseActivity::class.java))
    }

    fun goMemberSetting(context: Context) {
        context.startActivity(Intent(context, MemberActivity::class.java))
    }

    fun goStyle(context: Context) {
        goSettingHome(context, SettingHomeActivity.TARGET_STYLE)
    }

    fun goTTSSetting(context: Context) {
        goSettingHome(context, SettingHomeActivity.TARGET_TTS)
    }

    fun goVPNSetting(context: Context) {
        goSettingHome(context, SettingHomeActivity.TARGET_VPN)
    }

    /**
     * Shared by goStyle, goTTSSetting and goVPNSetting. The target values come from
     * SettingHomeActivity's constants, so sender and receiver use the same strings.
     */
    private fun goSettingHome(context: Context, target: String) {
        val intent = Intent(context, SettingHomeActivity::class.java)
        intent.putExtra(TARGET, target)
        context.startActivity(intent)
    }

}
