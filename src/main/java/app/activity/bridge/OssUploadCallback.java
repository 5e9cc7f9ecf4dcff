package app.activity.bridge;

import android.util.Log;

/**
 * Sends the upload outcome to the uploader's listener and reports objectKey on success.
 */
public final class OssUploadCallback implements u2161.u1844.u18d8.u18d8.u18d8.u1f75.u18d8<u2161.u1844.u18d8.u18d8.u18d8.u182e.u1c4f, u2161.u1844.u18d8.u18d8.u18d8.u182e.u198f> {

   @Override
   public void Ⅱ(u2161.u1844.u18d8.u18d8.u18d8.u182e.u1c4f request, u2161.u1844.u18d8.u18d8.u18d8.u182e.u198f result) {
      Log.d("PutObject", "UploadSuccess");
      Log.d("ETag", result.ᡱ);
      Log.d("RequestId", result.ᡄ);
      // The listener is read from the uploader at result time, so a listener set after the upload
      // started still gets notified.
      OssUploader.UploadListener listener = uploader.listener;
      if (listener != null) {
         listener.onSuccess(objectKey);
      }
   }

   @Override
   public void ᣘ(u2161.u1844.u18d8.u18d8.u18d8.u182e.u1c4f request, u2161.u1844.u18d8.u18d8.u18d8.u2161_2 clientExcepion, u2161.u1844.u18d8.u18d8.u18d8.u1871 serviceException) {
      clientExcepion.printStackTrace();
      OssUploader.UploadListener listener = uploader.listener;
      if (listener != null) {
         listener.onError(clientExcepion.getMessage());
      }
      Log.e("ErrorCode", serviceException.ᡄ);
      Log.e("RequestId", serviceException.ᱏ);
      Log.e("HostId", serviceException.ᦏ);
      Log.e("RawMessage", serviceException.ᡱ);
      OssUploader.UploadListener listener2 = uploader.listener;
      if (listener2 != null) {
         listener2.onError(serviceException.getMessage());
      }
   }

   public OssUploadCallback(OssUploader uploader, String objectKey) {
      this.uploader = uploader;
      this.objectKey = objectKey;
   }

   public final OssUploader uploader;
   public final String objectKey;
}
