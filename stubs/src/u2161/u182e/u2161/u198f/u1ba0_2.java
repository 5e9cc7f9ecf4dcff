// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its utilities with: text, url, file and QQ-version checks done on this device.
package u2161.u182e.u2161.u198f;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * These checks run on this device. ỷ is true when QQ is absent, because a null version compares
 * below. ᱏ cuts by character count and ignores charset and suffix. ẏ and ᤓ take their context from
 * u2161.u1f75.u2161.u182e, so that field must be set before they are called.
 */
public final class u1ba0_2 {
    private u1ba0_2() {
    }

    /** The app's label. */
    public static String ᡄ(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean ᴋ(String text) {
        return text == null || text.isEmpty();
    }

    /** Whether the installed QQ is older than version (or missing). */
    public static boolean ỷ(Context context, String version) {
        return u182e.ᣘ(u182e.ᱏ(context, "com.tencent.mobileqq"), version) < 0;
    }

    /** Whether external storage is mounted. */
    public static boolean Ḻ() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether the text is a web url. */
    public static boolean Ὡ(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Whether the path names an existing local file. */
    public static boolean ₒ(String path) {
        return path != null && new File(path).exists();
    }

    /** The text cut to at most max characters. */
    public static String ᱏ(String text, int max, String charset, String suffix) {
        return text.length() > max ? text.substring(0, max) : text;
    }

    public static byte[] ᴉ(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /** Whether the path lies in this app's own storage. */
    public static boolean ẏ(String path) {
        Context context = u2161.u1f75.u2161.u182e.ᡄ();
        File external = context.getExternalFilesDir(null);
        return path != null && (path.startsWith(context.getFilesDir().getParent())
                || external != null && path.startsWith(external.getParent()));
    }

    /** Whether the app may write external storage. */
    public static boolean ᤓ() {
        return u2161.u1f75.u2161.u182e.ᡄ().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Copies the file; false when it could not be copied. */
    public static boolean ᤒ(String from, String to) {
        new File(to).getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
