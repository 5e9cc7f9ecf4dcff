/*
 * Two callbacks: one to reload content, one to load more.
 */
package app.ui.keyboard;

public interface RefreshListener {
    void onLoadMore();

    void onRefresh();
}
