package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.activity.bridge.AdNavigator;
import app.base.ui.BaseAdapter;
import app.base.ui.BaseBinder;
import app.ui.binding.ItemHomeRecommendChild3Binding;
import app.ui.binding.ItemHomeRecommendListBinding;
import app.util.text.StringHelper;
import app.util2.ActivityStack;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.ixnovel.comic.mvvm.view.activity.RecommendListActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binder for one recommend section: a header row that opens the full list, and a three-column grid
 * of the section's banners.
 */
public final class RecommendItemThreeCol extends BaseBinder {
    public ThreeColChildAdapter childAdapter;

    public int layoutId = R.layout.item_home_recommend_list;

    public RecommendItemThreeCol(@NotNull Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initView() {
        ((ItemHomeRecommendListBinding) getBinding()).linearLayout.setOnClickListener(null);
        if (null != childAdapter) {
            // The old adapter loses its listener before a new adapter replaces it, so clicks can
            // no longer reach it.
            childAdapter.listener = null;
        }
        Recommend data = (Recommend) this.data;
        if (null != data) {
            if (!u1913.u1e7d.u1871.ᣘ(data.getIcon(), "", false, 2)) {
                u2161.u1871.u18d8.u1f75.ή(getContext()).ṽ(data.getIcon()).ᠮ(((ItemHomeRecommendListBinding) getBinding()).iv);
                ((ItemHomeRecommendListBinding) getBinding()).iv.setVisibility(View.VISIBLE);
            } else {
                ((ItemHomeRecommendListBinding) getBinding()).iv.setVisibility(View.GONE);
            }
            ((ItemHomeRecommendListBinding) getBinding()).tv.setText(data.getTitle());
            ((ItemHomeRecommendListBinding) getBinding()).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    u2161.u1f75.u18d8.u1844.u18d8.ᱏ(view);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", data.getTitle());
                    bundle.putString("id", data.getId());
                    // The "title" and "id" keys carry this section's values to
                    // RecommendListActivity; renaming them changes what it receives.
                    ActivityStack.INSTANCE.startActivityWithExtras(RecommendListActivity.class, bundle);
                }
            });

            // A new adapter is built on every bind and replaces the one set on rv.
            childAdapter = new ThreeColChildAdapter(getContext());
            ((ItemHomeRecommendListBinding) getBinding()).rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            ((ItemHomeRecommendListBinding) getBinding()).rv.setNestedScrollingEnabled(false);
            ((ItemHomeRecommendListBinding) getBinding()).rv.setAdapter(childAdapter);
            List<BannerInfo> list = data.getList();
            // A null list leaves the new adapter empty.
            if (null != list && null != childAdapter) {
                childAdapter.setItems(list);
            }

            if (null != childAdapter) {
                // Setting the listener after setItems still works, because each click handler
                // reads the listener when the click happens.
                childAdapter.listener = new BaseAdapter.OnItemClickListener<ItemHomeRecommendChild3Binding, BannerInfo>() {
                    @Override
                    public void onItemClick(final View view, final ItemHomeRecommendChild3Binding binding, final BannerInfo data, final int position) {
                        AdNavigator.openBanner(data);
                    }
                };
            }
        }
    }

    @NotNull
    @Override
    public ViewBinding createBinding(@NotNull final View view) {
        final ItemHomeRecommendListBinding instance = ItemHomeRecommendListBinding.bind(view.getRootView());
        return instance;
    }

    /**
     * Grid adapter for the section's banners. Each cell shows cover, title, category tags and an
     * update badge.
     */
    public final class ThreeColChildAdapter extends BaseAdapter<ItemHomeRecommendChild3Binding, BannerInfo> {

        public ThreeColChildAdapter(@NotNull final Context context) {
            // No initial items; the list is filled later through setItems
            super(context, null, 2);
        }

        @Override
        public ItemHomeRecommendChild3Binding inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
            // Inflation never attaches to the parent. The view is added by hand only when asked,
            // so bind() always gets the item view.
            final View view = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", R.layout.item_home_recommend_child_3, parent, false);
            if (attachToRoot) {
                parent.addView(view);
            }
            final ItemHomeRecommendChild3Binding instance = ItemHomeRecommendChild3Binding.bind(view);
            return instance;
        }

        @Override
        public void onBindItem(@NotNull final ItemHomeRecommendChild3Binding holder, @NotNull final BannerInfo data, final int position) {
            final ItemHomeRecommendChild3Binding binding = holder;
            final BannerInfo bannerInfo = data;
            final u2161.u1871.u18d8.u1c4f request = u2161.u1871.u18d8.u1f75.ή(RecommendItemThreeCol.this.getContext()).ṽ(bannerInfo.getThumb());
            request.Ḻ = R.mipmap.default_cover;
            request.ᠮ(binding.ratioImage);
            binding.tvTitle.setText(bannerInfo.getTitle());
            List<String> categories = bannerInfo.getCategories();
            if (null != categories && null != bannerInfo.getCategories()) {
                if (!categories.isEmpty()) {
                    // Categories are shown as one space-separated tag line
                    final StringBuilder builder = new StringBuilder(categories.get(0));
                    // Starts at 1 because the builder is seeded with the first entry; ["A", "B",
                    // "C"] gives "A B C".
                    for (int i = 1, size = categories.size(); i < size; i++) {
                        builder.append(" ");
                        builder.append(categories.get(i));
                    }
                    binding.tvTag.setText(builder.toString());
                }
            }

            // An is_new of 0 hides the badge. Any other value shows it.
            binding.ivUpdate.setVisibility(bannerInfo.is_new() == 0 ? View.GONE : View.VISIBLE);

            binding.bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    u2161.u1f75.u18d8.u1844.u18d8.ᱏ(view);
                    // The listener is read at click time; when it is null the click is ignored.
                    OnItemClickListener<ItemHomeRecommendChild3Binding, BannerInfo> listener = ThreeColChildAdapter.this.listener;
                    if (null != listener) {
                        // The position passed on is the one captured when this cell was bound.
                        listener.onItemClick(view, binding, bannerInfo, position);
                    }
                }
            });
        }

        @NotNull
        @Override
        public ItemHomeRecommendChild3Binding bindingOf(@NotNull final View view) {
            final ItemHomeRecommendChild3Binding instance = ItemHomeRecommendChild3Binding.bind(view);
            return instance;
        }
    }
}
