package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ixnovel.comic.R;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseFragment;
import app.base.ui.HomePagerAdapter;
import app.ui.binding.TabPagerBinding;

/**
 * The message page of the main screen: interaction and system messages as two tabs, each tab's
 * title with its unread count.
 */
public final class MessageFragment extends BaseFragment<TabPagerBinding> {

    public MessageInteractFragment interactFragment;
    public MessageSystemFragment systemFragment;
    public String[] titles;

    @Override
    public TabPagerBinding createBinding() {
        return TabPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The shelf's tab layout without its edit action.
        mBinding.actions.setVisibility(View.GONE);
        interactFragment = new MessageInteractFragment();
        systemFragment = new MessageSystemFragment();
        List<Fragment> pages = new ArrayList<>();
        pages.add(interactFragment);
        pages.add(systemFragment);
        titles = new String[]{getString(R.string.message_interact), getString(R.string.message_system)};
        mBinding.pager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), titles.clone(), pages));
        mBinding.tabs.setupWithViewPager(mBinding.pager);
    }

    @Override
    public void initData() {
        interactFragment.unreadListener = new MessageInteractFragment.OnUnreadChangedListener() {
            @Override
            public void onUnreadChanged(int count) {
                showUnread(0, count);
            }
        };
        systemFragment.unreadListener = new MessageInteractFragment.OnUnreadChangedListener() {
            @Override
            public void onUnreadChanged(int count) {
                showUnread(1, count);
            }
        };
    }

    /** The tab's title, followed by the count when something is unread. */
    public void showUnread(int tab, int count) {
        TabLayout.Tab item = mBinding.tabs.getTabAt(tab);
        if (item != null) {
            item.setText(count > 0 ? getString(R.string.message_unread, titles[tab], count) : titles[tab]);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
