// Stand-in for the QQ open SDK's token (not served by any registry): the app id and, after a
// login, the user's open id.
package com.tencent.connect.auth;

public class QQToken {
    public final String Ⅱ;
    public String ᱏ;

    public QQToken(String appId) {
        this.Ⅱ = appId;
    }

    public String ᱏ() {
        return ᱏ;
    }
}
