package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.view.widget.OpenBookView;
import com.melvitix.tools.widget.BottomNavigationBar;

/**
 * View references for the navigation shell: a bottom bar, a content area and an OpenBookView.
 */
public final class NavigationBinding implements ViewBinding {
    public final RelativeLayout root;
    public final BottomNavigationBar navigationBar;
    public final RelativeLayout contentLayout;
    public final OpenBookView openBookView;

    /**
     * root and contentLayout are both RelativeLayout, placed first and last. Swapping them
     * compiles.
     */
    public NavigationBinding(RelativeLayout root, BottomNavigationBar navigationBar, FrameLayout topBar, OpenBookView openBookView, RelativeLayout contentLayout) {
        this.root = root;
        this.navigationBar = navigationBar;
        this.contentLayout = contentLayout;
        this.openBookView = openBookView;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
