/*
 * Handles the buttons of the comic reader's dialogs, and an integer mode chosen at construction
 * selects what a click does. Every mode first reports the click through ClickReporter. Modes 0 and
 * 4 route the user to VIP purchase or to the special event screen and build a timestamp map, mode
 * 2 starts a reward video, and modes 1 and 3 only close the dialog. Each mode also dismisses the
 * readerDialog held by the ComicReadActivityV2 passed in as activity. That activity is stored as
 * Object and cast on each click, so any other type fails with ClassCastException only when a
 * button is tapped.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import app.ui.dialog.DialogBuilder;
import app.util2.ActivityStack;
import app.analytics.ClickReporter;
import app.ad.AdState;
import kotlin.jvm.internal.Intrinsics;

import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.SpecialEventActivity;
import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ComicReadClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; only 0 to 4 are handled, and any other value throws
     * once a click arrives.
     */
    public final int mode;
    public final Object activity;
    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ClickReporter.reportViewClick(view);
                // Guests and users who are not week VIPs go to VipActivityV3 with "form" set to
                // "valueSpecial" and the current comic id. Week VIPs open SpecialEventActivity
                // instead.
                if (AdState.userInfo == null || !AdState.userInfo.isWeekVip()) {
                    String comicId = ((ComicReadActivityV2) activity).comicId;
                    Bundle bundle = new Bundle();
                    bundle.putString("form", "valueSpecial");
                    bundle.putString("comicId", comicId);
                    ActivityStack.startActivityWithExtras(VipActivityV3.class, bundle);
                } else {
                    ActivityStack.startActivity(SpecialEventActivity.class);
                }
                // Mode 0 dismisses before the timestamp is built and skips a null readerDialog,
                // whereas modes 2 and 4 require one and throw NullPointerException from
                // checkNotNull.
                DialogBuilder dialogBuilder = ((ComicReadActivityV2) activity).readerDialog;
                if (dialogBuilder != null) {
                    dialogBuilder.dismiss();
                }
                HashMap hashMap = new HashMap();
                // The pattern gives a 19-character local time on a 24-hour clock, stored under
                // "time" in a map local to this branch.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                Intrinsics.checkNotNullExpressionValue(format, "formatter.format(curDate)");
                hashMap.put("time", format);
                break;
            }
            case 1: {
                ClickReporter.reportViewClick(view);
                DialogBuilder dialogBuilder2 = ((ComicReadActivityV2) activity).readerDialog;
                if (dialogBuilder2 != null) {
                    dialogBuilder2.dismiss();
                }
                break;
            }
            case 2: {
                ClickReporter.reportViewClick(view);
                ((ComicReadActivityV2) activity).showRewardVideo(1);
                DialogBuilder dialogBuilder2 = ((ComicReadActivityV2) activity).readerDialog;
                Intrinsics.checkNotNull(dialogBuilder2);
                dialogBuilder2.dismiss();
                break;
            }
            case 3: {
                ClickReporter.reportViewClick(view);
                DialogBuilder dialogBuilder2 = ((ComicReadActivityV2) activity).readerDialog;
                if (dialogBuilder2 != null) {
                    dialogBuilder2.dismiss();
                }
                break;
            }
            case 4: {
                ClickReporter.reportViewClick(view);
                // Same routing and extras as mode 0; this mode differs only in dismissing last and
                // in requiring a non-null readerDialog.
                if (AdState.userInfo == null || !AdState.userInfo.isWeekVip()) {
                    String comicId = ((ComicReadActivityV2) activity).comicId;
                    Bundle bundle = new Bundle();
                    bundle.putString("form", "valueSpecial");
                    bundle.putString("comicId", comicId);
                    ActivityStack.startActivityWithExtras(VipActivityV3.class, bundle);
                } else {
                    ActivityStack.startActivity(SpecialEventActivity.class);
                }
                HashMap hashMap2 = new HashMap();
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format2 = simpleDateFormat2.format(new Date(System.currentTimeMillis()));
                Intrinsics.checkNotNullExpressionValue(format2, "formatter.format(curDate)");
                hashMap2.put("time", format2);
                DialogBuilder dialogBuilder3 = ((ComicReadActivityV2) activity).readerDialog;
                Intrinsics.checkNotNull(dialogBuilder3);
                dialogBuilder3.dismiss();
                break;
            }
            default:
                // throw null raises a NullPointerException for any unhandled mode.
                throw null;
        }
    }
    /**
     * Takes the mode and the ComicReadActivityV2 that owns readerDialog and comicId; neither
     * argument is checked here.
     */
    public ComicReadClickListener(int n, Object object) {
        this.mode = n;
        this.activity = object;
    }
}
