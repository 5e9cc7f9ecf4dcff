/*
 * Inflates the card layout through the hosting Activity's inflater, so the context must be an
 * Activity. It finds the card's image and two text views, wraps them in an ItemCardBinding and
 * adds the card as this layout's child. Styled attributes then fill the views: index 0 sets the
 * image resource, index 2 the title and index 1 the subtitle. If any view is absent, a
 * NullPointerException names the first missing id.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.iBookStar.R;

import app.ui.binding.ItemCardBinding;

public final class VipIconView  extends LinearLayout {

    public ItemCardBinding binding;

    public VipIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        // Inflated without a parent, so the root's XML layout params are dropped and addView gives
        // it default ones.
        View inflate = inflater.inflate(R.layout.item_card, null, false);
        ConstraintLayout root = (ConstraintLayout) inflate;
        // Look up each child view; the id of the first missing one is reported
        int missingId = 2131231021;
        ImageView image = inflate.findViewById(2131231021);
        if (image != null) {
            missingId = 2131231932;
            TextView tvTip = inflate.findViewById(2131231932);
            if (tvTip != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = inflate.findViewById(R.id.tv_title);
                if (tvTitle != null) {
                    binding = new ItemCardBinding(root, root, image, tvTip, tvTitle);
                    addView(root);
                    TypedArray a = context.obtainStyledAttributes(attrs, com.ixnovel.comic.R.styleable.VipIconView);
                    // A missing image attribute yields resource 0.
                    binding.image.setImageResource(a.getResourceId(0, 0));
                    binding.title.setText(a.getString(2));
                    binding.subtitle.setText(a.getString(1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
