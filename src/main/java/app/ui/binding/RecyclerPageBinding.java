/*
 * Gives typed access to a list page whose root is a LinearLayout holding a frame, a SpringLayout
 * and a SpaceRecyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class RecyclerPageBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout container;
    public final SpaceRecyclerView recyclerView;
    public final SpringLayout springLayout;

    public RecyclerPageBinding(LinearLayout root, FrameLayout container, SpaceRecyclerView recyclerView, SpringLayout springLayout) {
        
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        
    }

    /**
     * Binds a list page: the bar (fl), the pull-to-refresh layout and its list.
     */
    public static RecyclerPageBinding bind(View view) {
        // The root cast fails with a ClassCastException if the view is not a LinearLayout. The
        // child lookups are not null-checked, so an id absent from the layout leaves its field
        // null. The view with the rv id must be a SpaceRecyclerView, not a plain RecyclerView.
        return new RecyclerPageBinding((LinearLayout) view, view.findViewById(R.id.fl),
                view.findViewById(R.id.rv), view.findViewById(R.id.spring_layout));
    }

    @Override
    public View getRoot() {
        return root;
    }

}
