/*
 * Lists payment options with a single choice. Each CheckoutCounter row shows an icon, a name and a
 * check mark, plus a reduce icon for one type, and passes clicks to a CheckoutClickListener.
 * checkedStates holds one flag per item and selectedPosition holds the checked row. setItems
 * resets both, and select moves the check, redrawing only the old and new rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnovel.comic.mvvm.model.bean.CheckoutCounter;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseAdapter;
import app.ui.binding.ItemImageBinding;

/**
 * Desc 支付方式适配器
 */
public final class CashierDeskAdapter extends BaseAdapter {
    /**
     * After setItems, -1 means no row is checked.
     */
    public int selectedPosition;
    /**
     * Runs parallel to the items, and bindItem reads the entry at each position, so it must hold
     * exactly one flag per item.
     */
    public final List<Boolean> checkedStates;
    public Context mContext;

    public final void select(int position) {
        int itemCount = this.getItemCount();
        // Positions outside the list are ignored. With selectedPosition 1, select(3) clears and
        // redraws row 1, then checks and redraws row 3 and stores 3.
        if (position >= 0 && itemCount > position) {
            if (this.selectedPosition >= 0) {
                this.checkedStates.set(this.selectedPosition, false);
                this.notifyItemChanged(this.selectedPosition);
            }

            this.checkedStates.set(position, true);
            this.notifyItemChanged(position);
            this.selectedPosition = position;
        }

    }

    public CashierDeskAdapter(Context mContext) {
        super(mContext, null, 2);
        this.checkedStates = new ArrayList<>();
        this.mContext = mContext;
    }

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(2131427448, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        final ItemImageBinding binding = ItemImageBinding.bind(view);
        return binding;
    }

    @Override
    public void bindItem(androidx.viewbinding.ViewBinding holder, Object data, int position) {
        final ItemImageBinding binding = (ItemImageBinding) holder;
        final CheckoutCounter checkoutCounter = (CheckoutCounter) data;
        if (this.checkedStates.get(position) == true) {
            binding.imageView2.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space, so the row layout does not shift when the
            // selection moves.
            binding.imageView2.setVisibility(View.INVISIBLE);
        }
        ImageView reduceView = binding.imageView3;

        // Only type "7" shows the reduce icon.
        reduceView.setVisibility("7".equals(checkoutCounter.getType()) ? View.VISIBLE : View.GONE);

        // Any exception from the image load is printed, and the rest of the row still binds.
        try {
            com.bumptech.glide.Glide.with(mContext).load(checkoutCounter.getIcon()).into(binding.imageView1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView nameView = binding.textView;
        // Turns literal backslash-n pairs in the data into real line breaks. Because of
        // String.valueOf, a null name shows as "null".
        nameView.setText(String.valueOf(checkoutCounter.getName()).replace("\\n", "\n"));
        binding.contentLayout.setOnClickListener(new CheckoutClickListener(this, binding, checkoutCounter, position));
    }

    @Override
    public androidx.viewbinding.ViewBinding bindingOf(View view) {
        final ItemImageBinding binding = ItemImageBinding.bind(view);
        return binding;
    }


    @Override
    public void setItems(List lists) {

        super.setItems(lists);
        // Reset after the new items are stored. An empty list leaves no flags and no selection.
        this.checkedStates.clear();
        this.selectedPosition = -1;

        for (Object countes : lists) {
            this.checkedStates.add(false);
        }
    }
}
