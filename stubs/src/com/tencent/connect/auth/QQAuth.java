// Stand-in for the QQ open SDK's auth holder (not served by any registry): the token of the app.
package com.tencent.connect.auth;

public class QQAuth {
    public final QQToken Ⅱ;

    public QQAuth(String appId) {
        this.Ⅱ = new QQToken(appId);
    }
}
