/*
 * Shows the followed comics in a three-column grid and lets them be unfollowed in bulk. initView
 * creates the adapter and FollowViewModel, and initData then asks for the first page, so initView
 * must run first. Answers come back through the PageCallback methods: onPage replaces the
 * adapter's items, and a successful unfollow in onPageUrl fetches that page again. Edit mode is
 * spread over the adapter's editMode flag, the unfollow bar's visibility and pull-to-refresh, and
 * setEditMode keeps all three in step.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseFragment;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.FollowViewModel;
import app.holder.IndexedHolder;
import app.mvp.contract.PageCallback;
import app.ui.adapter.ShelfCollectionAdapter;
import app.ui.binding.RecyclerPageBinding;

/**
 * The shelf's followed comics ("comic/my_comic"): a cover tap opens the book (PreviewFrame to the
 * main screen); in edit mode taps select and the bar below unfollows the selection at once
 * ("comic/batch_unfollow"), after which the list is fetched again, as it is on signing in or out.
 */
public final class ShelfCollectionFragment extends BaseFragment<RecyclerPageBinding> implements PageCallback {

    /**
     * Every fetch in this class asks for page 1 with this size.
     */
    public static final int PAGE_SIZE = 30;

    public ShelfCollectionAdapter adapter;
    public FollowViewModel viewModel;

    @Override
    public RecyclerPageBinding createBinding() {
        return RecyclerPageBinding.bind(getLayoutInflater().inflate(R.layout.fragment_shelf_collection, null, false));
    }

    @Override
    public void initView() {
        adapter = new ShelfCollectionAdapter(requireContext());
        // Three covers per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.recyclerView.setAdapter(adapter);
        viewModel = ViewModelHelper.getViewModel(this, FollowViewModel.class);
    }

    @Override
    public void initData() {
        // Pull-to-refresh is on outside edit mode; setEditMode turns it off while editing.
        mBinding.springLayout.setRefreshEnabled(true);
        mBinding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh fetches page 1 again, and onPage replaces the whole list with the
                // answer.
                viewModel.onPosition(1, PAGE_SIZE);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // The container is the unfollow bar, so its clicks reach onClick below.
        mBinding.container.setOnClickListener(this);
        viewModel.onPosition(1, PAGE_SIZE);
    }

    public void setEditMode(boolean editMode) {
        adapter.editMode = editMode;
        mBinding.container.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Refresh is off while editing, so the list is not reloaded under a selection whose flags
        // follow item positions.
        mBinding.springLayout.setRefreshEnabled(!editMode);
        // Every cell is rebound so each one redraws for the new mode.
        adapter.notifyDataSetChanged();
    }

    /** The unfollow bar: the selected comics' ids, comma separated, go to batch_unfollow. */
    @Override
    public void onClick(View v) {
        List<String> ids = new ArrayList<>();
        // selectionFlags and items are read at the same index. For example, flags [true, false,
        // true] over items with ids a, b, c send "a,c".
        for (int i = 0; i < adapter.selectionFlags.size(); i++) {
            if (adapter.selectionFlags.get(i)) {
                ids.add(adapter.items.get(i).getId());
            }
        }
        // With nothing selected, no request is sent.
        if (!ids.isEmpty()) {
            viewModel.onString(android.text.TextUtils.join(",", ids));
        }
    }

    @Override
    public void onPage(Bean<Page> result) {
        // Only a 200 answer with a non-null list replaces the items; any other answer leaves the
        // current list shown.
        if (result.getCode() == 200 && result.getData() != null && result.getData().getList() != null) {
            adapter.setItems(result.getData().getList());
        }
    }

    @Override
    public void onPageUrl(Bean<String> result) {
        // After a successful unfollow, page 1 is fetched again so the unfollowed comics leave the
        // grid.
        if (result.getCode() == 200) {
            viewModel.onPosition(1, PAGE_SIZE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    /**
     * The events on which the shelf's history reloads too, the user signed in or out: the list is
     * emptied and fetched again (a guest's fetch is refused, so a guest sees none).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedHolder<Object> event) {
        if (event.index == 102 || event.index == 103 || event.index == 107 || event.index == 113) {
            // The list is cleared first, so the previous account's comics are not shown while the
            // new fetch runs.
            adapter.setItems(new ArrayList<>());
            viewModel.onPosition(1, PAGE_SIZE);
        }
    }
}
