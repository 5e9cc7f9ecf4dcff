package app.activity.bridge;

import android.content.Context;

import com.ixnovel.comic.app.App;

import app.main.core.state.AdState;

public final class OssUploader {
   /**
    * Assigned after construction and read only when a result arrives.
    */
   public UploadListener listener;

   public OssUploader(Context context) {
      // the client is created once and shared through App
      if (App.sdkHelper == null) {
         OssTokenFetcher tokenFetcher = new OssTokenFetcher();
         AdState adState = AdState.INSTANCE;
         // appKey is captured only when the shared client is first built. Later instances reuse
         // that client and ignore their context.
         String appKey = AdState.appKey;
         App.sdkHelper = new u2161.u1844.u18d8.u18d8.u18d8.u1c4f(context, appKey, tokenFetcher);
      }
   }

   public interface UploadListener {
      void onSuccess(String path);

      void onError(String errorMessage);
   }
}
