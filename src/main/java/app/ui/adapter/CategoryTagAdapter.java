/*
 * Shows a list of text tags in which at most one tag is marked selected. setItems replaces the
 * items, rebuilds a parallel list of flags with one false per item and clears the selection.
 * selectItem clears the old flag, sets the new one and asks for both rows to be redrawn. bindItem
 * reads the flag at its position to pick bold or normal styling. Each bound row gets an
 * ItemClickListener built from the adapter, position, binding and item.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.ui.BaseAdapter;
import app.ui.binding.EmptyStateBinding;
import kotlin.jvm.internal.Intrinsics;

public final
class CategoryTagAdapter extends BaseAdapter<ViewBinding, String> {

    /**
     * The context given to the constructor, kept here for the colour lookups in bindItem.
     */
    public final Context context2;
    /**
     * One flag per item, index-aligned with the items. setItems rebuilds it, so selectItem and
     * bindItem can index it by adapter position.
     */
    public final List<Boolean> checkedStates;
    /**
     * Adapter position of the selected tag. It is -1 when none is selected, as after construction
     * or setItems.
     */
    public int selectedPosition;

    public CategoryTagAdapter(Context context) {
        super(context, null, 2);
        // Adapter-specific state init
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context2 = context;
        this.checkedStates = new ArrayList<>();
        this.selectedPosition = -1;
    }

    public final void selectItem(int position) {
        // Positions at or past the item count are ignored. Reselecting the current tag returns
        // early, so it causes no redundant redraw.
        if (position >= getItemCount() || position == this.selectedPosition) {
            return;
        }
        int previousPosition = this.selectedPosition;
        // Only a real previous selection is cleared, not -1. For example, selecting 3 after 1 sets
        // flag 1 to false and redraws row 1, then sets flag 3 to true and redraws row 3.
        if (previousPosition >= 0) {
            this.checkedStates.set(previousPosition, false);
            notifyItemChanged(this.selectedPosition);
        }
        this.checkedStates.set(position, true);
        notifyItemChanged(position);
        // The field is updated last, so the notify above still targets the old row.
        this.selectedPosition = position;
    }

    @Override // app.base.ui.BaseAdapter
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without being attached and is added to the parent only when
        // attachToRoot is true.
        View inflated = inflater.inflate(2131427460, parent, false);
        if (attachToRoot) {
            parent.addView(inflated);
        }
        EmptyStateBinding binding = EmptyStateBinding.bind(inflated);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeCategoryTagBindi\u2026er, parent, attachToRoot)");
        return binding;
    }

    @Override // app.base.ui.BaseAdapter
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        EmptyStateBinding binding = EmptyStateBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeCategoryTagBinding.bind(view)");
        return binding;
    }

    @Override // app.base.ui.BaseAdapter
    public void setItems(List<? extends String> lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        // The base list is replaced first. The flags are then rebuilt, one false per new item, so
        // their size matches the list. The selection resets because old positions no longer refer
        // to the same tags.
        super.setItems(lists);
        this.checkedStates.clear();
        Iterator<? extends String> it = lists.iterator();
        while (it.hasNext()) {
            it.next();
            this.checkedStates.add(false);
        }
        this.selectedPosition = -1;
    }

    @Override // app.base.ui.BaseAdapter
    public void bindItem(ViewBinding binding, String item, int position) {
        EmptyStateBinding binding2 = (EmptyStateBinding) binding;
        String item2 = item;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(item2, "data");
        TextView textView = binding2.emptyText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
        textView.setText(item2);
        // A selected tag is bold in the selected colour, other tags use normal style. The icon is
        // GONE in both cases.
        if (this.checkedStates.get(position).booleanValue()) {
            binding2.emptyText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding2.emptyText.setTextColor(ContextCompat.getColor(this.context2, 2131034170));
            ImageView imageView = binding2.emptyImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
            imageView.setVisibility(View.GONE);
        } else {
            binding2.emptyText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding2.emptyText.setTextColor(ContextCompat.getColor(this.context2, 2131034283));
            ImageView imageView2 = binding2.emptyImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iv");
            imageView2.setVisibility(View.GONE);
        }
        // A new listener is created on every bind and captures this position. Rebinding a recycled
        // row replaces the old listener.
        binding2.contentLayout.setOnClickListener(new ItemClickListener(this, position, binding2, item2));
    }
}
