/*
 * Opens the details screen for one comment. Every accepted mode records the click, puts the
 * comment's id under "commentId" in a Bundle and starts ComicCommentDetailsActivity with it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.comment.Comment;
import com.ixnovel.comic.mvvm.view.activity.ComicCommentDetailsActivity;

import app.analytics.ClickReporter;
import app.util2.ActivityStack;

public final class CommentClickListener implements View.OnClickListener {
  public final int mode;
  /**
   * Must be a Comment; it is cast on each click, so a wrong type fails only when clicked.
   */
  public final Object comment;
  public CommentClickListener(int mode, Object comment) {
    this.mode = mode;
    this.comment = comment;
  }

  @Override
  public final void onClick(View v) {
    // Assigned in each case; modes 0, 1 and 2 behave identically.
    final Bundle bundle;
    switch (mode) {
      case 0:
        ClickReporter.reportViewClick(v);
        bundle = new Bundle();
        bundle.putString("commentId", ((Comment) comment).getId());
        ActivityStack.startActivityWithExtras(ComicCommentDetailsActivity.class, bundle);
        break;
      case 1:
        ClickReporter.reportViewClick(v);
        bundle = new Bundle();
        bundle.putString("commentId", ((Comment) comment).getId());
        ActivityStack.startActivityWithExtras(ComicCommentDetailsActivity.class, bundle);
        break;
      case 2:
        ClickReporter.reportViewClick(v);
        bundle = new Bundle();
        bundle.putString("commentId", ((Comment) comment).getId());
        ActivityStack.startActivityWithExtras(ComicCommentDetailsActivity.class, bundle);
        break;
      default:
        // Any other mode throws a NullPointerException before the click is recorded.
        throw null;
    }
  }
}
