/*
 * Lets several scroll listeners share one NestedScrollView. setOnScrollChangeListener only
 * collects listeners into the list, and the one ScrollDispatcher installed by the constructor is
 * the listener the base view actually calls.
 */
package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import app.refresh.ScrollDispatcher;

/**
 * A NestedScrollView that takes any number of scroll listeners; ScrollDispatcher sends each
 * scroll to all of them.
 */
public class SpringScrollView extends NestedScrollView {

    public final List<NestedScrollView.OnScrollChangeListener> listeners = new ArrayList<>();

    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling super is needed here, since the override below would only add the dispatcher to
        // the list instead of installing it.
        super.setOnScrollChangeListener(new ScrollDispatcher(this));
    }

    @Override
    public void setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener listener) {
        listeners.add(listener);
    }
}
