/*
 * Drives Robolectric's paused main looper while replies from the server arrive: waitUntil polls
 * for a condition, waitFor also fails on timeout, and settle runs for a fixed time so that
 * something that must not happen gets its chance. next follows the screen an activity started, and
 * find and hasText search a view tree for an exact text.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Driving the app's screens in tests: waiting for server answers, following started screens. */
final class Screens {

    /** Runs the main looper while the network answers, until done or about ten seconds. */
    public static void waitUntil(BooleanSupplier done) {
        // Runs at most 1000 rounds of idling and a 10 ms sleep. On timeout it returns without
        // failing, so the caller's own assertion reports the problem.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs the tasks that were posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds the timeout assertion that waitUntil leaves out.
     */
    public static void waitFor(BooleanSupplier done) {
        waitUntil(done);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets the main looper and the network run a while, for things that must not happen. */
    public static void settle() {
        // Always takes the full 1.5 s, even if nothing is pending.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call
        // returns the next screen started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.title)).getText().toString();
    }

    public static boolean hasText(Activity a, String text) {
        return find(a.getWindow().getDecorView().getRootView(), text);
    }

    /**
     * Searches depth-first and returns at the first TextView whose whole text equals the given
     * text. Partial matches do not count.
     */
    public static boolean find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (find(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
