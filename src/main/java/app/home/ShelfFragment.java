/*
 * Hosts the followed-comics list and the history list as two tabs of a pager, and sends the edit
 * action to the tab on screen. initView creates both child fragments and keeps references to them,
 * so onClick can reach their adapters directly.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseFragment;
import app.base.ui.HomePagerAdapter;
import app.ui.binding.TabPagerBinding;

/**
 * The shelf page of the main screen: followed comics and reading history as two tabs; the edit
 * action turns edit mode on and off for the tab shown.
 */
public final class ShelfFragment extends BaseFragment<TabPagerBinding> {

    public ShelfCollectionFragment collectionFragment;
    public ShelfHistoryFragment historyFragment;

    @Override
    public TabPagerBinding createBinding() {
        return TabPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        collectionFragment = new ShelfCollectionFragment();
        historyFragment = new ShelfHistoryFragment();
        List<Fragment> pages = new ArrayList<>();
        // The order the pages are added decides the pager index that onClick tests: 0 is the
        // collection, 1 the history.
        pages.add(collectionFragment);
        pages.add(historyFragment);
        // Titles go in the same order as the pages.
        String[] titles = {getString(com.ixnovel.comic.R.string.shelf_follow), getString(com.ixnovel.comic.R.string.shelf_history)};
        mBinding.pager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), titles, pages));
        mBinding.tabs.setupWithViewPager(mBinding.pager);
    }

    @Override
    public void initData() {
        // A tap on the actions view reaches onClick.
        mBinding.actions.setOnClickListener(this);
    }

    /** The edit action: edit mode flips for the list shown. */
    @Override
    public void onClick(View v) {
        // The new mode is the adapter's current editMode inverted, so the adapter's flag stays the
        // one record of the mode.
        if (mBinding.pager.getCurrentItem() == 0) {
            collectionFragment.setEditMode(!collectionFragment.adapter.editMode);
        } else {
            historyFragment.setEditMode(!historyFragment.adapter.editMode);
        }
    }
}
