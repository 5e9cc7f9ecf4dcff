/*
 * Renders one recommend section as a header (optional icon and title) above a two-column grid of
 * BannerInfo items, each shown with cover, title, description and update badge. initView clears
 * the header click and the previous adapter's listener, then, for a non-null Recommend, fills the
 * header, makes it open RecommendListActivity with the section's title and id, and builds, fills
 * and wires a new TwoColChildAdapter. A tap on a cell's info area is reported, then routed through
 * the adapter's listener to AdNavigator with the tapped banner.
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
import app.ui.binding.BookItemBinding2;
import app.analytics.ClickReporter;
import app.image.ImageLoader;
import app.image.ImageRequest;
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

public final class RecommendItemTwoCol extends BaseBinder {
    /**
     * Rebuilt on every initView call with non-null data, so it always belongs to the section last
     * bound.
     */
    public TwoColChildAdapter childAdapter;

    public int layoutId = R.layout.item_home_recommend_list;

    public RecommendItemTwoCol(@NotNull Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initView() {
        ((SectionBinding) getBinding()).linearLayout.setOnClickListener(null);
        // Resetting first leaves no stale click handling behind when the Recommend is null.
        if (null != childAdapter) {
            childAdapter.listener = null;
        }
        Recommend data = (Recommend) this.data;
        if (null != data) {
            // Only an exactly empty icon string hides the image; any other value, null included,
            // is loaded and shown.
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
                    // Reports the tap, then opens the list screen with the captured section's
                    // title and id as the "title" and "id" extras.
                    ClickReporter.reportViewClick(view);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", data.getTitle());
                    bundle.putString("id", data.getId());
                    ActivityStack.INSTANCE.startActivityWithExtras(RecommendListActivity.class, bundle);
                }
            });
            // The adapter is attached to a two-column grid with nested scrolling off, then filled,
            // then given its listener.
            childAdapter = new TwoColChildAdapter(getContext());
            ((SectionBinding) getBinding()).rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            ((SectionBinding) getBinding()).rv.setNestedScrollingEnabled(false);
            ((SectionBinding) getBinding()).rv.setAdapter(childAdapter);
            List<BannerInfo> list = data.getList();
            if (null != list && null != childAdapter) {
                childAdapter.setItems(list);
            }

            if (null != childAdapter) {
                // Every tapped item is handed to AdNavigator; view, binding and position go
                // unused.
                childAdapter.listener = new BaseAdapter.OnItemClickListener<BookItemBinding2, BannerInfo>() {
                    @Override
                    public void onItemClick(final View view, final BookItemBinding2 binding, final BannerInfo data, final int position) {
                        AdNavigator.navigateToBanner(data);
                    }
                };
            }
        }
    }

    @NotNull
    @Override
    public ViewBinding createBinding(@NotNull final View view) {
        // Binds against the topmost view of the hierarchy holding view, or view itself when it has
        // no parent.
        final SectionBinding instance = SectionBinding.bind(view.getRootView());
        return instance;
    }

    public final class TwoColChildAdapter extends BaseAdapter<BookItemBinding2, BannerInfo> {

        public TwoColChildAdapter(@NotNull final Context context) {
            // No initial items; the list is filled later through setItems
            super(context, null, 2);
        }

        @Override
        public BookItemBinding2 inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
            // Inflated detached; it is added to parent manually only when attachToRoot asks for
            // it.
            final View view = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", R.layout.item_home_recommend_child_2, parent, false);
            if (attachToRoot) {
                parent.addView(view);
            }
            final BookItemBinding2 instance = BookItemBinding2.bind(view);
            return instance;
        }

        @Override
        public void bindItem(@NotNull final BookItemBinding2 holder, @NotNull final BannerInfo data, final int position) {
            final BookItemBinding2 binding = holder;
            final BannerInfo bannerInfo = data;
            // Uses the adapter's own context, and sets the cover placeholder on the request before
            // into() receives the target view.
            final ImageRequest request = ImageLoader.with(context).load(bannerInfo.getThumb());
            request.placeholder = R.mipmap.cover_default;
            request.into(binding.cover);
            binding.tvTitle.setText(bannerInfo.getTitle());
            binding.tvDesc.setText(bannerInfo.getDesc());
            // An is_new of 0 hides the update badge; any other value shows it.
            binding.ivUpdate.setVisibility(bannerInfo.is_new() == 0 ? View.GONE : View.VISIBLE);
            binding.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    ClickReporter.reportViewClick(view);
                    // The listener is read at tap time, not at bind time, so the one initView
                    // attaches after setItems still gets taps, and a cleared one silences them.
                    OnItemClickListener<BookItemBinding2, BannerInfo> listener = TwoColChildAdapter.this.listener;
                    if (null != listener) {
                        listener.onItemClick(view, binding, bannerInfo, position);
                    }
                }
            });
        }

        @NotNull
        @Override
        public BookItemBinding2 bindingOf(@NotNull final View view) {
            // Wraps an already inflated cell view without inflating anything.
            final BookItemBinding2 instance = BookItemBinding2.bind(view);
            return instance;
        }

    }
}
