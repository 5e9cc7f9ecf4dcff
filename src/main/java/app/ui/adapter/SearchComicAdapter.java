/*
 * Shows comic search results as cards and colours the first case-insensitive match of keyword in
 * each title. It also loads the cover with a placeholder and sets the author and description. It
 * then rebuilds the category tags and attaches a ComicClickListener holding the adapter, binding,
 * comic and position.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnovel.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.tag.Tag;
import app.ui.binding.BookCardBinding2;

/**
 * Desc 搜索结果漫画适配器
 */
public final class SearchComicAdapter extends BaseAdapter {
    /**
     * Read on each bind, so rows already on screen keep their old highlight until they are bound
     * again.
     */
    public String keyword;

    public SearchComicAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(2131427474, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        final BookCardBinding2 binding = BookCardBinding2.bind(view);
        return binding;
    }

    @Override
    public void bindItem(androidx.viewbinding.ViewBinding holder, Object data, int position) {
        final BookCardBinding2 binding = (BookCardBinding2) holder;
        final Comic comic = (Comic) data;
        ImageRequest imageRequest = ImageLoader.with(context).load(comic.getvThumb());
        imageRequest.placeholder = 2131493132;
        imageRequest.into(binding.ivCover);
        SpannableString spannableString = new SpannableString(comic.getTitle());

        // case-insensitive position of the keyword in the title; stays null when either is missing
        Integer index = null;
        if (keyword != null && comic.getTitle() != null) {
            // For keyword "man" and title "Spider-Man", the lowered title "spider-man" gives index
            // 7, so the span runs from 7 to 10 and covers "Man". An empty keyword gives index 0
            // and an empty span, so nothing is coloured.
            index = comic.getTitle().toLowerCase().indexOf(keyword.toLowerCase());
        }

        if (index != null) {
            if (index >= 0 && comic.getTitle().length() >= keyword.length()) {
                ForegroundColorSpan redSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, 2131034170));
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text inserted at
                // either edge of the match.
                spannableString.setSpan(redSpan, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Set on every bind, so a recycled row never keeps another comic's title.
        binding.tvName.setText(spannableString);
        binding.tvAuthor.setText(comic.getAuthor());
        //设置标签
        if (comic.getCategories() != null) {
            // Rebuilt on every bind. Tags use a different colour from the banner cards, and null
            // categories fall through to an empty list so a recycled card drops its earlier tags.
            ArrayList<Tag> tags = new ArrayList<>();
            for (int i = 0, length = comic.getCategories().size(); i < length; i++) {
                Tag tag = new Tag(comic.getCategories().get(i));
                tag.startPosition = androidx.core.content.ContextCompat.getColor(context, 2131034666);
                tag.endPosition = 2131165330;
                tags.add(tag);
            }
            binding.tagView.setTags(tags);
        } else {
            binding.tagView.setTags(new ArrayList<Tag>());
        }
        binding.tvDesc.setText(comic.getDescribe());

        // The listener gets the position as it was at bind time.
        binding.rlContainer.setOnClickListener(new ComicClickListener(this, binding, comic, position));
    }

    @Override
    public androidx.viewbinding.ViewBinding bindingOf(View view) {
        final BookCardBinding2 binding = BookCardBinding2.bind(view);
        return binding;
    }
}
