/*
 * Click listener that reports the tapped view to ClickReporter and then selects its item in the
 * BottomNavigationBar by the item's index.
 */
package app.ui.dialog;

import android.view.View;

import com.melvitix.tools.widget.BottomNavigationBar;

import app.analytics.ClickReporter;

/**
 * 底部导航项点击监听
 */
public final class NavigationItemClickListener implements View.OnClickListener {
    public final BottomNavigationBar navigationBar;
    public final BottomNavigationBar.Item item;

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        navigationBar.selectItem(item.index);
    }

    public NavigationItemClickListener(BottomNavigationBar bar, BottomNavigationBar.Item item_) {
        navigationBar = bar;
        item = item_;
    }
}
