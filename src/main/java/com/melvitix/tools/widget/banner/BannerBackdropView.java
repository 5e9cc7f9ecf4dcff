/*
 * Stacks one full-size, centre-cropped image per URL inside a frame, adds a dimming overlay view
 * last so it draws above them, and fades between the images as a banner scrolls. setImageLoader
 * has to be called before setImageUrls for images to load; without a loader the image views are
 * still added but stay empty. setImageUrls rebuilds both the child views and the imageViews list,
 * and updateAlphas, which needs that list, then sets each image's transparency from a position
 * pair and an offset.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melvitix.tools.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.banner.pager.ImageLoader;

public final class BannerBackdropView extends FrameLayout {

    public ImageLoader imageLoader;
    /**
     * Holds only the image views, in URL order, so an index matches a banner position; the overlay
     * is not in this list.
     */
    public List<View> imageViews;

    public BannerBackdropView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }

    private View getMask() {
        FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        View mask = new View(getContext());
        mask.setLayoutParams(layoutParams);
        mask.setBackgroundResource(R.color.transparent_black_10);

        return mask;
    }

    public final void setImageLoader(ImageLoader imageLoader) {
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");

        this.imageLoader = imageLoader;
    }

    public final void setImageUrls(List<?> imageUrls) {
        Intrinsics.checkParameterIsNotNull(imageUrls, "imageUrls");

        // Clears earlier images and the old overlay, so repeated calls don't stack views.
        removeAllViews();

        imageViews = new ArrayList<>();

        for (Object imageUrl : imageUrls) {
            // A null entry fails here rather than reaching the loader.
            Intrinsics.checkNotNull(imageUrl);

            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (imageLoader != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                imageLoader.loadImage(context, imageUrl, imageView);
            }

            if (imageViews != null)
                imageViews.add(imageView);

            addView(imageView);
        }

        // Dimming overlay on top of all images
        addView(getMask());

        // Initial state: image 0 is fully opaque and every other image is transparent.
        updateAlphas(0, 0, 1.0f);
    }

    // Cross-fades the image at position with the one at nextPosition and hides the rest
    public final void updateAlphas(int position, int nextPosition, float positionOffset) {
        // Fails if setImageUrls has not run yet.
        Intrinsics.checkNotNull(imageViews);
        // An index equal to both positions takes the first branch and gets positionOffset alone.
        // Example: position 2, nextPosition 3 and offset 0.25 give image 2 alpha 0.25, image 3
        // alpha 0.75 and the others 0.
        for (int i = 0, count = imageViews.size(); i < count; i++)
            if (i == position) {
                Intrinsics.checkNotNull(imageViews);
                imageViews.get(i).setAlpha(positionOffset);
            } else if (i == nextPosition) {
                Intrinsics.checkNotNull(imageViews);
                imageViews.get(i).setAlpha(1.0f - positionOffset);
            } else {
                Intrinsics.checkNotNull(imageViews);
                imageViews.get(i).setAlpha(0.0f);
            }
    }
}
