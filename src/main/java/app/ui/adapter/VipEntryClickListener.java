/*
 * Opens the VIP page from a chapter ad row. ChapterImageAdapter attaches this listener to the
 * row's imageTwo, and each click is reported to analytics before VipActivityV3 is started through
 * ActivityStack.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.analytics.ClickReporter;
import app.util2.ActivityStack;

import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class VipEntryClickListener implements android.view.View.OnClickListener {
    public final ChapterImageAdapter adapter;

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        Context context = this.adapter.context;
        Map hashMap = new HashMap();

        String strDate = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(strDate);
        String strTimestamp = sdf.format(new Date(System.currentTimeMillis()));
        hashMap.put("time", strTimestamp);
        ActivityStack.startActivity(VipActivityV3.class);

    }

    public VipEntryClickListener(ChapterImageAdapter chapterImageAdapter) {
        this.adapter = chapterImageAdapter;
    }
}
