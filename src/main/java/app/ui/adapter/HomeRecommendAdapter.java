/*
 * Binds ranking list rows from BannerInfo: cover, title, category tags, description, a new badge
 * and a rank marker. The rank comes from info.getPosition() rather than the adapter position. The
 * first three ranks show a medal image, and later ranks show a zero-padded number. A tap on the
 * row root goes to HomeRecommendClickListener with the row's binding, data and position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.tag.Tag;
import app.ui.binding.TagCardBinding3;
import app.util.text.StringHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * 推荐-排行榜列表
 */
public final class HomeRecommendAdapter extends BaseAdapter {

    public HomeRecommendAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is inflated unattached and added to the parent only when attachToRoot is
        // requested.
        View inflatedView = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", R.layout.item_home_recommend_list_ranking_child, parent, false);
        if (attachToRoot) {
            parent.addView(inflatedView);
        }
        TagCardBinding3 tagCardBinding3 = TagCardBinding3.bind(inflatedView);
        Intrinsics.checkNotNullExpressionValue(tagCardBinding3, "ItemHomeRecommendListRan…er, parent, attachToRoot)");
        return tagCardBinding3;
    }

    @Override
    public void bindItem(androidx.viewbinding.ViewBinding holder, Object data, int position) {
        TagCardBinding3 tagCardBinding3 = (TagCardBinding3) holder;
        String tag;
        BannerInfo info = (BannerInfo) data;
        Intrinsics.checkNotNullParameter(tagCardBinding3, "binding");
        Intrinsics.checkNotNullParameter(info, "data");
        ImageLoader.with(this.context).load(info.getThumb()).into(tagCardBinding3.cover);
        TextView textView = tagCardBinding3.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(info.getTitle());
        // Null categories still call setTags with an empty list, which clears tags left over from
        // a recycled row.
        List<String> categories = info.getCategories();
        if (categories != null) {
            ArrayList<Tag> arrayList = new ArrayList<>();
            int size = categories.size();
            for (int i = 0; i < size; i++) {
                tag = categories.get(i);
                Tag item = new Tag(tag);
                // Each tag gets a drawable id in endPosition and a resolved color in
                // startPosition; the fields are used under these names.
                item.endPosition = R.drawable.inverse_round_corner_rectangle;
                item.startPosition = androidx.core.content.ContextCompat.getColor(this.context, R.color.accent_color);
                arrayList.add(item);
            }
            tagCardBinding3.tags.setTags(arrayList);
        } else {
            tagCardBinding3.tags.setTags(new ArrayList<Tag>());
        }
        TextView textView2 = tagCardBinding3.category;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDesc");
        textView2.setText(info.getDesc());
        TextView textView3 = tagCardBinding3.name;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
        // The "new" badge is hidden only when is_new is exactly 0.
        textView3.setVisibility(info.is_new() == 0 ? View.GONE : View.VISIBLE);
        // Ranks 0 to 2 show the image marker and hide the text, and all other ranks do the
        // reverse, so both views are reset on every bind.
        if (info.getPosition() < 3) {
            ImageView imageView = tagCardBinding3.avatar;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivRanking");
            imageView.setVisibility(View.VISIBLE);
            TextView textView4 = tagCardBinding3.date;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvRanking");
            textView4.setVisibility(View.GONE);
        } else {
            ImageView imageView2 = tagCardBinding3.avatar;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivRanking");
            imageView2.setVisibility(View.GONE);
            TextView textView5 = tagCardBinding3.date;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvRanking");
            textView5.setVisibility(View.VISIBLE);
        }
        // Text ranks are shown one-based and padded to two digits. Example: position 4 gives "5"
        // and then "05"; position 9 gives "10", which is not padded.
        switch (info.getPosition()) {
            case 0:
                tagCardBinding3.avatar.setImageResource(R.mipmap.shape_ranking_first);
                break;
            case 1:
                tagCardBinding3.avatar.setImageResource(R.mipmap.shape_ranking_second);
                break;
            case 2:
                tagCardBinding3.avatar.setImageResource(R.mipmap.shape_ranking_third);
                break;
            default:
                TextView textView6 = tagCardBinding3.date;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvRanking");
                tag = String.valueOf(info.getPosition() + 1);
                if (info.getPosition() + 1 < 10) {
                    tag = "0" + tag;
                }
                textView6.setText(tag);
                break;
        }
        View view = tagCardBinding3.root;
        view.setOnClickListener(new HomeRecommendClickListener(this, tagCardBinding3, info, position));
    }

    @Override
    public androidx.viewbinding.ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TagCardBinding3 tagCardBinding3 = TagCardBinding3.bind(view);
        Intrinsics.checkNotNullExpressionValue(tagCardBinding3, "ItemHomeRecommendListRan…ngChildBinding.bind(view)");
        return tagCardBinding3;
    }
}
