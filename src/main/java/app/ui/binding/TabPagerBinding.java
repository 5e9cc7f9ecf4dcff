package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of a layout rooted in a RelativeLayout. Every field is final and set only in the
 * constructor, so a binding always points at the views it was created with.
 */
public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  public TabPagerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView cover, @NonNull LinearLayout actions, @NonNull TabLayout tabs,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.actions = actions;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
