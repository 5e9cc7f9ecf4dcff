package app.activity.bridge;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.ixnovel.comic.app.App;

import app.ad.AdState;

public final class OssUploader {
   /**
    * Assigned after construction and read only when a result arrives.
    */
   public UploadListener listener;

   public OssUploader(Context context) {
      // the client is created once and shared through App
      if (App.sdkHelper == null) {
         OssTokenFetcher tokenFetcher = new OssTokenFetcher();
         // appKey is captured only when the shared client is first built. Later instances reuse
         // that client and ignore their context.
         String appKey = AdState.appKey;
         App.sdkHelper = new OSSClient(context, appKey, tokenFetcher);
      }
   }

   /**
    * Uploads the file at filePath as objectKey into the bucket named by the "app.ossBucket"
    * setting; the outcome goes to listener.
    */
   public void upload(String objectKey, String filePath) {
      PutObjectRequest request = new PutObjectRequest(System.getProperty("app.ossBucket", "comic"), objectKey, filePath);
      App.sdkHelper.asyncPutObject(request, new OssUploadCallback(this, objectKey));
   }

   public interface UploadListener {
      void onSuccess(String path);

      void onError(String errorMessage);
   }
}
