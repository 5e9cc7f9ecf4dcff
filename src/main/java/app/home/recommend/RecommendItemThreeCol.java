/*
 * Renders one recommend section as a header (optional icon and title) above a three-column grid of
 * its BannerInfo items. initView first clears the header click and the old adapter's listener.
 * With a Recommend present, it fills the header, makes it open RecommendListActivity, builds a new
 * ThreeColChildAdapter, fills it and attaches an item listener that hands the clicked banner to
 * AdNavigator. The inner adapter inflates each cell, loads its thumbnail, joins the categories
 * into one tag line and toggles the update badge.
 */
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
import app.analytics.ClickReporter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.ui.binding.HeaderBinding2;
import app.ui.binding.SectionBinding;
import kotlin.text.StringsKt;
import app.util.text.StringHelper;
import app.util2.ActivityStack;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.ixnovel.comic.mvvm.view.activity.RecommendListActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RecommendItemThreeCol extends BaseBinder {
    /**
     * A new adapter replaces this one on each initView call with non-null data; the old one is
     * only touched to clear its listener.
     */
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
        ((SectionBinding) getBinding()).linearLayout.setOnClickListener(null);
        // Clearing both listeners first means a null Recommend leaves the section with no click
        // handling.
        if (null != childAdapter) {
            childAdapter.listener = null;
        }
        Recommend data = (Recommend) this.data;
        if (null != data) {
            // Only an exactly empty icon string hides the image view; any other value, null
            // included, goes to the image loader and is shown.
            if (!StringsKt.equals(data.getIcon(), "", false)) {
                ImageLoader.with(getContext()).load(data.getIcon()).into(((SectionBinding) getBinding()).iv);
                ((SectionBinding) getBinding()).iv.setVisibility(View.VISIBLE);
            } else {
                ((SectionBinding) getBinding()).iv.setVisibility(View.GONE);
            }
            ((SectionBinding) getBinding()).tv.setText(data.getTitle());
            ((SectionBinding) getBinding()).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The click is reported before the list screen opens; title and id come from
                    // the Recommend captured when initView ran.
                    ClickReporter.reportViewClick(view);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", data.getTitle());
                    bundle.putString("id", data.getId());
                    ActivityStack.INSTANCE.startActivityWithExtras(RecommendListActivity.class, bundle);
                }
            });

            // The adapter is created and attached to the grid, then filled, then given its
            // listener. Turning nested scrolling off keeps the inner grid out of the outer list's
            // scrolling.
            childAdapter = new ThreeColChildAdapter(getContext());
            ((SectionBinding) getBinding()).rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            ((SectionBinding) getBinding()).rv.setNestedScrollingEnabled(false);
            ((SectionBinding) getBinding()).rv.setAdapter(childAdapter);
            List<BannerInfo> list = data.getList();
            // A null list leaves the new adapter empty.
            if (null != list && null != childAdapter) {
                childAdapter.setItems(list);
            }

            if (null != childAdapter) {
                // Each item tap is forwarded to AdNavigator with the tapped BannerInfo; the view,
                // binding and position are ignored.
                childAdapter.listener = new BaseAdapter.OnItemClickListener<HeaderBinding2, BannerInfo>() {
                    @Override
                    public void onItemClick(final View view, final HeaderBinding2 binding, final BannerInfo data, final int position) {
                        AdNavigator.navigateToBanner(data);
                    }
                };
            }
        }
    }

    @NotNull
    @Override
    public ViewBinding createBinding(@NotNull final View view) {
        // Binds against the topmost view of the hierarchy holding view, which is view itself when
        // it has no parent.
        final SectionBinding instance = SectionBinding.bind(view.getRootView());
        return instance;
    }

    public final class ThreeColChildAdapter extends BaseAdapter<HeaderBinding2, BannerInfo> {

        public ThreeColChildAdapter(@NotNull final Context context) {
            // No initial items; the list is filled later through setItems
            super(context, null, 2);
        }

        @Override
        public HeaderBinding2 inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
            // The cell is inflated detached and added to parent by hand only when attachToRoot is
            // true.
            final View view = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", R.layout.item_home_recommend_child_3, parent, false);
            if (attachToRoot) {
                parent.addView(view);
            }
            final HeaderBinding2 instance = HeaderBinding2.bind(view);
            return instance;
        }

        @Override
        public void bindItem(@NotNull final HeaderBinding2 holder, @NotNull final BannerInfo data, final int position) {
            final HeaderBinding2 binding = holder;
            final BannerInfo bannerInfo = data;
            // Images load through the outer binder's context, and the request gets the default
            // cover placeholder before into() hands it the target view.
            final ImageRequest request = ImageLoader.with(RecommendItemThreeCol.this.getContext()).load(bannerInfo.getThumb());
            request.placeholder = R.mipmap.default_cover;
            request.into(binding.ratioImage);
            binding.tvTitle.setText(bannerInfo.getTitle());
            List<String> categories = bannerInfo.getCategories();
            // tvTag is set only for a non-empty list; with null or empty categories it keeps
            // whatever text it already had.
            if (null != categories && null != bannerInfo.getCategories()) {
                if (!categories.isEmpty()) {
                    // Categories are shown as one space-separated tag line
                    final StringBuilder builder = new StringBuilder(categories.get(0));
                    // Example: ["Action", "Romance", "Drama"] starts as "Action" and becomes
                    // "Action Romance Drama", with no trailing space.
                    for (int i = 1, size = categories.size(); i < size; i++) {
                        builder.append(" ");
                        builder.append(categories.get(i));
                    }
                    binding.tvTag.setText(builder.toString());
                }
            }

            // An is_new of 0 hides the update badge; any other value shows it.
            binding.ivUpdate.setVisibility(bannerInfo.is_new() == 0 ? View.GONE : View.VISIBLE);

            // Cell taps go to ThreeColItemClickListener, which receives this adapter, the binding,
            // the item and its position.
            binding.bodyLayout.setOnClickListener(new ThreeColItemClickListener(this, binding, bannerInfo, position));
        }

        @NotNull
        @Override
        public HeaderBinding2 bindingOf(@NotNull final View view) {
            final HeaderBinding2 instance = HeaderBinding2.bind(view);
            return instance;
        }
    }
}
