/*
 * Lists comic chapters with a thumbnail, a new badge, a lock icon and a title whose colour
 * reflects selection, read state and access. setItems rebuilds the per-item selection flags and
 * clears the selection. selectItem moves the single selection, marks that chapter as read on its
 * model and redraws the affected rows. bindItem derives each row's look from the item, the flags
 * and the shared AdState.userInfo. Row clicks go to a ChapterRowClickListener that receives the
 * adapter, binding, item and position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.model.bean.ChapterList;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.ui.binding.ImageGridBinding;
import app.ad.AdState;
import kotlin.jvm.internal.Intrinsics;

public final
class ChapterAdapter extends BaseAdapter<ViewBinding, ChapterList> {

    /**
     * Holds one flag per item, in the same order as items. setItems rebuilds it, so bindItem can
     * index it by position.
     */
    public final List<Boolean> checkedStates;
    /**
     * Position of the selected chapter, or -1 when none is selected.
     */
    public int selectedPosition;

    public ChapterAdapter(Context context) {
        super(context, null, 2);
        // Adapter-specific state init
        checkedStates = new ArrayList<>();
        selectedPosition = -1;
    }

    public final void selectItem(int position) {
        // Reselecting the current position is not skipped. The same flag is cleared and set again,
        // the item is marked read again, and the row is redrawn.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int previousPosition = this.selectedPosition;
        if (previousPosition >= 0) {
            this.checkedStates.set(previousPosition, false);
            notifyItemChanged(this.selectedPosition);
        }
        this.checkedStates.set(position, true);
        // This changes the chapter model itself, so the read-state colour branch in bindItem still
        // applies after the selection moves elsewhere.
        this.items.get(position).set_read(1);
        notifyItemChanged(position);
        this.selectedPosition = position;
    }

    @Override // app.base.ui.BaseAdapter
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated = inflater.inflate(2131427483, parent, false);
        if (attachToRoot) {
            parent.addView(inflated);
        }
        ImageGridBinding binding = ImageGridBinding.bind(inflated);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemViewCatalogBinding.i\u2026er, parent, attachToRoot)");
        return binding;
    }

    @Override // app.base.ui.BaseAdapter
    public void setItems(List<? extends ChapterList> items) {
        Intrinsics.checkNotNullParameter(items, "lists");
        super.setItems(items);
        // The flags are cleared and refilled with one false per new item, so they stay aligned
        // with positions. Any earlier selection index is dropped.
        this.checkedStates.clear();
        this.selectedPosition = -1;
        Iterator<? extends ChapterList> it = items.iterator();
        while (it.hasNext()) {
            it.next();
            this.checkedStates.add(false);
        }
    }

    @Override // app.base.ui.BaseAdapter
    public void bindItem(ViewBinding binding, ChapterList item, int position) {
        ImageGridBinding binding2 = (ImageGridBinding) binding;
        ChapterList item2 = item;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(item2, "data");
        ImageLoader.with(this.context).load(item2.getThumb()).into(binding2.image1);
        ImageView imageView3 = binding2.image3;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivNew");
        // The new badge is visible only when is_new is nonzero.
        imageView3.setVisibility(item2.is_new() != 0 ? View.VISIBLE : View.GONE);
        // The lock icon's visibility is settled in two passes. The first pass shows it only for
        // status 1 with a non-null AdState.userInfo and hides it otherwise. The is_buy pass then
        // overrides: a bought chapter hides it, and for an unbought one an isvip above 1 hides it.
        // In every other case only the lock image is set, and the visibility from the first pass
        // is kept. For example, status 1, not bought, isvip 1 shows the lock, while status 0
        // leaves it hidden.
        int status = item2.getStatus();
        if (status == 1) {
            if (AdState.userInfo != null) {
                ImageView imageView2 = binding2.image2;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivLock");
                imageView2.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView1 = binding2.image2;
                Intrinsics.checkNotNullExpressionValue(imageView1, "binding.ivLock");
                imageView1.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView0 = binding2.image2;
            Intrinsics.checkNotNullExpressionValue(imageView0, "binding.ivLock");
            imageView0.setVisibility(View.GONE);
        }
        int status2 = item2.is_buy();
        if (status2 == 1) {
            ImageView imageView2 = binding2.image2;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivLock");
            imageView2.setVisibility(View.GONE);
        } else {
            UserInfo userInfo = AdState.userInfo;
            if (userInfo != null) {
                Intrinsics.checkNotNull(userInfo);
                if (userInfo.getIsvip() > 1) {
                    ImageView imageView4 = binding2.image2;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivLock");
                    imageView4.setVisibility(View.GONE);
                } else {
                    binding2.image2.setImageResource(2131493010);
                }
            } else {
                binding2.image2.setImageResource(2131493010);
            }
        }
        TextView textView = binding2.caption;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCatalogName");
        textView.setText(item2.getTitle());
        // Caption colour precedence: the selected row wins, then read rows. A read row gets the
        // read colour when isvip is above 1, when the chapter is bought, or when userInfo is
        // present and status is 0. All other rows, including every unread one, get the default
        // colour.
        if (this.checkedStates.get(position).booleanValue()) {
            binding2.caption.setTextColor(ContextCompat.getColor(this.context, 2131034145));
        } else if (item2.is_read() == 1) {
            UserInfo userInfo2 = AdState.userInfo;
            if (userInfo2 != null && userInfo2.getIsvip() > 1) {
                binding2.caption.setTextColor(ContextCompat.getColor(this.context, 2131034666));
            } else if (item2.is_buy() == 1 || (AdState.userInfo != null && item2.getStatus() == 0)) {
                binding2.caption.setTextColor(ContextCompat.getColor(this.context, 2131034666));
            } else {
                binding2.caption.setTextColor(ContextCompat.getColor(this.context, 2131034663));
            }
        } else {
            binding2.caption.setTextColor(ContextCompat.getColor(this.context, 2131034663));
        }
        // A new listener is created on every bind with this position, replacing the one left on a
        // recycled row.
        binding2.container.setOnClickListener(new ChapterRowClickListener(this, binding2, item2, position));
    }

    @Override // app.base.ui.BaseAdapter
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageGridBinding binding = ImageGridBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemViewCatalogBinding.bind(view)");
        return binding;
    }
}
