/*
 * Links an ActivityTracker listener to one ReportManager. ReportManager builds it with itself as
 * the argument, so the tracker reaches that manager's reports through this field.
 */
package app.login.carrier;

import app.util.ActivityTracker;

/**
 * ReportManager's listener on the app's activities: when the app leaves the foreground,
 * ActivityTracker runs a ReportTask for it, which uploads the stored reports.
 */
public final class Holder implements ActivityTracker.TrackerListener {
    public final ReportManager manager;

    public Holder(ReportManager manager) {
        this.manager = manager;
    }
}
