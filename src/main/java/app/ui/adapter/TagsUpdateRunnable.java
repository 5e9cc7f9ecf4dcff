/*
 * Fills a ComicListAdapter row's tag container with one accent-colored, rounded Tag per string in
 * tags. The first run also stores the container's width in the adapter's shared width field, and
 * each run replaces the row's tags outright.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import com.ixnovel.comic.R;

import java.util.ArrayList;
import java.util.List;

import app.tag.Tag;
import app.ui.binding.TagCardBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class TagsUpdateRunnable implements Runnable {
    public final List tags;
    public final ComicListAdapter adapter;
    public final TagCardBinding2 viewHolder;

    public TagsUpdateRunnable(List tags, ComicListAdapter adapter, TagCardBinding2 viewHolder) {
        this.tags = tags;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        ComicListAdapter listAdapter = this.adapter;
        // 首次运行时记录标签容器的宽度
        if (listAdapter.width == 0) {
            ViewGroup group = this.viewHolder.tags;
            Intrinsics.checkNotNullExpressionValue(group, "binding.tag");
            // getWidth returns 0 until the view is laid out, so a run before layout leaves width
            // at 0 and a later run tries again.
            listAdapter.width = group.getWidth();
        }

        List<Tag> list = new ArrayList<>();
        int size = this.tags.size();
        for (int i = 0; i < size; i++) {
            // Each element is cast to String, so the list must hold only strings.
            Tag item = new Tag((String) this.tags.get(i));
            item.startPosition = androidx.core.content.ContextCompat.getColor(this.adapter.context, R.color.accent_color);
            item.endPosition = R.drawable.round_corner_rectangle;
            list.add(item);
        }

        this.viewHolder.tags.setTags(list);
    }
}
