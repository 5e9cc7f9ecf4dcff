/*
 * Starts WeChat login when clicked. It reports the click, then sends a SendAuth request for the
 * user-info scope through the WeChat API that App.initWxApi returns for the held activity.
 */
package app.activity.bridge;

import android.app.Activity;
import android.view.View;

import com.ixnovel.comic.app.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.analytics.ClickReporter;

public final class WechatLoginClickListener implements View.OnClickListener {
   public WechatLoginClickListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ClickReporter.reportViewClick(view);
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = "wechat_sdk_demo_test";
      App.initWxApi(activity).sendReq(req);
   }

   public final Activity activity;
}
