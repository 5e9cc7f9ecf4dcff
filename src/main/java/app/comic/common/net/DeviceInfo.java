/*
 * deviceId is a name-based MD5 UUID of the joined build fields, made once when the class loads, so
 * equal fields always give the same id.
 */
package app.comic.common.net;

import android.os.Build;

import java.util.UUID;

/**
 * A device id that stays the same for one device model and build, sent in the request headers.
 */
public final class DeviceInfo {
    public static final String deviceId = UUID.nameUUIDFromBytes(
            (Build.BOARD + Build.BRAND + Build.DEVICE + Build.MODEL + Build.PRODUCT).getBytes()).toString();
}
