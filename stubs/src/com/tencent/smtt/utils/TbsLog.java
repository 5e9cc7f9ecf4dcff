// Stand-in for the web view SDK's logger (not served by any registry): writes to the Android log.
package com.tencent.smtt.utils;

import android.util.Log;

public final class TbsLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
