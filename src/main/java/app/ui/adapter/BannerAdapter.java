/*
 * Shows banner entries as list cards. Each BannerInfo gets its thumbnail loaded with a
 * placeholder, its title and description filled in, a tag row rebuilt from its categories, and a
 * BannerClickListener holding the adapter, binding, item and position. After new items are
 * appended, the adapter redraws the headerCount rows just before them.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.tag.Tag;
import app.ui.binding.TagCardBinding2;

public final class BannerAdapter extends BaseAdapter {
    /**
     * Number of rows, counted back from the old end of the list, to redraw when items are
     * appended. Nothing in this class sets it, so it stays 0 until a caller assigns it.
     */
    public int headerCount;

    public BannerAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent only supplies layout params here; the view is added to it by hand only when
        // attachToRoot is set.
        View view = inflater.inflate(2131427457, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        final TagCardBinding2 binding = TagCardBinding2.bind(view);
        return binding;
    }

    @Override
    public void addItems(List lists) {
        // Read before super.addItems so it marks the old end of the list rather than the new one.
        int itemCount = this.getItemCount();
        super.addItems(lists);
        if (this.headerCount > 0) {
            // With 10 items before the add and headerCount 2, this calls notifyItemRangeChanged(8,
            // 2). No refresh happens when headerCount is 0 or less.
            this.notifyItemRangeChanged(itemCount - this.headerCount, this.headerCount);
        }
    }

    @Override
    public void bindItem(androidx.viewbinding.ViewBinding holder, Object data, int position) {
        final TagCardBinding2 binding = (TagCardBinding2) holder;
        BannerInfo banner = (BannerInfo) data;
        ImageRequest imageRequest = ImageLoader.with(context).load(banner.getThumb());
        imageRequest.placeholder = 2131493132;
        imageRequest.into(binding.cover);
        binding.title.setText(banner.getTitle());
        binding.summary.setText(banner.getDesc());
        //设置标签
        if (banner.getCategories() != null) {
            // A new Tag list is built on every bind, and every tag gets the same two style values.
            ArrayList<Tag> tags = new ArrayList<>();
            for (int i = 0, length = banner.getCategories().size(); i < length; i++) {
                Tag tag = new Tag(banner.getCategories().get(i));
                tag.startPosition = androidx.core.content.ContextCompat.getColor(context, 2131034191);
                tag.endPosition = 2131165330;
                tags.add(tag);
            }
            binding.tags.setTags(tags);
        } else {
            // An empty list clears tags left on this recycled card by an earlier banner.
            binding.tags.setTags(new ArrayList<Tag>());
        }
        binding.content.setOnClickListener(new BannerClickListener(this, binding, banner, position));
    }

    @Override
    public androidx.viewbinding.ViewBinding bindingOf(View view) {
        final TagCardBinding2 binding = TagCardBinding2.bind(view);
        return binding;
    }

}
