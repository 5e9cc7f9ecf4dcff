/*
 * Binds the main screen: a RelativeLayout that holds a BottomNavigationBar, a page frame and an
 * OpenBookView. inflate builds the tree without a parent and finds each child once by id. getRoot
 * returns the RelativeLayout for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.widget.OpenBookView;
import com.melvitix.tools.widget.BottomNavigationBar;

public final class NavigationBinding implements ViewBinding {
    public final RelativeLayout root;
    public final BottomNavigationBar navigationBar;
    public final RelativeLayout contentLayout;
    /** The page area above the bar, where the selected page's fragment goes. */
    public final FrameLayout topBar;
    public final OpenBookView openBookView;

    /**
     * contentLayout is the last parameter, after openBookView, which differs from the field order.
     */
    public NavigationBinding(RelativeLayout root, BottomNavigationBar navigationBar, FrameLayout topBar, OpenBookView openBookView, RelativeLayout contentLayout) {
        this.root = root;
        this.navigationBar = navigationBar;
        this.contentLayout = contentLayout;
        this.topBar = topBar;
        this.openBookView = openBookView;
    }
    /**
     * Inflates activity_main; its root is also the content layout.
     */
    public static NavigationBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is not attached and gets no layout params from a parent.
        // Child lookups are not null-checked, so a missing id leaves a null field.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        return new NavigationBinding((RelativeLayout) view, view.findViewById(R.id.navigation_bar),
                view.findViewById(R.id.fl_page), view.findViewById(R.id.open_book_view), (RelativeLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
