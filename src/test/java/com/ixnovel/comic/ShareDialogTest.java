/*
 * Shares comic 1 from its details page with the WeChat opensdk replaced by a Robolectric shadow of
 * WXAPIFactory. The shadow returns a proxy that records every request sent through it. One test
 * checks the chat-session request carries a webpage link ending in "?id=1" and a thumbnail, and
 * another checks the copy-link option puts the link on the clipboard. The Config annotation
 * instruments the opensdk package so the shadow applies to the app's calls.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;


import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityStack;

/** Sharing a comic from its details page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareDialogTest.RecordingWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
public class ShareDialogTest extends ServerTestBase {
    /** WeChat itself is not here: the opensdk's API records what the app sends through it. */
    @Implements(WXAPIFactory.class)
    public static class RecordingWXAPIFactory {
        /**
         * Static and shared by every proxy the factory returns, so setUp clears it before each
         * test.
         */
        static final List<BaseReq> sent = new ArrayList<>();

        @Implementation
        public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            // Records the request from every sendReq call. Methods returning boolean get true, so
            // registering and sending report success; all other methods return null.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("sendReq")) {
                            sent.add((BaseReq) args[0]);
                        }
                        return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    });
        }
    }

    @Before
    public void setUp() {
        ActivityStack.activities.clear();
        RecordingWXAPIFactory.sent.clear();
        ComicDetailsActivityTest.signIn(null, null, "");
    }

    /**
     * Opens the share dialog and taps the option at position in its list. It returns the dialog so
     * callers can check that the choice closed it.
     */
    static Dialog share(ComicDetailsActivity details, int position) {
        details.findViewById(R.id.tv_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ComicDetailsActivityTest.row(dialog.getWindow().getDecorView().getRootView(), R.id.rv, position)
                .findViewById(R.id.text_container).performClick();
        return dialog;
    }

    @Test
    public void weChatShareSendsTheComicsLinkThroughTheOpenSdk() {
        ComicDetailsActivity details = ComicDetailsActivityTest.open("1");
        Dialog dialog = share(details, 0);
        assertFalse(dialog.isShowing());
        // The request reaches the API only after work the looper must run, so the test polls for
        // it.
        Screens.waitUntil(() -> !RecordingWXAPIFactory.sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) RecordingWXAPIFactory.sent.get(0);
        // WXSceneSession sends to a chat, as opposed to the timeline or favourites.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("?id=1"));
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void copyLinkPutsItOnTheClipboard() {
        ComicDetailsActivity details = ComicDetailsActivityTest.open("1");
        // Position 4 is the copy-link option.
        assertFalse(share(details, 4).isShowing());
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("?id=1"));
    }
}
