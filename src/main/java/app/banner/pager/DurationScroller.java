/*
 * Scroller that sets the length of every scroll from its duration field, in milliseconds.
 */
package app.banner.pager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {
    public int duration = 1000;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Routes through the five-argument form, so both overloads use the field; a change applies
        // to later scrolls.
        startScroll(startX, startY, dx, dy, duration);
    }

    // The requested duration is ignored in favour of the configured one.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
