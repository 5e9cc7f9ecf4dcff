// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its QQ share with: a view intent on mqqapi://share/to_fri for an installed QQ, else an error
// to the listener.
package u2161.u182e.u18d8.u1c4f;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.tencent.connect.auth.QQToken;

import java.nio.charset.StandardCharsets;

import app.platform.callback.ResultCallback;
import app.platform.callback.UiError;

/**
 * Present title, summary, targetUrl and imageUrl values go into the url as NO_WRAP Base64 of
 * UTF-8; if no activity resolves it and the listener is null, nothing happens.
 */
public class u1844 {
    public final QQToken token;

    public u1844(QQToken token) {
        this.token = token;
    }

    public void Ỿ(Activity activity, Bundle params, ResultCallback listener) {
        StringBuilder url = new StringBuilder("mqqapi://share/to_fri?src_type=app&version=1&share_id=").append(token.Ⅱ);
        for (String key : new String[]{"title", "summary", "targetUrl", "imageUrl"}) {
            String value = params.getString(key);
            if (value != null) {
                url.append('&').append(key).append('=')
                        .append(Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else if (listener != null) {
            listener.onError(new UiError(-6, "QQ is not installed", null));
        }
    }
}
