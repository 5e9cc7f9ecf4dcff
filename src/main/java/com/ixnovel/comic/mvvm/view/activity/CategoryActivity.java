/*
 * Lists comics by category. Setup asks the view model for categories, and onCategories fills the
 * tag strip and selects the first tag; each selection or pull then reloads page 1, while load-more
 * asks for page + 1. The page field records the last page asked for, and onPage uses it to either
 * replace the list (page 1) or append to it, so load must set it before each request. An
 * interstitial is also requested at setup.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.model.bean.Category;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.kwad.sdk.api.KsInterstitialAd;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.List;

import app.activity.ads.CategoryInterstitialAdListener;
import app.activity.bridge.KsAdLoader;
import app.analytics.ClickReporter;
import app.base.ui.BaseActivity;
import app.base.ui.BaseAdapter;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.CategoryViewModel;
import app.mvp.contract.CategoryCallback;
import app.ui.adapter.CategoryTagAdapter;
import app.ui.adapter.ComicListAdapter;
import app.ui.binding.PagedListBinding;
import app.ui.binding.TagCardBinding2;
import app.util2.ActivityStack;

/**
 * The screen of browsing by category, opened from the home page's quick entries: the category
 * tags, the first chosen, and the chosen category's comics 20 a page (a pull reloads page 1,
 * loading more appends the next); a comic opens its details.
 */
public final class CategoryActivity extends BaseActivity implements CategoryCallback {

    /**
     * Sent as the page size on every request, so it sets how many comics each load-more can
     * append.
     */
    public static final int PAGE_SIZE = 20;

    public PagedListBinding binding;
    public CategoryViewModel viewModel;
    public CategoryTagAdapter tagAdapter;
    public ComicListAdapter comicAdapter;
    /**
     * Starts empty and is replaced by onCategories; load indexes it by the tag adapter's selected
     * position, so tags and categories must keep the same length and order.
     */
    public List<Category> categories = new ArrayList<>();
    /**
     * The last page requested, not the last page received: load sets it before the reply arrives,
     * and both onPage and onError read it.
     */
    public int page = 1;
    /**
     * The interstitial shown on opening (CategoryInterstitialAdListener).
     */
    public KsInterstitialAd interstitialAd;

    @Override
    public void initViews() {
        binding = PagedListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back control reports the click, then closes the screen.
        binding.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickReporter.reportViewClick(view);
                finish();
            }
        });
        tagAdapter = new CategoryTagAdapter(this);
        // Tapping a tag always reloads from page 1, even when the tapped tag is already selected.
        tagAdapter.listener = new BaseAdapter.OnItemClickListener<ViewBinding, String>() {
            @Override
            public void onItemClick(View view, ViewBinding binding, String data, int position) {
                select(position);
            }
        };
        binding.listTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.listTop.setAdapter(tagAdapter);

        comicAdapter = new ComicListAdapter(this);
        comicAdapter.listener = new BaseAdapter.OnItemClickListener<TagCardBinding2, Comic>() {
            @Override
            public void onItemClick(View view, TagCardBinding2 binding, Comic data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
            }
        };
        binding.spaceList.setLayoutManager(new LinearLayoutManager(this));
        binding.spaceList.setAdapter(comicAdapter);
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                // Asks for one past the last requested page, e.g. after pages 1 and 2 it asks for
                // page 3.
                load(page + 1);
            }
        });

        // The categories arrive later through onCategories, which selects the first tag and so
        // starts the first comic load.
        viewModel = ViewModelHelper.getViewModel(this, CategoryViewModel.class);
        viewModel.getCategory();
        KsAdLoader.loadInterstitialAd(this, 2, new CategoryInterstitialAdListener(this));
    }

    /** The interstitial did not load: none is kept. */
    public void onAdLoadFailed() {
        interstitialAd = null;
    }

    /** Marks the tag chosen and lists its comics from page 1. */
    public void select(int position) {
        // The selection is marked before loading because load reads selectedPosition to choose the
        // category.
        tagAdapter.selectItem(position);
        load(1);
    }

    /**
     * Does nothing while selectedPosition is below 0; otherwise it stores page first, so the reply
     * is handled against the page it asked for.
     */
    public void load(int page) {
        if (tagAdapter.selectedPosition < 0) {
            return;
        }
        this.page = page;
        // Looks up the category by the selected tag index, e.g. selecting the third tag sends the
        // id of categories.get(2).
        viewModel.getCategoryDetails(categories.get(tagAdapter.selectedPosition).getId(), 0, 0, 0, page, PAGE_SIZE);
    }

    @Override
    public void onCategories(Bean<List<Category>> result) {
        // A failed or empty reply leaves the previous tags and list as they were, and shows no
        // error.
        if (result.getCode() != 200 || result.getData() == null || result.getData().isEmpty()) {
            return;
        }
        categories = result.getData();
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getName());
        }
        tagAdapter.setItems(names);
        // Selecting tag 0 starts the first comic load; a later categories reply would reset the
        // selection to tag 0 again.
        select(0);
    }

    @Override
    public void onPage(Bean<Page> result) {
        // Only a null list is ignored; an empty list still replaces or appends, so an empty page 1
        // clears the shown comics.
        if (result.getCode() != 200 || result.getData() == null || result.getData().getList() == null) {
            return;
        }
        // Uses the page recorded by load: after load(3) the reply is appended, while a pull's
        // load(1) makes it replace the list.
        if (page == 1) {
            comicAdapter.setItems(result.getData().getList());
        } else {
            comicAdapter.addItems(result.getData().getList());
        }
    }

    /**
     * A failed page 1 leaves page at 1 and the list unchanged, while a failed load of page 3 sets
     * page back to 2.
     */
    @Override
    public void onError(Throwable throwable) {
        // A failed load-more steps the page back so the next load-more asks for it again.
        if (page > 1) page--;
    }
}
