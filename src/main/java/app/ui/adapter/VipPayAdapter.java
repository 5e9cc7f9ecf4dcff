/*
 * Binds PayItem entries to VIP plan cards that show center info, title, price, a badge subtitle
 * and a struck-through subtitle. setItems keeps the given list in payItems and resets
 * selectedFlags to one false per item. bindItem uses the flag at its position to choose the
 * selected or normal backgrounds for the card and the badge. Taps on the card go to
 * WalletClickListener with this adapter, the row binding, the item and its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.PayItem;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseAdapter;
import app.ui.binding.ItemTitleBinding;

/**
 * VIP列表适配器
 */
public final class VipPayAdapter extends BaseAdapter<ItemTitleBinding, PayItem> {

    public List<PayItem> payItems;//原数据
    /**
     * In this class only setItems sizes this list, one entry per item, because bindItem reads it
     * by position.
     */
    public final List<Boolean> selectedFlags = new ArrayList<>();
    public int selectedPosition = -1;

    public VipPayAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setItems(@NonNull List<? extends PayItem> lists) {
        super.setItems(lists);
        // Keeps a reference to the caller's list through an unchecked cast rather than a copy, so
        // later changes to that list show through payItems.
        payItems = (List<PayItem>) lists;
        selectedFlags.clear();
        for (PayItem item : lists) {
            selectedFlags.add(false);
        }
    }

    @Override
    public ItemTitleBinding inflateBinding(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        View itemView = inflater.inflate(R.layout.item_vip_v3, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return ItemTitleBinding.bind(itemView);
    }

    @Override
    public void bindItem(@NonNull ItemTitleBinding binding, @NonNull PayItem data, int position) {
        binding.labelFour.setText(data.getCenter_info());
        binding.labelTwo.setText(data.getTitle());
        binding.labelThree.setText(data.getPrice());
        binding.labelOne.setText(data.getSub_title_c());

        String text = data.getSub_title_b();
        SpannableString spannableString = new SpannableString(text);
        //添加删除线（左中右）
        spannableString.setSpan(new StrikethroughSpan(),
                0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        binding.titleOne.setText(spannableString);

        // Selection changes only the backgrounds of the card (divider) and the badge (labelOne);
        // the texts are the same in both states.
        if (selectedFlags.get(position)) {
            binding.divider.setBackgroundResource(R.drawable.vip_bg_v3_sel);
            binding.labelOne.setBackgroundResource(R.drawable.shaper_3322ec_3314c6);
        } else {
            binding.divider.setBackgroundResource(R.drawable.vip_bg_v3);
            binding.labelOne.setBackgroundResource(R.drawable.shaper_d4aa79_bb8c59);
        }

        // A new listener is made on each bind so that it carries the current binding, item and
        // position of this recycled row.
        binding.divider.setOnClickListener(new WalletClickListener(this, binding, data, position));
    }

    @Override
    public ItemTitleBinding bindingOf(@NonNull View view) {
        return ItemTitleBinding.bind(view);
    }
}
