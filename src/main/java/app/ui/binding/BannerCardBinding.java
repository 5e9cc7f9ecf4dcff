package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.Banner;

/**
 * Root and bannerCard are both CardViews passed as separate arguments. The constructor does not
 * require them to be different views.
 */
public final class BannerCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView bannerCard;

  public BannerCardBinding(@NonNull CardView rootView, @NonNull Banner banner,
      @NonNull CardView bannerCard) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCard = bannerCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
