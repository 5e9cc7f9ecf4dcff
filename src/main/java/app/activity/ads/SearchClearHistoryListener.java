/*
 * Confirm-button handler for clearing search history. After reporting the click it empties the tag
 * view, calls saveHistory on the activity, hides the history section and finally dismisses the
 * dialog.
 */
package app.activity.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnovel.comic.mvvm.view.activity.SearchActivity;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;
import kotlin.jvm.internal.Intrinsics;

final public class SearchClearHistoryListener implements View.OnClickListener {

    public final DialogBuilder presenter;
    public final SearchActivity activity;
    public SearchClearHistoryListener(SearchActivity activity, DialogBuilder presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View it) {
        ClickReporter.reportViewClick(it);
        // Clearing the history tags and hiding llHistory go together, so an empty history section
        // is not left on screen.
        SearchActivity.getBinding(this.activity).tagView.setTags(new java.util.ArrayList<>());
        // saveHistory is called only after the tags are emptied, so it runs against the cleared
        // tag view.
        this.activity.saveHistory();
        LinearLayout linearLayout = SearchActivity.getBinding(this.activity).llHistory;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "this.binding.llHistory");
        linearLayout.setVisibility(View.GONE);
        // Dismissal comes last, after the history state and layout have been updated.
        this.presenter.dismiss();
    }
}
