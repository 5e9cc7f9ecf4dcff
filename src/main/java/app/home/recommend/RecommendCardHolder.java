/*
 * Binds a recommend section as a header, with an optional icon and a title, above a vertical list
 * of book cards. Tapping the header opens RecommendListActivity with the section's title and id as
 * extras. Tapping a card's info area navigates to that card's BannerInfo through AdNavigator. Each
 * initView first drops the previous header and adapter listeners, then builds a fresh
 * ChildAdapter, fills it and installs its item listener. ChildAdapter fills each card with a
 * cover, texts, a new badge and category tags whose style cycles.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import kotlin.text.StringsKt;
import app.tag.Tag;
import app.ui.binding.BookCardBinding;
import app.ui.binding.SectionBinding;
import app.util.text.StringHelper;
import app.util2.ActivityStack;

public final class RecommendCardHolder extends BaseBinder {
    /**
     * Replaced on every initView; stays null until the first bind with non-null data.
     */
    public ChildAdapter adapter;
    public int layoutId = 2131427467;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public RecommendCardHolder(Recommend recommend) {
        super(recommend);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recommend, "data");
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        SectionBinding header = SectionBinding.bind(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(header, "ItemHomeRecommendListBinding.bind(view)");
        return header;
    }

    @Override
    public void initView() {
        ((SectionBinding) getBinding()).linearLayout.setOnClickListener(null);
        ChildAdapter childAdapter = adapter;
        if (childAdapter != null) {
            childAdapter.listener = null;
        }
        final Recommend recommend = (Recommend) data;
        if (recommend != null) {
            // the icon is shown only when one is set
            if (!StringsKt.equals(recommend.getIcon(), "", false)) {
                ImageLoader.with(getContext()).load(recommend.getIcon()).into(((SectionBinding) getBinding()).iv);
                ImageView imageView = ((SectionBinding) getBinding()).iv;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
                imageView.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView2 = ((SectionBinding) getBinding()).iv;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iv");
                imageView2.setVisibility(View.GONE);
            }
            TextView textView = ((SectionBinding) getBinding()).tv;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
            final CharSequence text = recommend.getTitle();
            textView.setText(text);
            ((SectionBinding) getBinding()).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickReporter.reportViewClick(view);
                    // RecommendListActivity receives the section under the keys "title" and "id";
                    // the Recommend is captured at bind time.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", recommend.getTitle());
                    bundle.putString("id", recommend.getId());
                    ActivityStack.INSTANCE.startActivityWithExtras(RecommendListActivity.class, bundle);
                }
            });
            // A new adapter each bind, so items and listener from the previous section do not
            // carry over.
            adapter = new ChildAdapter(getContext());
            RecyclerView recyclerView = ((SectionBinding) getBinding()).rv;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            // LinearLayoutManager defaults to a vertical list.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView2 = ((SectionBinding) getBinding()).rv;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            // With nested scrolling off, the inner list does not take part in nested scrolling
            // with the outer one.
            recyclerView2.setNestedScrollingEnabled(false);
            RecyclerView recyclerView3 = ((SectionBinding) getBinding()).rv;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
            recyclerView3.setAdapter(adapter);
            List<BannerInfo> list = recommend.getList();
            // A null list leaves the new adapter empty while the header still shows.
            if (list != null) {
                ChildAdapter childAdapter2 = adapter;
                if (childAdapter2 != null) {
                    childAdapter2.setItems(list);
                }
            }
            ChildAdapter childAdapter3 = adapter;
            if (childAdapter3 != null) {
                // Installed after the items; every card tap goes straight to AdNavigator with that
                // card's BannerInfo.
                childAdapter3.listener = new BaseAdapter.OnItemClickListener<BookCardBinding, BannerInfo>() {
                    @Override
                    public void onItemClick(View view, BookCardBinding bookCardBinding, BannerInfo bannerInfo, int i) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookCardBinding, "binding");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerInfo, "data");
                        AdNavigator.navigateToBanner(bannerInfo);
                    }
                };
            }
        }
    }

    /**
     * An inner class, so item binding can reach the holder's getContext for image loading and
     * colors.
     */
    public final class ChildAdapter extends BaseAdapter {
        @Override
        public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
            View inflateLayout = StringHelper.inflateLayout(layoutInflater, "inflater", viewGroup, "parent", 2131427464, viewGroup, false);
            // The card is inflated unattached and added to the parent only when z asks for it.
            if (z) {
                viewGroup.addView(inflateLayout);
            }
            BookCardBinding bind = BookCardBinding.bind(inflateLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild1b…er, parent, attachToRoot)");
            return bind;
        }

        @Override
        public androidx.viewbinding.ViewBinding bindingOf(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            BookCardBinding bind = BookCardBinding.bind(view.getRootView());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild1b…nding.bind(view.rootView)");
            return bind;
        }

        public ChildAdapter(Context context) {
            super(context, null, 2);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public void bindItem(androidx.viewbinding.ViewBinding viewBinding, Object item, final int i) {
            final BookCardBinding bookCardBinding = (BookCardBinding) viewBinding;
            final BannerInfo bannerInfo2 = (BannerInfo) item;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookCardBinding, "mBinding");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerInfo2, "bannerInfo");
            ImageRequest m = ImageLoader.with(RecommendCardHolder.this.getContext()).load(bannerInfo2.getThumb());
            // The placeholder is set before into, so it shows while the cover loads.
            m.placeholder = 2131493131;
            m.into(bookCardBinding.coverImage);
            TextView textView = bookCardBinding.summaryText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTitle");
            textView.setText(bannerInfo2.getTitle());
            TextView textView2 = bookCardBinding.authorText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvDesc");
            textView2.setText(bannerInfo2.getDesc());
            TextView textView3 = bookCardBinding.titleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "mBinding.ivUpdate");
            // Any nonzero is_new shows the badge; 0 hides it without leaving space.
            textView3.setVisibility(bannerInfo2.is_new() != 0 ? View.VISIBLE : View.GONE);
            List<String> categories = bannerInfo2.getCategories();
            ArrayList arrayList = new ArrayList();
            if (categories != null) {
                int size = categories.size();
                int i3 = 0;
                // the tag style cycles through three variants
                while (i3 < size) {
                    Tag tag = new Tag(categories.get(i3));
                    // The style is picked by index mod 3. For categories [a, b, c, d], a and d get
                    // the first style, b the second, c the third. Every style uses the same color
                    // and differs only in endPosition.
                    int i4 = i3 % 3;
                    if (i4 != 0) {
                        if (i4 != 1) {
                            if (i4 == 2) {
                                tag.startPosition = androidx.core.content.ContextCompat.getColor(RecommendCardHolder.this.getContext(), 2131034724);
                                tag.endPosition = 2131165334;
                            }
                        } else {
                            tag.startPosition = androidx.core.content.ContextCompat.getColor(RecommendCardHolder.this.getContext(), 2131034724);
                            tag.endPosition = 2131165331;
                        }
                    } else {
                        tag.startPosition = androidx.core.content.ContextCompat.getColor(RecommendCardHolder.this.getContext(), 2131034724);
                        tag.endPosition = 2131165328;
                    }
                    arrayList.add(tag);
                    i3++;
                }
            }
            // A null category list gives an empty tag list, which also clears tags left from a
            // recycled card.
            bookCardBinding.tagView.setTags(arrayList);
            // The listener captures this binding, item and adapter position, so a tap reports the
            // data bound at that time.
            bookCardBinding.infoLayout.setOnClickListener(new RecommendCardClickListener(this, bookCardBinding, bannerInfo2, i));
        }
    }
}
