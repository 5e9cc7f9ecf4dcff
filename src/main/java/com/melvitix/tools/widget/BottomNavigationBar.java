/*
 * Builds a horizontal strip of tabs, each showing an icon over its text, and tracks which one is
 * selected. addItem creates each tab view, numbers it in the order tabs are added and sends its
 * clicks to NavigationItemClickListener. selectItem marks exactly the matching view as selected
 * and then notifies the listener.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.NavigationItemClickListener;

/**
 * A row of equal-width tabs at the bottom of a screen; one is selected at a time and the listener
 * hears each selection.
 */
public class BottomNavigationBar extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /** One tab: its place in the bar and its view. */
    public static final class Item {
        public final int index;
        public final TextView view;

        public Item(int index, TextView view) {
            this.index = index;
            this.view = view;
        }
    }

    public final List<Item> items = new ArrayList<>();
    public OnItemSelectedListener listener;
    /**
     * -1 means no tab has been selected yet.
     */
    public int selectedIndex = -1;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public Item addItem(CharSequence title, int iconRes) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        // Only the top drawable is set, so the icon sits above the title; 0 on the other sides
        // means no drawable there.
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        // The index is the item count before adding, so tabs are numbered 0, 1, 2 in the order
        // they are added.
        Item item = new Item(items.size(), view);
        view.setOnClickListener(new NavigationItemClickListener(this, item));
        items.add(item);
        // Width 0 with weight 1 gives every tab an equal share of the bar's width.
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return item;
    }

    public void selectItem(int index) {
        selectedIndex = index;
        for (Item item : items) {
            // An index that matches no tab clears every selection, yet it is still stored and
            // reported to the listener.
            item.view.setSelected(item.index == index);
        }
        // The listener is called on every selectItem, including a repeat selection of the current
        // tab.
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
