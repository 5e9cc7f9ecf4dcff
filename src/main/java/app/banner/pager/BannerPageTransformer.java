/*
 * Gives banner pages a card look when displayStyle is 1 by scaling each page by its distance from
 * the centre; a non-zero cardOffset also shifts and layers pages.
 */
package app.banner.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.Banner;

public final class BannerPageTransformer implements ViewPager.PageTransformer {

    public final Banner banner;

    public BannerPageTransformer(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void transformPage(View page, float position) {
        // Card style: shrink neighbouring pages and pull them towards the centre
        if (banner.displayStyle == 1) {
            if (position < -1) {
                position = -1f;
            } else if (position > 1) {
                position = 1f;
            }
            // alpha is 1 minus the distance, so the centred page gets 1 and a full neighbour gets
            // 0; at position 0.5 with a scale of 0.8 the factor is 0.9.
            float alpha = position < 0 ? 1 + position : 1 - position;
            if (banner.cardScale == 0f) {
                // The default is written back to the banner, so later calls see 0.8.
                banner.cardScale = 0.8f;
            }
            float scaleFactor = banner.cardScale + (1 - banner.cardScale) * alpha;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            if (banner.cardOffset != 0f) {
                // With width 1000, cardOffset 4 and position 1, the shift is -250; the Z value
                // lifts the centred page above its neighbours.
                page.setTranslationX(-position * banner.getWidth() / banner.cardOffset * (1 - alpha));
                page.setTranslationZ(alpha);
            }
        }
    }
}
