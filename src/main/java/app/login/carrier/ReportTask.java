/*
 * Runnable that reloads the upload batch size from settings and, when the store has records,
 * computes the page count and uploads them through ReportManager. It reads and writes fields
 * shared on outer.manager.
 */
package app.login.carrier;

import app.stats.core.AppSettings;
import app.login.sdk.store.ReportStore;

public class ReportTask implements Runnable {

    public final Holder outer;

    public ReportTask(Holder outer) {
        this.outer = outer;
    }

    // Reloads the batch size and uploads the stored records in pages
    @Override
    public void run() {
        // The default is 100 when the setting is absent.
        outer.manager.reportCount = AppSettings.getLong(outer.manager.context, 
            "reportCount", 100L);
        ReportStore s = outer.manager.store;
        if (s != null && s.count() > 0) {
            // Rounds up; for example, 250 records with reportCount 100 gives 2.5, which becomes 3
            // pages.
            outer.manager.pageCount = (int) Math.ceil((float) outer.manager.store.count() / outer.manager.reportCount);
            ReportManager.upload(outer.manager);
            // Cleared only after upload returns, and only when records existed; with a null or
            // empty store, pending keeps its value.
            outer.manager.pending = false;
        }
    }
}
