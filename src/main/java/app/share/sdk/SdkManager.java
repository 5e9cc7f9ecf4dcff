/*
 * Lazily created process-wide singleton that keeps a weak reference to the context it was built
 * with, an IWXAPI created from that context, and a ContextHolder for the application context. It
 * shows long toasts while the weakly held context is still alive, and it URL-encodes strings as
 * UTF-8.
 */
package app.share.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class SdkManager {
    public static Object lock = new Object();
    public static SdkManager instance;
    public WeakReference<Context> contextRef;
    public IWXAPI wxApi;

    public ContextHolder contextHolder;
    public ResultCallback callback;

    public SdkManager(Context context) {
        contextRef = new WeakReference<>(context);
        wxApi = WXAPIFactory.createWXAPI(context, null);
        contextHolder = new ContextHolder(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used; contexts passed in later calls are ignored.
     */
    public static SdkManager getInstance(Context context) {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new SdkManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing once the weakly held context has been collected.
     */
    public final void showToast(String msg) {
        Context context = contextRef.get();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns an empty string for null or empty input and when encoding throws. getBytes uses the
     * platform default charset and the bytes are read back as UTF-8 before encoding; for example
     * "a b&c" becomes "a+b%26c".
     */
    public String urlEncode(String string) {
        if (TextUtils.isEmpty(string)) {
            Log.e("SdkManager", "URLEncoded Empty error:" + string);
            return "";
        }
        try {
            return URLEncoder.encode(new String(string.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
            Log.e("SdkManager", "URLEncoded error:" + string, e);
        }
        return "";
    }

}
