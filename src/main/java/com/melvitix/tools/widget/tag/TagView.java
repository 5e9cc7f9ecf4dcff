/*
 * Shows a list of tags as small text views that flow left to right and wrap into rows. setTags and
 * addTag keep the tags list and the child views at the same indexes. onMeasure and onLayout run
 * the same wrapping pass, so the measured size matches where the children are placed. Each view's
 * taps go through a TagClickListener made for that view and its tag.
 */
package com.melvitix.tools.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.tag.Tag;
import app.tag.TagClickListener;

/**
 * Tags laid out in rows that wrap, one small text view each: the tag's colour
 * (Tag.startPosition) and background (Tag.endPosition) when set; a tap goes to the listener.
 */
public class TagView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, Tag tag);
    }

    public final List<Tag> tags = new ArrayList<>();
    public OnItemClickListener listener;
    public final int spacing;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 6 dp in pixels, truncated, so at density 2.75 it is 16 rather than 16.5. It is
        // used between tags, between rows and as horizontal padding.
        spacing = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> list) {
        // The list is copied first because it may be the live list from getTags, which
        // tags.clear() would empty before the loop read it.
        List<Tag> copy = new ArrayList<>(list);
        tags.clear();
        removeAllViews();
        for (Tag tag : copy) {
            // Appending at tags.size() keeps each view's child index equal to its tag's index.
            addTag(tags.size(), tag);
        }
    }

    public void addTag(int index, Tag tag) {
        // index must be within 0..tags.size(). The list insert and addView use the same index, so
        // tags and views stay in the same order.
        tags.add(index, tag);
        TextView textView = new TextView(getContext());
        textView.setText(tag.getLabel());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Vertical padding is half the spacing, e.g. 8 when spacing is 16.
        int padding = spacing / 2;
        textView.setPadding(spacing, padding, spacing, padding);
        // Zero means unset for both fields, so the TextView then keeps its default colour or
        // background.
        if (tag.startPosition != 0) {
            textView.setTextColor(tag.startPosition);
        }
        if (tag.endPosition != 0) {
            textView.setBackgroundResource(tag.endPosition);
        }
        textView.setOnClickListener(new TagClickListener(this, tag));
        addView(textView, index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every tag stays on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag is measured at its natural size and is never squeezed to fit the row.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 check keeps the first tag of a row from wrapping, so a tag wider than
            // maxWidth gets a row to itself. E.g. with maxWidth 100, spacing 6 and widths 40, 40,
            // 40: x goes to 46, then 92, and then 92 + 40 > 100 wraps the third tag.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // This drops the trailing spacing, so in that example the first row is 86 wide.
            width = Math.max(width, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the top of the last row plus that row's tallest tag.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This must wrap exactly as onMeasure does, but with the width actually given;
            // otherwise the rows would not match the measured height.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
