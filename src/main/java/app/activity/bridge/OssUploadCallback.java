/*
 * Receives the outcome of one asynchronous OSS put started by OssUploader.upload, logs it and
 * forwards it to the uploader's listener. On success the listener gets the object key, and on
 * failure it gets an error message.
 */
package app.activity.bridge;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public final class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

   @Override
   public void onSuccess(PutObjectRequest request, PutObjectResult result) {
      Log.d("PutObject", "UploadSuccess");
      Log.d("ETag", result.getETag());
      Log.d("RequestId", result.getRequestId());
      // The listener is read when the callback fires, so one set after upload() started is still
      // reached; with none set, the outcome is only logged.
      OssUploader.UploadListener listener = uploader.listener;
      if (listener != null) {
         // This passes the key the object was stored under, not the ETag.
         listener.onSuccess(objectKey);
      }
   }

   @Override
   public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
      // One of the two exceptions is null: a local failure or a service answer.
      if (clientExcepion != null) {
      // A client-side failure is reported with its own message and returns before any service
      // fields are logged.
      clientExcepion.printStackTrace();
      OssUploader.UploadListener listener = uploader.listener;
      if (listener != null) {
         listener.onError(clientExcepion.getMessage());
      }
      return;
      }
      // Reaching here means the service answered with an error. Its code, request id, host and raw
      // message are only logged, while the listener gets the exception message.
      Log.e("ErrorCode", serviceException.getErrorCode());
      Log.e("RequestId", serviceException.getRequestId());
      Log.e("HostId", serviceException.getHostId());
      Log.e("RawMessage", serviceException.getRawMessage());
      OssUploader.UploadListener listener2 = uploader.listener;
      if (listener2 != null) {
         listener2.onError(serviceException.getMessage());
      }
   }

   public OssUploadCallback(OssUploader uploader, String objectKey) {
      this.uploader = uploader;
      this.objectKey = objectKey;
   }

   /**
    * Both fields are set once in the constructor: the uploader whose listener is notified, and the
    * key reported on success.
    */
   public final OssUploader uploader;
   public final String objectKey;
}
