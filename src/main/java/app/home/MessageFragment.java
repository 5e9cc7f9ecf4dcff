/*
 * Builds two child fragments into a pager with tabs, then listens to each child's unread count and
 * rewrites that tab's title. Tab 0 is interaction and tab 1 is system, matching the order of
 * pages, and showUnread relies on that order. initData reads the fragments that initView created,
 * so it has to run after it.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ixnovel.comic.R;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseFragment;
import app.base.ui.HomePagerAdapter;
import app.ui.binding.TabPagerBinding2;

/**
 * The message page of the main screen: interaction and system messages as two tabs, each tab's
 * title with its unread count.
 */
public final class MessageFragment extends BaseFragment<TabPagerBinding2> {

    public MessageInteractFragment interactFragment;
    public MessageSystemFragment systemFragment;
    /**
     * The plain titles. showUnread always builds from these, so a count never piles up in a title.
     */
    public String[] titles;

    @Override
    public TabPagerBinding2 createBinding() {
        return TabPagerBinding2.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        interactFragment = new MessageInteractFragment();
        systemFragment = new MessageSystemFragment();
        List<Fragment> pages = new ArrayList<>();
        pages.add(interactFragment);
        pages.add(systemFragment);
        titles = new String[]{getString(R.string.message_interact), getString(R.string.message_system)};
        mBinding.viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), titles.clone(), pages));
        // setupWithViewPager makes the tabs from the adapter's titles, and showUnread later
        // overwrites their text.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public void initData() {
        interactFragment.unreadListener = new MessageInteractFragment.OnUnreadChangedListener() {
            @Override
            public void onUnreadChanged(int count) {
                showUnread(0, count);
            }
        };
        // The system page uses the interaction page's listener type.
        systemFragment.unreadListener = new MessageInteractFragment.OnUnreadChangedListener() {
            @Override
            public void onUnreadChanged(int count) {
                showUnread(1, count);
            }
        };
    }

    /** The tab's title, followed by the count when something is unread. */
    public void showUnread(int tab, int count) {
        TabLayout.Tab item = mBinding.tabLayout.getTabAt(tab);
        if (item != null) {
            // A count of 3 gives message_unread formatted with the title and 3, while 0 or below
            // gives the plain title. A tab index with no tab is skipped.
            item.setText(count > 0 ? getString(R.string.message_unread, titles[tab], count) : titles[tab]);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
