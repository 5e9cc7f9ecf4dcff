/*
 * Converts any non-null response to a JSON string and parses it back as a JSONObject, then passes
 * it to handleJson. The base handleJson throws a NullPointerException, so a handler must override
 * it to use the parsed object.
 */
package app.network.json;

import org.json.JSONObject;

import app.util2.JsonUtils;
import app.platform.callback.ResultCallback;
import app.platform.callback.UiError;
import kotlin.jvm.internal.Intrinsics;

public class JsonResponseHandler implements ResultCallback {
   @Override
   public void onResponse(Object responseObj) {
      if (responseObj != null) {
         // A null parse result skips handleJson entirely.
         Object json = JsonUtils.fromJson(JsonUtils.toJson(responseObj), JSONObject.class);
         if (json != null) {
            JSONObject jsonObject = (JSONObject)json;
            this.handleJson(jsonObject);
         }
      }
   }

   @Override
   public void onError(UiError uiError) {
      // Throws if uiError is null; otherwise the error is ignored.
      Intrinsics.checkNotNull(uiError, "uiError");
   }

   @Override
   public void onComplete() {
   }

   public void handleJson(JSONObject json) {
      throw null;
   }
}
