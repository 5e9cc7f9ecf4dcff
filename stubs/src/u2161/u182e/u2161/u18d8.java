// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its "install QQ" dialog with: the message and the download link the share passes.
package u2161.u182e.u2161;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tencent.connect.auth.QQToken;

import app.platform.callback.ResultCallback;

/**
 * Shows title and url joined in one TextView; the listener and token are unused.
 */
public final class u18d8 extends Dialog {
    public u18d8(Context context, String title, String url, ResultCallback listener, QQToken token) {
        super(context);
        TextView text = new TextView(context);
        text.setText(title + url);
        setContentView(text);
    }
}
