/*
 * Binds reading-history rows and keeps a per-row checked state for a selection mode. setItems
 * replaces the items and resets checkedStates to one false per item, so the two lists share
 * indexes. bindItem then fills in the cover, name, last chapter and a relative read time, and
 * shows either the check icon or the normal row layout depending on editMode. Clicks on a row's
 * content go to a HistoryClickListener that is given the adapter, history, position and binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.util2.DateUtils;
import app.ui.binding.ItemTimeBinding;
import app.util.text.StringHelper;

import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;

import java.util.ArrayList;
import java.util.List;

public final class ShelfHistoryAdapter extends BaseAdapter {
    /**
     * Read only in bindItem, so a change shows on rows once they are bound again.
     */
    public boolean editMode;

    /**
     * Holds one entry per item at the same index; true and false pick between two icons for
     * imageView2.
     */
    public final List<Boolean> checkedStates = new ArrayList<Boolean>();

    public ShelfHistoryAdapter(Context context) {
        super(context, null, 2);

    }

    @Override
    public ViewBinding bindingOf(View view){
        ItemTimeBinding binding = ItemTimeBinding.bind(view);
        return binding;
    }

    @Override
    public void setItems(List lists) {
        super.setItems(lists);
        this.checkedStates.clear();
        // Each element is cast to DtoComicHistory; only the count matters, giving one false per
        // item.
        for (DtoComicHistory history : (List<DtoComicHistory>) lists) {
            checkedStates.add(false);}

    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", 2131427477, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        ItemTimeBinding binding = ItemTimeBinding.bind(view);
        return binding;
    }

    @Override
    public void bindItem(ViewBinding binding0, Object data0, int position) {
        ImageView imageView;
        TextView textView1;
        TextView textView2;
        ImageView imageView2;
        LinearLayout linearLayout;
        String last;
        String time;
        ItemTimeBinding i = (ItemTimeBinding)binding0;
        DtoComicHistory d = (DtoComicHistory)data0;
        {
            ImageRequest image = ImageLoader.with(this.context).load(d.getCover());
            image.placeholder = 2131493132;
            ImageView imageView0 = i.imageView1;
            image.into(imageView0);
        }
        {
            TextView textView0 = i.textView2;
            String name = d.getName();
            textView0.setText(name);
        }
        {
            last = "最近:" + d.getChapterName();
            textView1 = i.textView1;
            textView1.setText(last);
        }
        {
            time = DateUtils.INSTANCE.friendlyTime(d.getUpdateTime());
            time += " 看过";
            textView2 = i.textView3;
            textView2.setText(time);
        }
        if (editMode) {
            imageView = i.imageView2;
            imageView.setVisibility(View.VISIBLE);
            linearLayout = i.linearLayout;
            linearLayout.setVisibility(View.GONE);
        } else {
            imageView2 = i.imageView2;
            imageView2.setVisibility(View.GONE);
            linearLayout = i.linearLayout;
            linearLayout.setVisibility(View.VISIBLE);
        }

        // get(position) needs an entry at this index; setItems supplies one per item, so items
        // changed without it could throw IndexOutOfBoundsException.
        if (checkedStates.get(position)) {
            i.imageView2.setImageResource(2131492954);
        } else {
            i.imageView2.setImageResource(2131493098);
        }
        // A new listener per bind carries the position this row now holds.
        i.contentLayout.setOnClickListener(new HistoryClickListener(this, d, position, i));
    }

}
