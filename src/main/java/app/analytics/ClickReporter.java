/*
 * Turns clicks on menu items, dialog buttons and text views into ClickEvent objects and puts them
 * on EventQueue, and records WebView page-start and page-finish keys so repeats can be detected.
 * reportViewClick reads the touch position that recordTouchPosition stored, so touch events must
 * reach recordTouchPosition before the click callbacks run. Menu items are traced back to a view
 * by searching the root views through PayResultActivity.PayUtils helpers. All state is static and
 * shared by every caller.
 */
package app.analytics;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.util.LruCache;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alipay.sdk.app.PayResultActivity;

import java.lang.reflect.InvocationTargetException;


import app.stats.core.EventQueue;
import app.stats.core.FeatureFlags;
import app.stats.core.ActivityTracker;
import app.stats.core.ClickEvent;
import app.util.Defaults;

public class ClickReporter {

  /**
   * Holds the keys built by shouldReport, at most 100 of them, evicting the least recently used,
   * so an evicted key counts as new again.
   */
  public static final LruCache<String, Long> reportCache = new LruCache<>(100);

  /**
   * Returns false so the menu click is not consumed; view stays null when item is null or nothing
   * matches, and reportViewClick then does nothing.
   */
  public static boolean onMenuItemClick(MenuItem item) {
    View view = null;
    if (item != null) {
      PayResultActivity.PayUtils.initReflection();
      View[] rootViews = PayResultActivity.PayUtils.getRootViews();
      try {
        for (View v : rootViews) {
          // The == check matches only that exact class, not subclasses; the first matching view
          // found wins.
          if (v.getClass() == PayResultActivity.PayUtils.popupDecorClass) {
            View target = PayResultActivity.PayUtils.findMenuItemView(v, item);
            if (target != null) {
              view = target;
              break;
            }
          }
        }
      } catch (InvocationTargetException | IllegalAccessException e) {
        int level = Defaults.defaultValue;
      }
    }

    reportViewClick(view);
    return false;
  }

  /**
   * which is passed to getButton to get the button view; the androidx branches run only when their
   * flag is set, and any other dialog type reports nothing.
   */
  public static void onDialogClick(DialogInterface dialog, int which) {
    if (dialog instanceof AlertDialog) {
      AlertDialog d = (AlertDialog) dialog;
      View buttonView = d.getButton(which);
      reportViewClick(buttonView);
    } else if (FeatureFlags.supportDialog && dialog instanceof androidx.appcompat.app.AlertDialog) {
      reportViewClick(((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
    } else if (FeatureFlags.compatDialog && dialog instanceof androidx.appcompat.app.AlertDialog) {
      reportViewClick(((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
    }
  }

  /**
   * Nothing is reported for a null view or when buildViewInfo returns null.
   */
  public static void reportViewClick(View view) {
    if (view != null) {
      ClickEvent event = PayResultActivity.PayUtils.buildViewInfo(view, true);
      if (event != null) {
        int level = Defaults.defaultValue;
        // get real click position.
        view.getLocationOnScreen(locationBuffer);
        // Example: a touch at raw (300, 500) on a view whose top-left is at (250, 400) gives x=50,
        // y=100; they are written to durationBucket and sequence only if inside the view's bounds.
        int x = (int) (lastRawX - locationBuffer[0]);
        int y = (int) (lastRawY - locationBuffer[1]);
        if (x >= 0 && x <= view.getWidth() && y >= 0 && y <= view.getHeight()) {
          event.durationBucket = x;
          event.sequence = y;
        }
        // Cleared so the next click does not reuse this touch; with zero raw values the offset
        // falls outside the view unless it starts at the screen's top-left.
        lastRawX = 0f;
        lastRawY = 0f;

        EventQueue.enqueue(event);
      } else {
        int level = Defaults.defaultValue;
      }
    }
  }

  public static void logFragmentEvent(Fragment fragment) {
    int count = ActivityTracker.startedCount;
    fragment.getClass().getName();
  }

  public static void logFragmentShown(Fragment fragment, boolean shown) {
    int count = ActivityTracker.startedCount;
    if (shown) {
      fragment.getClass().getName();
    }
  }

  public static void logFragmentHidden(Fragment fragment, boolean hidden) {
    int count = ActivityTracker.startedCount;
    if (!hidden) {
      fragment.getClass().getName();
    }
  }

  public static void reportPageStarted(WebViewClient webViewClient, WebView view, String pageName) {
    shouldReport(view, pageName, 0);
  }

  public static void reportPageFinished(WebViewClient webViewClient, WebView view, String pageName) {
    shouldReport(view, pageName, 1);
  }

  public static void reportTextViewClick(View view) {
    if (view instanceof TextView) {
      reportViewClick(view);
    }
  }

  /**
   * Returns true the first time a key is seen and false until it is evicted. Example: hashCode
   * 123, id 7, page 1, url "a" gives "123$$7$$1$$a"; page 0 leaves the url empty, so every start
   * on one WebView shares a key.
   */
  public static boolean shouldReport(WebView webView, String url, int page) {
    if (webView == null) return false;
    StringBuilder key = new StringBuilder()
        .append(webView.hashCode())
        .append("$$")
        .append(webView.getId())
        .append("$$")
        .append(page)
        .append("$$")
        .append(page == 1 ? url : "");
    if (reportCache.get(key.toString()) != null) {
      return false;
    }
    long now = System.currentTimeMillis();
    // Only the key's presence matters to the check above; the value is the time of the first
    // report.
    reportCache.put(key.toString(), now);
    return true;
  }

  /**
   * Raw screen position of the last touch-up event.
   */
  public static float lastRawX;
  public static float lastRawY;

  /**
   * Only ACTION_UP updates the stored position; other actions leave it as it was.
   */
  public static void recordTouchPosition(MotionEvent ev) {
    int action = ev.getAction();
    if (action == MotionEvent.ACTION_UP) {
      int level = Defaults.defaultValue;
      lastRawX = ev.getRawX();
      lastRawY = ev.getRawY();
    }
  }

  /**
   * Scratch array for getLocationOnScreen, reused by every reportViewClick call.
   */
  public static int[] locationBuffer = new int[2];

}
