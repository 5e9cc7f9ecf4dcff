/*
 * Holds the most recent network type in one static field.
 */
package common.util.network;

/**
 * Keeps the last network type reported (values as in app.stats.net.state.ConnectionState); -1
 * until the first report.
 */
public final class NetworkMonitor {

    public static int lastType = -1;

    public static void report(int type) {
        lastType = type;
    }
}
