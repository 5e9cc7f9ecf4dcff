/*
 * Builds a home-feed section that shows a recommendation's title and pages its banner entries
 * sideways, four per page. initView reads the bound Recommend and wires the header container to
 * open RecommendListActivity with the title and id. It then numbers every entry by its overall
 * index and splits the list into chunks, which buildPage turns into grid RecyclerViews for the
 * ViewPager. createBinding resolves the three child views that initView relies on.
 */
package app.home.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.ixnovel.comic.mvvm.view.activity.RecommendListActivity;

import java.util.ArrayList;
import java.util.List;

import app.activity.bridge.AdNavigator;
import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.base.ui.BaseBinder;
import app.base.ui.ViewPagerAdapter;
import app.ui.adapter.HomeRecommendAdapter;
import app.ui.binding.PagerLayoutBinding;
import app.ui.binding.TagCardBinding3;
import app.util2.ActivityStack;

/**
 * 分页展示的推荐模块，每页四项
 */
public final class RankingItem extends BaseBinder<PagerLayoutBinding, Recommend> {

    public RankingItem(Recommend data) {
        super(data);
    }

    /**
     * Makes one page: a grid with its own adapter over the given slice, where tapping an entry
     * navigates through AdNavigator. In horizontal orientation the span count of 4 means four
     * rows, so a page's up to four entries fill a single column.
     */
    public final RecyclerView buildPage(List<BannerInfo> items) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        HomeRecommendAdapter adapter = new HomeRecommendAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        adapter.listener = new BaseAdapter.OnItemClickListener<TagCardBinding3, BannerInfo>() {
            @Override
            public void onItemClick(View view, TagCardBinding3 holder, BannerInfo data, int position) {
                AdNavigator.navigateToBanner(data);
            }
        };
        return recyclerView;
    }

    @Override
    public int getLayoutId() {
        return 2131427469;
    }

    @Override
    public void initView() {
        // Cleared first so that an early return on null data leaves no click handler set by an
        // earlier call.
        getBinding().container.setOnClickListener(null);

        final Recommend recommend = (Recommend) data;
        if (recommend == null) {
            return;
        }
        //设置标题
        getBinding().tv.setText(recommend.getTitle());
        getBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickReporter.reportViewClick(view);
                Bundle bundle = new Bundle();
                //标题和id动态获取
                bundle.putString("title", recommend.getTitle());
                bundle.putString("id", recommend.getId());
                ActivityStack.INSTANCE.startActivityWithExtras(RecommendListActivity.class, bundle);
            }
        });

        List<BannerInfo> list = recommend.getList();
        if (list == null || list.isEmpty()) {
            return;
        }

        // Positions are set on the whole list before slicing, so entries on the second page keep
        // indices 4 to 7 rather than restarting at 0.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setPosition(i);
        }
        List<View> pages = new ArrayList<>();
        int BANNERS_PER_PAGE = 4;
        // Integer division counts the full pages, and the check below adds one short page for any
        // remainder. For example, 10 entries give pages 0–4 and 4–8 plus a third page 8–10, while
        // 3 entries give no full page and a single page of 3. Each page's subList is a view onto
        // the recommendation's own list.
        int page = list.size() / BANNERS_PER_PAGE;
        for (int i = 0; i < page; i++) {
            pages.add(buildPage(list.subList(BANNERS_PER_PAGE * i,
                    BANNERS_PER_PAGE * (i + 1))));
        }
        if ((BANNERS_PER_PAGE * page) < list.size()) {
            pages.add(buildPage(list.subList((BANNERS_PER_PAGE * page), list.size())));
        }
        getBinding().vp.setAdapter(new ViewPagerAdapter(pages));
        getBinding().vp.setNestedScrollingEnabled(false);
    }

    @Override
    public PagerLayoutBinding createBinding(View view) {
        // 记录当前查找的控件 id，找不到时用于报错
        int id = 2131231537;
        // Views are looked up in order, and the first one missing decides which resource name the
        // exception reports; the root itself is cast to LinearLayout.
        LinearLayout layout = view.findViewById(2131231537);
        if (layout != null) {
            id = 2131231833;
            TextView textView = view.findViewById(2131231833);
            if (textView != null) {
                id = 2131231977;
                ViewPager pager = view.findViewById(2131231977);
                if (pager != null) {
                    return new PagerLayoutBinding((LinearLayout) view, layout, textView, pager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
