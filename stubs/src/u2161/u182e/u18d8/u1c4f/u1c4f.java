// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its Qzone share with: the flags the share sets, the token, and launching the built intent.
package u2161.u182e.u18d8.u1c4f;

import android.app.Activity;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

/**
 * Both launch methods only call startActivityForResult, and ᱏ ignores fromFragment; the flag
 * fields are held but never read here.
 */
public class u1c4f {
    public final QQToken ᦏ;
    /** The share type sent with the report. */
    public String ᡱ;
    /** Whether a target url is required. */
    public boolean ή;
    /** Whether a title is required. */
    public boolean Ỿ;

    public u1c4f(QQToken token) {
        this.ᦏ = token;
    }

    /** Where QQ can be downloaded. */
    public String ᡄ(String from) {
        return "https://im.qq.com/download/" + from;
    }

    /** Whether some app handles the intent. */
    public boolean ᡱ(Intent intent) {
        return !u2161.u1f75.u2161.u182e.ᡄ().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public void ᱏ(Activity activity, int requestCode, Intent intent, boolean fromFragment) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void ᦏ(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
