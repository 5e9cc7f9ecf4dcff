/*
 * Keeps the owning ShareDialog, which is fixed at construction and never replaced.
 */
package app.checkout.dialog;

/**
 * A share target's source: the dialog whose title, summary, link and activity it sends.
 */
public class ShareSource {
    public final ShareDialog outer;

    public ShareSource(ShareDialog outer) {
        this.outer = outer;
    }
}
