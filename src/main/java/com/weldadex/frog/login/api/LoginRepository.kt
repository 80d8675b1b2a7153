/*
 * Builds request bodies for LoginApi and wraps its calls. The login methods return the service
 * Observable unchanged for the caller to schedule and subscribe. logout and unregister suspend,
 * pass the response through handleNullable and return true once that call completes.
 */
package com.weldadex.frog.login.api

import com.weldadex.frog.api.HttpResponse
import com.weldadex.frog.api.handleNullable
import com.weldadex.frog.utils.XLog

import io.reactivex.Observable

import java.util.HashMap

class LoginRepository(val api: LoginApi) {

    fun wxLogin(code: String, channel: String): Observable<HttpResponse<LoginBean>> =
            api.wxLogin(HashMap<String, Any>().apply {
                // The first argument is sent under "code", even when callers name it openId.
                put("code", code)
                put("channel", channel)
            })

    fun qqLogin(openId: String, accessToken: String, nickname: String? = null, avatar: String? = null, channel: String): Observable<HttpResponse<LoginBean>> {
        // Logs openId, nickname and avatar at error level before each QQ login.
        XLog.e("qqLogin =openId=$openId" + "nickname=$nickname" + "avatar=$avatar")
        return api.qqLogin(HashMap<String, Any>().apply {
            put("openid", openId)
            put("accessToken", accessToken)
            // Keys for an absent nickname or avatar are left out of the body rather than sent as
            // null.
            nickname?.let { put("nickname", nickname) }
            avatar?.let { put("avatar", avatar) }

            put("channel", channel)
        })
    }

    suspend fun logout(): Boolean {
        // An exception from the call or from handleNullable propagates; true is returned only when
        // neither throws.
        api.logout().handleNullable()
        return true
    }

    suspend fun unregister(): Boolean {
        // As with logout, the result of handleNullable is discarded.
        api.unregister().handleNullable()
        return true
    }

}
