// Stand-in for the QQ Connect SDK (com.tencent.connect, not served): the profile of the signed-in
// stand-in user, a nickname made from its openid and no avatar; without a token it answers an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        String openId = token.getOpenId();
        if (openId == null || openId.isEmpty()) {
            listener.onError(new UiError(100030, "not signed in"));
            return;
        }
        try {
            JSONObject info = new JSONObject();
            info.put("ret", 0);
            info.put("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 4)));
            info.put("figureurl_qq_2", "");
            listener.onComplete(info);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage()));
        }
    }
}
