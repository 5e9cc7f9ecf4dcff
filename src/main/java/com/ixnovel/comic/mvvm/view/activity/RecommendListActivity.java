/*
 * Pages through a section's entries with one page counter shared by refresh, load-more and the
 * result callback. Every request sends the current page and PAGE_SIZE to BannerViewModel.
 * onBanners then replaces the list when page is 1 and appends to it otherwise, so the counter must
 * change before each request. An interstitial ad is also loaded once when the page opens.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import app.activity.ads.InterstitialLoadListener;
import app.activity.bridge.AdNavigator;
import app.activity.bridge.KsAdLoader;
import app.analytics.ClickReporter;
import app.base.ui.BaseActivity;
import app.base.ui.BaseAdapter;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.BannerViewModel;
import app.mvp.contract.BannerListCallback;
import app.ui.adapter.BannerAdapter;
import app.ui.binding.SpaceListBinding;
import app.ui.binding.TagCardBinding2;

/**
 * A home section's full list (extras "title" and "id"), a page of 20 at a time: a pull reloads
 * page 1, loading more appends the next page; a tap opens the entry.
 */
public final class RecommendListActivity extends BaseActivity implements BannerListCallback {

    public static final int PAGE_SIZE = 20;

    public SpaceListBinding binding;
    public BannerAdapter adapter;
    public BannerViewModel viewModel;
    public String id;
    /**
     * The page last requested, starting at 1; onBanners reads it to decide between replacing and
     * appending.
     */
    public int page = 1;

    @Override
    public void initViews() {
        binding = SpaceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getStringExtra("id");
        binding.textView.setText(getIntent().getStringExtra("title"));
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickReporter.reportViewClick(view);
                finish();
            }
        });
        adapter = new BannerAdapter(this);
        // A tap hands the whole entry to AdNavigator, which decides where it leads.
        adapter.listener = new BaseAdapter.OnItemClickListener<TagCardBinding2, BannerInfo>() {
            @Override
            public void onItemClick(View view, TagCardBinding2 binding, BannerInfo data, int position) {
                AdNavigator.navigateToBanner(data);
            }
        };
        binding.spaceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.spaceRecyclerView.setAdapter(adapter);
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the reply replaces the list instead of being appended to it.
                page = 1;
                viewModel.onPosition(id, page, PAGE_SIZE);
            }

            @Override
            public void onLoadMore() {
                // Example: after two full pages of 20 are shown, this asks for page 3, and its
                // entries go after the 40 already listed.
                page++;
                viewModel.onPosition(id, page, PAGE_SIZE);
            }
        });
        // Created after the refresh listener is set; that listener uses viewModel only on a user
        // pull, and by then it is assigned.
        viewModel = ViewModelHelper.getViewModel(this, BannerViewModel.class);
        viewModel.onPosition(id, page, PAGE_SIZE);
        KsAdLoader.loadScreenInterstitialAd(7411000300L, new InterstitialLoadListener(this));
    }

    @Override
    public void onBanners(Bean<List<BannerInfo>> result) {
        // A non-200 code or null data leaves the list as it is.
        if (result.getCode() != 200 || result.getData() == null) {
            return;
        }
        if (page == 1) {
            adapter.setItems(result.getData());
        } else {
            adapter.addItems(result.getData());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed load-more steps the page back so the next load-more asks for it again.
        if (page > 1) page--;
    }
}
