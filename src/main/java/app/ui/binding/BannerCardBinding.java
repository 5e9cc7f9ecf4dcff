package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.Banner;

/**
 * Root and cvAd are both CardViews passed as separate arguments. The constructor does not
 * require them to be different views.
 */
public final class BannerCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cvAd;

  public BannerCardBinding(@NonNull CardView rootView, @NonNull Banner banner,
      @NonNull CardView cvAd) {
    this.rootView = rootView;
    this.banner = banner;
    this.cvAd = cvAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
