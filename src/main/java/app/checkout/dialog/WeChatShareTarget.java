/*
 * Receives a bitmap loaded by Glide and uses it as the thumbnail of a webpage share sent through
 * the WeChat SDK. The link, title and summary come from the ShareDialog reached through
 * shareSource. The scene value given at construction picks the request's scene.
 */
package app.checkout.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ixnovel.comic.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatShareTarget extends CustomTarget<Bitmap> {
    public final ShareSource shareSource;
    public final int scene;

    public WeChatShareTarget(ShareSource shareSource2, int i) {
        this.shareSource = shareSource2;
        this.scene = i;
    }

    /**
     * This target stores nothing, so there is nothing to release when the load is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * The share is sent only from here, so a load that never delivers a bitmap sends nothing.
     */
    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = this.shareSource.outer.targetUrl;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        ShareDialog shareDialog = this.shareSource.outer;
        wXMediaMessage.title = shareDialog.title;
        wXMediaMessage.description = shareDialog.summary;
        wXMediaMessage.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = wXMediaMessage;
        // Only 0 and 1 are copied into req.scene. Any other value leaves the request's default
        // scene.
        int i = this.scene;
        if (i != 0) {
            if (i == 1) {
                req.scene = 1;
            }
        } else {
            req.scene = 0;
        }
        // initWxApi is called with the dialog's activity for each share, and sendReq hands the
        // built request to WeChat.
        App.initWxApi(this.shareSource.outer.activity).sendReq(req);
    }
}
