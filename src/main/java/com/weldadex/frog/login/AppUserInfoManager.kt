/*
 * Keeps the current user and their remaining-usage list in memory, mirrors both to preferences,
 * and exposes them through LiveData for observers. initUserInfo restores both at startup, and
 * saveUserInfo and logout replace the user and clear the stored list. saveUserInfo and
 * checkUserMember refresh the list for non-guest users on a background coroutine, writing it back
 * through saveRemainCountList. The count and membership queries read remainCountLiveData.value, so
 * they see only what has already reached the LiveData, not a value still queued by postValue.
 */
package com.weldadex.frog.login

import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.pay.ProductType
import com.weldadex.frog.pay.api.PayApi
import com.weldadex.frog.pay.api.PayRepository
import com.weldadex.frog.pay.api.RemainingTimesBean
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppUserInfoManager {
    var specialMode = false
    private val payRepository = PayRepository(Retrofit2Helper.createService(PayApi::class.java))
    private var clientId: String = ""
    /**
     * Every assignment also posts to appUserInfoLiveData, and postValue delivers on the main
     * thread later, so the field changes before observers see it.
     */
    var appUserInfo: AppUserInfo = AppUserInfo.GUEST
        private set(value) {
            field = value
            appUserInfoLiveData.postValue(value)
        }
    val appUserInfoLiveData = MutableLiveData<AppUserInfo>(AppUserInfo.GUEST)
    /**
     * A null value means no list is known, as after login or logout, and the queries below then
     * return zero, false or GUEST.
     */
    val remainCountLiveData = MutableLiveData<List<RemainingTimesBean>>()
    fun initUserInfo() {
        // A missing or blank stored string falls back to GUEST; otherwise the stored JSON is
        // parsed into an AppUserInfo.
        appUserInfo = PreferenceUtil.get(
            PreferenceKey.USER_INFO.key, ""
        )?.let {
            if (it.isNotBlank()) {
                GsonUtil.fromJson(it, AppUserInfo::class.java)
            } else {
                AppUserInfo.GUEST
            }
        } ?: AppUserInfo.GUEST

        val remainCountJson = PreferenceUtil.get(PreferenceKey.TRANSLATE_REMAIN_COUNT.key, "")
        XLog.e("isMonthlyMember: $remainCountJson")
        // Assigning value directly rather than posting makes the restored list readable at once,
        // which LiveData only allows on the main thread.
        remainCountJson?.let {
            if (it.isNotEmpty()) {
                val type = object : TypeToken<ArrayList<RemainingTimesBean?>?>() {}.type
                val list = Gson().fromJson<List<RemainingTimesBean>?>(it, type)
                XLog.e("isMonthlyMember post: ${list!!.toJson()}")
                remainCountLiveData.value = list
            }
        }
    }

    fun saveUserInfo(name: String, icon: String, token: String, inviteCode: String) {
        appUserInfo = AppUserInfo(name, icon, token, inviteCode)
        PreferenceUtil.save(PreferenceKey.USER_INFO.key, appUserInfo.toJson())
        // The stored and in-memory lists are cleared first so the previous account's counts are
        // not shown while the new account's counts are fetched.
        PreferenceUtil.save(PreferenceKey.TRANSLATE_REMAIN_COUNT.key, "")
        XLog.e("saveUserInfo")
        remainCountLiveData.postValue(null)
        if (!appUserInfo.isGuest) {
            // The query runs on GlobalScope, not tied to any screen; a null result or an exception
            // leaves the list null, and exceptions are only printed.
            GlobalScope.launch {
                try {
                    payRepository.queryTimesS()?.let {
                        saveRemainCountList(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Refreshes the remaining-usage list for a logged-in user without touching the profile; guests
     * are skipped and failures are only printed.
     */
    fun checkUserMember() {
        if (!appUserInfo.isGuest) {
            GlobalScope.launch {
                try {
                    payRepository.queryTimesS()?.let {
                        saveRemainCountList(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun isLogin(): Boolean {
        // Only the token decides, so a restored user with an empty token counts as logged out,
        // matching AppUserInfo.isGuest.
        return appUserInfo.token.isNotEmpty()
    }

    fun getInviteCode(): String? {
        return appUserInfo.inviteCode
    }

    fun getToken(): String {
        return appUserInfo.token
    }

    /**
     * Sums times only over the consumable product types listed; for entries GAS with 3 and MONTHLY
     * with 1 it returns 3, while remainCount returns 4.
     */
    fun gasCount(): Int {
        var count = 0
        remainCountLiveData.value?.let {
            it.filter {
                it.productPayType == ProductType.GAS.type || it.productPayType == ProductType.FIRST_PURCHASE.type
                        || it.productPayType == ProductType.CT_SUPER_GAS.type
                        || it.productPayType == ProductType.GIFT.type
                        || it.productPayType == ProductType.REWARD.type
            }.forEach {
                count += it.times
            }
        }
        return count
    }

    fun logout() {
        PreferenceUtil.save(PreferenceKey.USER_INFO.key, "")
        appUserInfo = AppUserInfo.GUEST
        PreferenceUtil.save(PreferenceKey.TRANSLATE_REMAIN_COUNT.key, "")
        remainCountLiveData.postValue(null)
    }

    /**
     * Posts the list to observers and persists it as JSON so initUserInfo can restore it on the
     * next start.
     */
    fun saveRemainCountList(list: List<RemainingTimesBean>) {
        remainCountLiveData.postValue(list)
        PreferenceUtil.save(PreferenceKey.TRANSLATE_REMAIN_COUNT.key, list.toJson())
    }

    /**
     * Resolves in order from the cached field, the stored preference, the package's first install
     * time, then the current time, and saves any newly derived value so later starts reuse it.
     */
    fun getClientId(): String {
        if (clientId.isEmpty()) {
            clientId = PreferenceUtil.get(PreferenceKey.USER_CLIENT_ID.key, "") ?: ""
            if (clientId.isEmpty()) {
                try {
                    val pm: PackageManager = FrogApp.frogAppInstance.packageManager
                    val appInfo = pm.getPackageInfo(FrogApp.frogAppInstance.packageName, 0)
                    clientId = appInfo.firstInstallTime.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (clientId.isEmpty()) {
                    clientId = System.currentTimeMillis().toString()
                }
                PreferenceUtil.save(PreferenceKey.USER_CLIENT_ID.key, clientId)
            }
        }
        return clientId
    }

    fun remainCount(): Int {
        var count = 0
        remainCountLiveData.value?.forEach {
            count += it.times
        }
        return count
    }

    fun hasRemainCount(): Boolean {
        return remainCount() > 0
    }

    /**
     * Needs both a login and at least one entry of a membership type; CT_SUPER_GAS counts here and
     * in isSubscribeMember but not in isSuperMember.
     */
    fun isMember(): Boolean {
        val list = remainCountLiveData.value ?: return false
        return isLogin() && list.any {
            it.productPayType == ProductType.MONTHLY.type
                    || it.productPayType == ProductType.SUPER.type
                    || it.productPayType == ProductType.AD.type
                    || it.productPayType == ProductType.CT_SUPER.type
                    || it.productPayType == ProductType.CT_SUPER_GAS.type
                    || it.productPayType == ProductType.YEARLY.type
                    || it.productPayType == ProductType.FOREVER.type
        }
    }


    fun isSuperMember(): Boolean {
        XLog.e("isSuperMember =" + isLogin() + "remainCountLiveData.value=" + remainCountLiveData.value)
        if (isLogin()) {
            return remainCountLiveData.value?.any {
                it.productPayType == ProductType.SUPER.type
                        || it.productPayType == ProductType.CT_SUPER.type || it.productPayType == ProductType.YEARLY.type|| it.productPayType == ProductType.FOREVER.type
            } == true
        }
        return false
    }
    fun isSubscribeMember():Boolean{
        if (isLogin()) {
            return remainCountLiveData.value?.any {
                it.productPayType == ProductType.CT_SUPER.type
                        || it.productPayType == ProductType.CT_SUPER_GAS.type
            } == true
        }
        return false
    }


    /**
     * Returns the highest-ranked type present, checked as FOREVER, YEARLY, SUPER or CT_SUPER (both
     * reported as SUPER), MONTHLY, then AD; a list with MONTHLY and CT_SUPER yields SUPER. Unlike
     * isMember it does not check login.
     */
    fun getMemberType(): Int {
        val list = remainCountLiveData.value ?: return ProductType.GUEST.type
        if (list.any {
                it.productPayType == ProductType.FOREVER.type
            }) {
            return ProductType.FOREVER.type
        }
        if (list.any {
                it.productPayType == ProductType.YEARLY.type
            }) {
            return ProductType.YEARLY.type
        }
        if (list.any {
                it.productPayType == ProductType.SUPER.type
                        || it.productPayType == ProductType.CT_SUPER.type
            }) {
            return ProductType.SUPER.type
        }
        if (list.any {
                it.productPayType == ProductType.MONTHLY.type
            }) {
            return ProductType.MONTHLY.type
        }
        if (list.any {
                it.productPayType == ProductType.AD.type
            }) {
            return ProductType.AD.type
        }
        return ProductType.GUEST.type
    }
}
