// Stand-in for the analytics SDK's debug log helper (not served by any registry): makeUrl
// URL-encodes the text (UTF-8) so it can be put in a link.
package com.umeng.commonsdk.debug;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UMLogUtils {

    public static String makeUrl(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
