/*
 * Answers by position from the list and array it was given. getCount follows the list, so titles
 * needs at least as many entries or getPageTitle throws.
 */
package app.base.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each, for a ViewPager joined to a TabLayout.
 */
public final class HomePagerAdapter extends FragmentPagerAdapter {

    public final String[] titles;

    public final List<Fragment> fragments;

    public HomePagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // With this behavior only the page on screen reaches RESUMED, and the others stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
