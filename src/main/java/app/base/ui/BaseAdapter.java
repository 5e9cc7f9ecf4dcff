package app.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<B extends androidx.viewbinding.ViewBinding, T> extends RecyclerView.Adapter<BaseViewHolder> {

    public List<T> items;

    public Context context;

    public BaseAdapter.OnItemClickListener<B, T> listener;

    /**
     * When bit 2 of {@code mask} is set, a new empty list is used instead of {@code list}.
     */
    public BaseAdapter(Context context) {
        this(context, null, 2);
    }

    public BaseAdapter(Context context, List list, int mask) {
        List<T> lists;
        if ((mask & 2) != 0) {
            lists = new ArrayList<>();
        } else {
            // The given list is used directly, so it must be mutable for addItems, setItems and
            // clearItems, and changes are shared with the caller.
            lists = list;
        }
        this.context = context;
        this.items = lists;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        View itemView = holder.itemView;
        // The binding is obtained from the item view on each bind through bindingOf, not stored in
        // the ViewHolder.
        bindItem(bindingOf(itemView), items.get(position), position);
    }

    public void addItems(List<? extends T> lists) {
        // The old size is the insert position: with 5 items and 3 added, the range starts at 5
        // with count 3.
        int itemCount = getItemCount();
        items.addAll(lists);
        notifyItemRangeInserted(itemCount, lists.size());
    }

    public void setItems(List<? extends T> lists) {
        // Replaces every item and redraws the whole list, unlike the ranged insert in addItems.
        items.clear();
        items.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is false because the RecyclerView attaches the item view itself.
        View view = inflateBinding(inflater, parent, false).getRoot();
        return new BaseViewHolder(view);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);

    public abstract void bindItem(B binding, T item, int position);

    public abstract B bindingOf(View view);

    public interface OnItemClickListener<B, T> {

        void onItemClick(View view, B binding, T data, int position);
    }
}
