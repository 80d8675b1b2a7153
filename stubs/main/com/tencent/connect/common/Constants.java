// Stand-in for the QQ Connect SDK (com.tencent.connect, not served): the login request code.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}
