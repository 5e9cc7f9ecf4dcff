/*
 * Records the click, then reports the tag this listener was built for to the tag view's item click
 * listener, if one is set at click time.
 */
package app.tag;

import android.view.View;

import com.melvitix.tools.widget.tag.TagView;

import app.analytics.ClickReporter;

public final class TagClickListener implements View.OnClickListener {
  public final TagView tagView;
  public final Tag tag;
  public TagClickListener(TagView tagView, Tag tag) {
    this.tagView = tagView;
    this.tag = tag;
  }

  @Override
  public final void onClick(View v) {
    ClickReporter.reportViewClick(v);
    if (tagView.listener != null) {
      tagView.listener.onItemClick(v, tag);
    }
  }
}
