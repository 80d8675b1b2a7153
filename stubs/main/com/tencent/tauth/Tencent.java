// Stand-in for the QQ Connect SDK (com.tencent.tauth, not served): a sign-in stand-in. There is no
// QQ app here, so login signs in at once as a local user of this app id and device (a stable
// openid, a fresh access token) and answers the listener as the SDK's login result does.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static boolean permissionGranted;

    private final Context context;
    private final QQToken token = new QQToken();

    private Tencent(String appId, Context context) {
        this.context = context;
        token.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        return login(listener);
    }

    public int login(Fragment fragment, String scope, IUiListener listener, boolean qrcode) {
        return login(listener);
    }

    private int login(IUiListener listener) {
        if (!permissionGranted) {
            listener.onError(new UiError(-6, "permission not granted"));
            return -1;
        }
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openId = UUID.nameUUIDFromBytes((token.appId + ":" + device).getBytes()).toString().replace("-", "").toUpperCase();
        try {
            JSONObject result = new JSONObject();
            result.put("ret", 0);
            result.put("openid", openId);
            result.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            result.put("expires_in", "7776000");
            listener.onComplete(result);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage()));
        }
        return 0;
    }

    /** The stand-in answers login at once, so no activity result is left to deliver. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
        token.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public String getOpenId() {
        return token.openId;
    }

    public QQToken getQQToken() {
        return token;
    }
}
