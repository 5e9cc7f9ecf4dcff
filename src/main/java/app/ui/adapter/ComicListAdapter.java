/*
 * Builds one list row per Comic from the item_comic_list_1 layout. Each row gets its cover image,
 * title, description, update marker, category tags and a click listener that receives the adapter,
 * binding, comic and row position. headerCount changes which rows are refreshed after addItems.
 * setItems only replaces the data when the new list's JSON text differs from the current list's.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.Comic;

import java.util.List;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.ui.binding.TagCardBinding2;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.text.StringHelper;
import app.util2.JsonUtils;

public final class ComicListAdapter extends BaseAdapter {

    public int headerCount;
    public int width;

    public ComicListAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is always inflated unattached; it is added to parent by hand only when
        // attachToRoot is true, so both cases return the same bound view.
        View inflate = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", R.layout.item_comic_list_1, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        TagCardBinding2 bind = TagCardBinding2.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList1Binding.in\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void addItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        // The count is read before super.addItems, so it holds the number of rows before the new
        // items are appended.
        int itemCount = getItemCount();
        super.addItems(list);
        if (this.headerCount > 0) {
            // Example: 10 rows before the append and headerCount 2 give positionStart 8 and
            // itemCount 2.
            notifyItemRangeChanged(itemCount - this.headerCount, this.headerCount);
        }
    }

    @Override
    public void setItems(List lists) {
        Intrinsics.checkNotNullParameter(lists, "list");
        // Skip the update when the new list serializes the same as the current one
        if (!StringsKt.equals(JsonUtils.toJson(this.items), JsonUtils.toJson(lists), false)) {
            // The comparison is on serialized JSON text, case-sensitive (ignoreCase false). Two
            // different list objects whose items serialize alike count as equal and are not
            // reapplied.
            super.setItems(lists);
        }
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        TagCardBinding2 binding = (TagCardBinding2) viewBinding;
        Comic comic = (Comic) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(comic, "data");
        // The vd_card placeholder shows in the cover until the thumbnail loads or when it cannot
        // be loaded.
        ImageRequest loadImage = ImageLoader.with(this.context).load(comic.getvThumb());
        loadImage.placeholder = R.drawable.vd_card;
        loadImage.into(binding.cover);
        TextView tvTitle = binding.title;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(comic.getTitle());
        TextView tvDesc = binding.summary;
        Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
        tvDesc.setText(comic.getDescribe());
        TextView tvUpdate = binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(tvUpdate, "binding.ivUpdate");
        // Any non-zero isNew shows the update marker.
        tvUpdate.setVisibility(comic.isNew() != 0 ? View.VISIBLE : View.GONE);
        List<String> categories = comic.getCategories();
        if (categories != null) {
            // Posting defers the tag update until the tag view's message queue runs it. When
            // categories is null, no update is posted.
            binding.tags.post(new TagsUpdateRunnable(categories, this, binding));
        }
        // The listener captures this row's comic and position i, so a recycled view gets a fresh
        // listener on every bind.
        binding.rootView.setOnClickListener(new ComicSlideClickListener(this, binding, comic, i));
    }

    @Override
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Used where a view already exists, as opposed to inflateBinding, which creates one.
        TagCardBinding2 bind = TagCardBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList1Binding.bind(view)");
        return bind;
    }
}
