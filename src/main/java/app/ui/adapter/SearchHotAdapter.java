/*
 * Fills the hot-search list. Each row gets a rank picture, a cover loaded from the item thumbnail,
 * the title, the categories joined by spaces, and a click listener carrying the item. Rank
 * pictures come from a fixed table indexed by position, so only the first rows have one.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;

import java.util.List;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.ui.binding.BookCardBinding3;
import kotlin.jvm.internal.Intrinsics;

public final
class SearchHotAdapter extends BaseAdapter<ViewBinding, BannerInfo> {

    /**
     * Six drawable ids used in position order, where position 0 takes the first entry.
     */
    public final int[] imageResIds;

    public SearchHotAdapter(Context context) {
        super(context, null, 2);
        // Adapter-specific state init
        imageResIds = new int[] {
                2131492948,
                2131492949,
                2131492950,
                2131492951,
                2131492952,
                2131492953
        };
    }

    @Override // app.base.ui.BaseAdapter
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated = inflater.inflate(2131427475, parent, false);
        if (attachToRoot) {
            parent.addView(inflated);
        }
        BookCardBinding3 binding = BookCardBinding3.bind(inflated);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemSearchHotBinding.inf\u2026er, parent, attachToRoot)");
        return binding;
    }

    @Override // app.base.ui.BaseAdapter
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BookCardBinding3 binding = BookCardBinding3.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemSearchHotBinding.bind(view)");
        return binding;
    }


    @Override // app.base.ui.BaseAdapter
    public void bindItem(ViewBinding binding, BannerInfo item, int i2) {
        BookCardBinding3 binding2 = (BookCardBinding3) binding;
        BannerInfo item2 = item;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(item2, "data");
        // Positions 0 to 5 index the table directly. Position 6 and beyond fall to the else
        // branch.
        if (i2 < this.imageResIds.length) {
            binding2.cover.setImageResource(this.imageResIds[i2]);
        } else {
            // A recycled row must not keep the rank picture of the row it showed before.
            binding2.cover.setImageDrawable(null);
        }
        ImageRequest request = ImageLoader.with(this.context).load(item2.getThumb());
        // The placeholder is assigned on the request before into() hands it the target view.
        request.placeholder = 2131493132;
        request.into(binding2.ratioImage);
        TextView textView = binding2.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        textView.setText(item2.getTitle());
        List<String> list = item2.getCategories();
        // Categories are joined with single spaces, so ["Action", "Romance"] gives "Action
        // Romance". With a null or empty list, the tag view is not set at all.
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            StringBuilder sb = new StringBuilder(list.get(0));
            for (int i3 = 1; i3 < size; i3++) {
                sb.append(" ");
                sb.append(list.get(i3));
            }
            TextView textView2 = binding2.author;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTag");
            textView2.setText(sb.toString());
        }
        // The listener receives only the item, not the position.
        binding2.content.setOnClickListener(new SearchHotClickListener(item2));
    }
}
