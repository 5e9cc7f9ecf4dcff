/*
 * Binds Comic entries to shelf-collection rows that show a cover, title, update marker and
 * category tags. A parallel selectionFlags list supports multi-select editing: addItems appends
 * one flag per new comic, and setItems rebuilds all flags as false, so flag i stays paired with
 * item i. editMode controls whether the check icon is visible, while each position's flag picks
 * the checked or unchecked image and the overlay v. Taps on the left panel go to
 * ComicCoverClickListener with the row's comic, binding and position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.ui.binding.ListItemBinding;

/**
 * 漫画收藏适配器
 */

public final class ShelfCollectionAdapter extends BaseAdapter<ListItemBinding, Comic> {
    public boolean editMode;
    /**
     * Must hold one entry per item, because bindItem reads it by position; an item without a
     * matching flag makes that lookup throw IndexOutOfBoundsException.
     */
    public List<Boolean> selectionFlags = new ArrayList<>();

    public ShelfCollectionAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public ListItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_shelf_collection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ListItemBinding.bind(view);
    }

    @Override
    public void addItems(@NonNull List<? extends Comic> lists) {
        // Appends one false flag per new comic and leaves the flags of earlier rows as they are,
        // so existing selections survive paging.
        for (Comic comic : lists) {
            selectionFlags.add(false);
        }
        super.addItems(lists);
    }

    @Override
    public void setItems(@NonNull List<? extends Comic> lists) {
        // The flags are cleared and rebuilt after the items are replaced, which drops any earlier
        // selection; for example, 3 new comics give [false, false, false].
        super.setItems(lists);
        selectionFlags.clear();
        for (Comic comic : lists) {
            selectionFlags.add(false);
        }
    }

    @Override
    public void bindItem(@NonNull ListItemBinding binding,
                                 @NonNull Comic data,
                                 int position) {

        ImageRequest request = ImageLoader.with(context).load(data.getvThumb());
        request.placeholder = R.drawable.img_shelf_empty2;
        request.into(binding.imageLeft);

        binding.tvTitle.setText(data.getTitle());
        binding.ivUpdate.setVisibility(data.isNew() == 0 ? View.GONE : View.VISIBLE);

        List<String> categories = data.getCategories();
        // Categories are joined with single spaces, so [action, comedy] becomes "action comedy".
        // When the list is null or empty, tvTag is not touched.
        if (!(categories == null || categories.isEmpty())) {
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(data.getCategories() != null ? data.getCategories().get(0) : null));
            int length = Objects.requireNonNull(data.getCategories()).size();
            for (int i = 1; i < length; i++) {
                stringBuilder.append(" ");
                stringBuilder.append(Objects.requireNonNull(data.getCategories()).get(i));
            }
            binding.tvTag.setText(stringBuilder.toString());
        }

        // editMode only switches the check icon's visibility; the icon's image is still chosen
        // from the flag in both modes.
        if (editMode) {
            binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            binding.ivCheck.setVisibility(View.GONE);
        }

        if (selectionFlags.get(position)) {
            binding.ivCheck.setImageResource(R.drawable.icon_shelf_complete);
            binding.v.setVisibility(View.VISIBLE);
        } else {
            binding.ivCheck.setImageResource(R.drawable.xk_no);
            binding.v.setVisibility(View.GONE);
        }

        binding.leftPanel.setOnClickListener(new ComicCoverClickListener(this, data, binding, position));
    }

    @NonNull
    @Override
    public ListItemBinding bindingOf(@NonNull View view) {
        return ListItemBinding.bind(view);
    }
}
