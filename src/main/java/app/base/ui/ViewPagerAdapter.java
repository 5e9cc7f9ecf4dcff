/*
 * PagerAdapter whose pages are the views of a given list, with each view serving as its own page
 * key.
 */
package app.base.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final List<View> views;

    public ViewPagerAdapter(List<View> views) {
        super();
        this.views = views;
    }

    @java.lang.Override
    public boolean isViewFromObject(View view, java.lang.Object object) {
        // instantiateItem returns the view itself, so an identity comparison matches a page to its
        // key.
        return view == object;
    }

    @java.lang.Override
    public int getCount() {
        return views.size();
    }

    @java.lang.Override
    public void destroyItem(ViewGroup container, int position, java.lang.Object object) {
        // Removal goes by position in the list, not by the passed object. Both refer to the same
        // view while the list is unchanged.
        container.removeView(views.get(position));
    }

    @java.lang.Override
    public java.lang.Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
