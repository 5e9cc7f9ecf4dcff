/*
 * Starts StubServer once for the class and points the app's hosts at it, then drives
 * LauncherActivity under Robolectric and follows the chain of screens it opens. Control runs
 * through start(), which alternates idle() with print(). print() walks the view tree through
 * texts() and collect(), so the output is whatever each screen visibly says at that moment.
 */
package com.ixnovel.comic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnovel.comic.mvvm.view.activity.LauncherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the server stand-in, then the app in Robolectric (README: mvn -q test -Dtest=StartApp): App and the launcher,
 * driven through the main looper, printing what each screen shows; agrees to the terms and
 * follows the screens the app opens. Not part of the test suite (surefire's default patterns
 * leave it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() throws IOException {
        // pointHostsAt runs here in @BeforeClass, before the test method, so the launcher's very
        // first requests already go to this server.
        StubServer server = StubServer.start(0);
        ServerTestBase.pointHostsAt(server);
        System.out.println("[server stand-in] " + server.baseUrl());
    }

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // setup() does not deliver window focus, so it is sent by hand. The dialog is looked for
        // only after this and an idle.
        activity.onWindowFocusChanged(true);
        idle();
        print(activity);
        // getLatestDialog() gives null when no dialog was created. A dialog that was already
        // dismissed is skipped by the isShowing() check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
            // The idle after the click lets the app act on the consent and start its next screen,
            // which the loop below picks up.
            dialog.findViewById(R.id.tv_confirm).performClick();
            idle();
        }
        // The chain is capped at five hops so screens that keep starting others cannot run
        // forever. It ends early when the current screen started nothing.
        for (int i = 0; i < 5; i++) {
            // Each call removes one intent from this activity's queue, so only the first screen
            // each activity starts is followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // Building with the intent hands its extras to the new screen. Reassigning activity
            // makes the next hop read this screen's starts.
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            idle();
            print(activity);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // An intent without an explicit component gives null here, and this line then throws
            // NullPointerException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for about three seconds, so answers from the stand-in arrive. */
    private static void idle() {
        // 30 rounds of 100 ms come to about 3 s. Each sleep lets replies from other threads post
        // to the main looper, and the next idle() runs them.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Once the flag is set again, every later sleep throws at once, so the remaining
                // rounds only idle without waiting.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] "
                + texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone is dropped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons and edit fields are TextViews too, so their labels
        // appear, in depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
