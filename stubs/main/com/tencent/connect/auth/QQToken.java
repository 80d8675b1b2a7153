// Stand-in for the QQ Connect SDK (com.tencent.connect, not served): the signed-in user's token.
package com.tencent.connect.auth;

public class QQToken {
    public String appId;
    public String accessToken;
    public String expiresIn;
    public String openId;

    public String getOpenId() {
        return openId;
    }
}
