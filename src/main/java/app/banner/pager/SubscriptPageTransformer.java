/*
 * Gives subscript pages a card look when displayStyle is 1 by scaling each page by its distance
 * from the centre; a non-zero cardOffset also shifts and layers pages.
 */
package app.banner.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.BannerSubscript;

public final class SubscriptPageTransformer implements ViewPager.PageTransformer {

    public final BannerSubscript subscript;

    public SubscriptPageTransformer(BannerSubscript subscript) {
        this.subscript = subscript;
    }

    @Override
    public void transformPage(View page, float position) {
        // Card style: shrink neighbouring pages and pull them towards the centre
        if (subscript.displayStyle == 1) {
            if (position < -1) {
                position = -1f;
            } else if (position > 1) {
                position = 1f;
            }
            // alpha is 1 minus the distance, so the centred page gets 1 and a full neighbour gets
            // 0; at position 0.5 with a scale of 0.8 the factor is 0.9.
            float alpha = position < 0 ? (1 + position) : (1 - position);
            if (subscript.cardScale == 0f) {
                // The default is written back to the subscript, so later calls see 0.8.
                subscript.cardScale = 0.8f;
            }
            float scaleFactor = subscript.cardScale + (1 - subscript.cardScale) * alpha;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            if (subscript.cardOffset != 0f) {
                // With width 1000, cardOffset 4 and position 1, the shift is -250; the Z value
                // lifts the centred page above its neighbours.
                page.setTranslationX(-position * subscript.getWidth() / subscript.cardOffset * (1 - alpha));
                page.setTranslationZ(alpha);
            }
        }
    }
}
