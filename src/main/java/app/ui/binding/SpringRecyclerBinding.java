/*
 * Holds a SpringLayout root, a LinearLayout container, a RecyclerView and a second SpringLayout as
 * final fields, all passed in by the caller. getRoot returns the outer SpringLayout, not
 * footerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class SpringRecyclerBinding implements ViewBinding {
    public final SpringLayout root;

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final SpringLayout footerLayout;

    /**
     * No argument is checked, so any field may be null if the caller passes null.
     */
    public SpringRecyclerBinding(SpringLayout root, LinearLayout container,
                                 RecyclerView recyclerView, SpringLayout footerLayout) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
