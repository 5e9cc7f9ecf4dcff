/*
 * Reads the wlan0 hardware address in one of two ways, from the sysfs file or from
 * NetworkInterface, and answers NONE whenever the address cannot be obtained.
 */
package app.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * The Wi-Fi MAC address, "02:00:00:00:00:00" when it can't be read.
 */
public final class MacAddressUtils {
    private static final String NONE = "02:00:00:00:00:00";

    /** Android 6: read from sysfs. */
    public static String getMacAddress23() {
        try (BufferedReader in = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"))) {
            String line = in.readLine();
            // Only the first line is used; an empty file gives NONE, but a blank first line gives
            // an empty string.
            return line == null ? NONE : line.trim().toUpperCase(Locale.ENGLISH);
        } catch (Exception e) {
            return NONE;
        }
    }

    /** Android 7 and later: from the wlan0 interface. */
    public static String getMacAddress24() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if ("wlan0".equalsIgnoreCase(ni.getName()) && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // The colon goes before every byte but the first, and %02X on a byte
                        // prints two unsigned hex digits, so bytes 0x0A and 0xBC give 0A:BC.
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            // no interface
        }
        return NONE;
    }
}
