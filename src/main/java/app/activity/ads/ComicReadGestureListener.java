/*
 * Turns gestures from the comic reader's recycler view into actions on the owning activity. A
 * single tap first closes an open brightness or progress panel. Only when neither panel is open
 * does the tap's height pick an action from the screen split into thirds. A fling whose fourth
 * argument exceeds 2000 in size, or a drag more than 200 pixels tall, hides the bars and both
 * panels. Tap scrolls and long drags also set the activity's showFollowPrompt flag.
 */
package app.activity.ads;

import android.view.MotionEvent;

import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.widget.ComicReadRecyclerView;

import app.ad.AdState;
import kotlin.jvm.internal.Intrinsics;

final public class ComicReadGestureListener implements ComicReadRecyclerView.GestureEventListener {

    public final ComicReadActivityV2 activity;
    @Override
    public void onSingleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");

        // The brightness panel is checked before the progress panel, so one tap closes at most one
        // panel and does nothing else.
        if (this.activity.brightnessPanelVisible) {
            ComicReadActivityV2.hideBrightnessPanel(this.activity);
        } else if (this.activity.progressPanelVisible) {
            ComicReadActivityV2.hideProgressPanel(this.activity);
        } else {
            float y = motionEvent.getY();
            // The screen is split into thirds: top scrolls up, middle toggles the bars, bottom scrolls down
            float thirdHeight = AdState.screenHeight / 3.0f;
            if (y < thirdHeight) {
                ComicReadRecyclerView comicReadRecyclerView = ComicReadActivityV2.getBinding(this.activity).recyclerView;
                float f = -thirdHeight;
                float f2 = 2.0f;
                // Scrolls up by two thirds of the screen: with screenHeight 1800, thirdHeight is
                // 600 and the list moves by -1200 pixels.
                comicReadRecyclerView.smoothScrollBy(0, (int) (f * f2));
                this.activity.showFollowPrompt = true;
                // This return is required because any y in the top third also passes the
                // middle-third test below and would toggle the bars as well.
                return;
            }
            // The middle third only toggles the bars according to barsVisible and leaves
            // showFollowPrompt unchanged.
            if (y < thirdHeight * 2.0f) {
                if (this.activity.barsVisible) {
                    this.activity.hideBars();
                } else {
                    this.activity.showBars();
                }
            }
            else {
                // The bottom third scrolls down by the same two-thirds distance, for example +1200
                // pixels when screenHeight is 1800.
                ComicReadActivityV2.getBinding(this.activity).recyclerView.smoothScrollBy(0, (int) (thirdHeight * 2.0f));
                this.activity.showFollowPrompt = true;
            }
        }
    }

    @Override
    public void onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent, "e1");
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        // Only the fourth argument, f2, is tested, by its absolute value, so a fast fling either
        // way qualifies and f is ignored.
        if (Math.abs(f2) > ((float) 2000)) {
            this.activity.hideBars();
            ComicReadActivityV2.hideBrightnessPanel(this.activity);
            ComicReadActivityV2.hideProgressPanel(this.activity);
        }
    }

    @Override
    public void onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent, "e1");
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");

        // This measures the total vertical distance from the start event to the current one, not
        // the per-call f or f2 deltas; a drag from y=300 to y=550 (250) passes, and the check
        // repeats on every later scroll call.
        if (Math.abs(motionEvent2.getY() - motionEvent.getY()) > ((float) 200)) {
            this.activity.hideBars();
            ComicReadActivityV2.hideBrightnessPanel(this.activity);
            ComicReadActivityV2.hideProgressPanel(this.activity);
            this.activity.showFollowPrompt = true;
        }
    }

    public ComicReadGestureListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }
}
