/*
 * Builds an ordinary home-feed section: an optional icon, a title header that opens
 * RecommendListActivity with the recommendation's title and id, and a vertical list of its banner
 * entries. initView recreates RecommendChildAdapter on every call, hands it the entry list and
 * sets a click listener that navigates through AdNavigator. The inner adapter inflates each row
 * and fills its cover, title, description, update marker and category tags.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.ixnovel.comic.mvvm.view.activity.RecommendListActivity;

import java.util.ArrayList;
import java.util.List;

import app.activity.bridge.AdNavigator;
import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.base.ui.BaseBinder;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.tag.Tag;
import app.ui.binding.SectionBinding;
import app.ui.binding.TagCardBinding;
import app.util.text.StringHelper;
import app.util2.ActivityStack;
import kotlin.text.StringsKt;

/**
 * 普通推荐模块
 */
public final class RecommendListItem extends BaseBinder<SectionBinding, Recommend> {

    public int layoutId = 2131427467;

    public RecommendChildAdapter childAdapter;

    public RecommendListItem(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initView() {
        // Listeners are detached before the null check so that returning early on null data leaves
        // none attached from an earlier call. The old adapter's listener is dropped because a new
        // adapter replaces it below.
        getBinding().linearLayout.setOnClickListener(null);

        if (childAdapter != null) {
            childAdapter.listener = null;
        }

        final Recommend recommend = (Recommend) data;
        if (recommend == null) {
            return;
        }

        //设置图标
        if (!StringsKt.equals(recommend.getIcon(), "", false)) {
            ImageLoader.with(getContext()).load(recommend.getIcon()).into(getBinding().iv);
            getBinding().iv.setVisibility(View.VISIBLE);
        } else {
            getBinding().iv.setVisibility(View.GONE);
        }

        //设置标题
        getBinding().tv.setText(recommend.getTitle());

        getBinding().linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickReporter.reportViewClick(view);
                Bundle bundle = new Bundle();
                //跳转数据 标题和id
                bundle.putString("title", recommend.getTitle());
                bundle.putString("id", recommend.getId());
                ActivityStack.INSTANCE.startActivityWithExtras(RecommendListActivity.class, bundle);
            }
        });
        // A fresh adapter is made on each call, so rows follow the current recommendation; with a
        // null list, setItems is skipped for it.
        childAdapter = new RecommendChildAdapter(getContext());
        //设置列表布局
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setNestedScrollingEnabled(false);
        //关联适配器
        getBinding().rv.setAdapter(childAdapter);
        //设置item数据
        List<BannerInfo> list = recommend.getList();
        if (list != null && childAdapter != null) {
            childAdapter.setItems(list);
        }

        if (childAdapter != null) {
            childAdapter.listener = new BaseAdapter.OnItemClickListener<TagCardBinding, BannerInfo>() {
                @Override
                public void onItemClick(View view, TagCardBinding holder, BannerInfo data, int position) {
                    AdNavigator.navigateToBanner(data);
                }
            };
        }
    }

    @Override
    public SectionBinding createBinding(View view) {
        return SectionBinding.bind(view);
    }

    /**
     * Row adapter for the section's list; each row is one BannerInfo bound through TagCardBinding.
     */
    public final class RecommendChildAdapter extends BaseAdapter<TagCardBinding, BannerInfo> {

        public RecommendChildAdapter(Context context) {
            super(context, null, 2);
        }

        @Override
        public TagCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
            // Inflated without attaching, then added to the parent by hand only when attachToRoot
            // is set, before the binding is created from the row view.
            View itemView = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", 2131427463, parent, false);
            if (attachToRoot) {
                parent.addView(itemView);
            }
            TagCardBinding binding = TagCardBinding.bind(itemView);
            return binding;
        }

        @Override
        public TagCardBinding bindingOf(View view) {
            return TagCardBinding.bind(view);
        }

        @Override
        public void bindItem(TagCardBinding binding, final BannerInfo bannerInfo, final int position) {
            //设置封面插图
            ImageRequest request = ImageLoader.with(RecommendListItem.this.getContext()).load(bannerInfo.getThumb());
            request.placeholder = 2131493132;
            request.into(binding.cover);

            binding.tvTitle.setText(bannerInfo.getTitle());

            binding.tvDesc.setText(bannerInfo.getDesc());

            //有更新时显示标记
            binding.ivUpdate.setVisibility(bannerInfo.is_new() != 0 ? View.VISIBLE : View.GONE);

            //设置标签
            List<String> categories = bannerInfo.getCategories();
            if (categories != null) {
                ArrayList<Tag> tags = new ArrayList<Tag>();
                for (int i = 0, size = categories.size(); i < size; i++) {
                    Tag tag = new Tag(categories.get(i));
                    // Tag styles cycle by index modulo 3, so five categories get cases 0, 1, 2, 0,
                    // 1. Every case uses the same start colour and differs only in the endPosition
                    // resource.
                    switch (i % 3) {
                        case 0:
                            tag.startPosition = ContextCompat.getColor(RecommendListItem.this.getContext(), 2131034724);
                            tag.endPosition = 2131165328;
                            break;
                        case 1:
                            tag.startPosition = ContextCompat.getColor(RecommendListItem.this.getContext(), 2131034724);
                            tag.endPosition = 2131165331;
                            break;
                        case 2:
                            tag.startPosition = ContextCompat.getColor(RecommendListItem.this.getContext(), 2131034724);
                            tag.endPosition = 2131165334;
                            break;
                    }
                    tags.add(tag);
                }
                binding.tagView.setTags(tags);
            } else {
                // A null category list still sets an empty tag list, so a reused row drops the
                // tags of the entry it showed before.
                binding.tagView.setTags(new ArrayList<Tag>());
            }

            //设置跳转
            binding.container.setOnClickListener(new ChildClickListener(this, binding, bannerInfo, position));
        }
    }
}
