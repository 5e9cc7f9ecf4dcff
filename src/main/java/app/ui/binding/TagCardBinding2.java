/*
 * Gives typed access to a ConstraintLayout-rooted card with a RatioImageView cover, a TagView and
 * text views. bind checks an inflated view for each required child in turn. It builds the object
 * only if every lookup succeeds, and otherwise throws an exception naming the first missing id.
 * The root serves as both rootView and content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

public final class TagCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RatioImageView cover;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TagView tags;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * The two ConstraintLayout arguments and the TextView arguments are positional, so a swap
   * compiles but fills the wrong fields.
   */
  public TagCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull CardView cardview, @NonNull RatioImageView cover, @NonNull TextView subtitle,
      @NonNull LinearLayout llSubtitle, @NonNull TagView tags, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.subtitle = subtitle;
    this.tags = tags;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagCardBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast is the first step, so a root of another type throws ClassCastException before any
      // child is searched.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.cover;
      RatioImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. With both ll_subtitle and tags missing, the
      // break happens at ll_subtitle, so only that name appears in the exception.
      id = R.id.ll_subtitle;
      LinearLayout llSubtitle = rootView.findViewById(id);
      if (llSubtitle == null) {
        break missingId;
      }

      id = R.id.tags;
      TagView tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      // The title field comes from R.id.tv_title, while subtitle above comes from R.id.subtitle.
      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TagCardBinding2((ConstraintLayout) rootView, content, cardview, cover, subtitle,
          llSubtitle, tags, summary, title);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
