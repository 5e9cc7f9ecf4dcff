/*
 * A RecyclerView that reads its item spacing from layout attributes and installs a
 * SpaceItemDecoration holding this view.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.dialog.SpaceItemDecoration;

import com.ixnovel.comic.R;

public final class SpaceRecyclerView extends RecyclerView {

    public int itemSpace, itemPadding;

    public SpaceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.SpaceRecyclerView);
        // Index 0 of the SpaceRecyclerView styleable, converted to whole pixels; 0 when the
        // attribute is absent.
        itemSpace = tArray.getDimensionPixelSize(0, 0);
        addItemDecoration(new SpaceItemDecoration(this));
    }

}
