/*
 * An in-memory queue of login reports plus the last device saved. Every method is synchronized on
 * the store, so saving and taking from different threads do not interleave. Records leave in the
 * order they were added.
 */
package app.login.sdk.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.login.carrier.DeviceInfo;
import app.login.carrier.LoginInfo;

/**
 * The login SDK's reports waiting to be uploaded, with the device they were made on.
 */
public final class ReportStore {
    public final Context context;
    public DeviceInfo device;
    private final List<LoginInfo> records = new ArrayList<>();

    public ReportStore(Context context) {
        this.context = context;
    }

    public synchronized void saveDeviceInfo(DeviceInfo device) {
        // Each call replaces the previously saved device; uploads use whichever device is current.
        this.device = device;
    }

    public synchronized void saveRecord(LoginInfo record, boolean force) {
        records.add(record);
    }

    public synchronized long count() {
        return records.size();
    }

    /**
     * Removes and returns up to max of the oldest records.
     */
    public synchronized List<LoginInfo> take(int max) {
        // The page is copied before the clear because subList is a view of the same list. Example:
        // with 5 records and max 3, the first 3 are returned and 2 remain; max 0 returns an empty
        // list.
        List<LoginInfo> page = new ArrayList<>(records.subList(0, Math.min(max, records.size())));
        records.subList(0, page.size()).clear();
        return page;
    }
}
