/*
 * Shows a comic's chapter catalog as a list of chapter rows followed by one extra tail card.
 * getItemCount reserves one slot past the items, and getItemViewType maps that slot to type 1.
 * onCreateViewHolder builds the tail from its own layout and forwards its clicks to
 * itemClickListener, while type 0 rows go through the base adapter's path (inflateBinding,
 * bindingOf, bindItem). setItems must run before binding so that the selected flags match the
 * items by index. Each row's lock icon and title color come from the chapter's status, is_buy and
 * is_read values together with the shared AdState.userInfo.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.ChapterList;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.base.ui.BaseViewHolder;
import app.ad.AdState;
import app.image.ImageLoader;
import app.ui.binding.CardBinding;
import app.ui.binding.CardItemBinding2;
import app.util.text.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterCatalogAdapter extends BaseAdapter {
    /**
     * Receives clicks on the tail card only; while it is null, a tail click is just reported to
     * ClickReporter.
     */
    public OnItemClickListener itemClickListener;
    /**
     * One flag per chapter, indexed like items; setItems rebuilds it to all false, and bindItem
     * reads it to pick the title color.
     */
    public final List<Boolean> selected = new ArrayList<Boolean>();
    public int selectedPosition = -1;

    public ChapterCatalogAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getItemCount() {
        // The extra slot is the tail card, so an empty list still yields a count of 1 and shows
        // only the tail.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 chapters, positions 0 to 2 are type 0 and position 3 is type 1.
        return position < this.items.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The tail position skips the base binding because its holder wraps a CardBinding rather
        // than a chapter row, and its click is already wired in onCreateViewHolder.
        if (position < this.items.size()) {
            super.onBindViewHolder(holder, position);

        }
    }

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is inflated unattached, and it is added to the parent only when the caller asks
        // for attachToRoot.
        View var10000 = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", R.layout.item_comic_details_catalog, parent, false);
        if (attachToRoot) {
            parent.addView(var10000);
        }

        CardItemBinding2 binding = CardItemBinding2.bind(var10000);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemComicDetailsCatalogB…er, parent, attachToRoot)");
        return binding;
    }

    @Override
    public void setItems(List lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        super.setItems(lists);
        // Clearing first and then adding one false per element keeps the list the same length as
        // the new items, so selected.get(position) in bindItem stays in range.
        this.selected.clear();
        Iterator iterator = lists.iterator();

        while (iterator.hasNext()) {
            iterator.next();
            this.selected.add(false);
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {
            View var10000 = LayoutInflater.from(this.context).inflate(R.layout.item_comic_details_catalog_tail, parent, false);
            Objects.requireNonNull(var10000, "rootView");
            CardView cardView = (CardView) var10000;
            CardBinding moreBinding = new CardBinding(cardView);
            Intrinsics.checkNotNullExpressionValue(moreBinding, "ItemComicDetailsCatalogT…, false\n                )");

            // The anonymous listener captures moreBinding, so the callback receives this tail
            // card's binding along with the clicked view.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ClickReporter.reportViewClick(v);
                    OnItemClickListener listener = ChapterCatalogAdapter.this.itemClickListener;
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(v, "v");
                        listener.onItemClick(v, moreBinding);
                    }

                }
            });
            Intrinsics.checkNotNullExpressionValue(cardView, "moreBinding.root");
            return new BaseViewHolder(cardView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void bindItem(androidx.viewbinding.ViewBinding holder, Object data, int position) {
        CardItemBinding2 binding = (CardItemBinding2) holder;
        ChapterList chapterList = (ChapterList) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(chapterList, "data");


        ImageLoader.with(this.context).load(chapterList.getThumb()).into(binding.coverImage);

        ImageView lock;
        // First pass: the lock icon is visible only for status 1 while a user is logged in
        // (userInfo not null); every other case hides it.
        if (chapterList.getStatus() == 1) {
            if (AdState.userInfo != null) {
                lock = binding.iconImage;
                Intrinsics.checkNotNullExpressionValue(lock, "binding.ivLock");
                lock.setVisibility(View.VISIBLE);
            } else {
                lock = binding.iconImage;
                Intrinsics.checkNotNullExpressionValue(lock, "binding.ivLock");
                lock.setVisibility(View.GONE);
            }
        } else {
            lock = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(lock, "binding.ivLock");
            lock.setVisibility(View.GONE);
        }


        // Second pass: a bought chapter or a user with isvip above 1 hides the icon; otherwise
        // only the lock image is set, so the visibility from the first pass stands. Example:
        // status 1, isvip 1, is_buy 0 gives a visible lock; status 0, no user gives a hidden one.
        ImageView lockIcon;
        if (chapterList.is_buy() != 1) {
            label72:
            {
                UserInfo userInfo = AdState.userInfo;
                if (userInfo != null) {
                    Intrinsics.checkNotNull(userInfo);
                    if (userInfo.getIsvip() > 1) {
                        lockIcon = binding.iconImage;
                        Intrinsics.checkNotNullExpressionValue(lockIcon, "binding.ivLock");
                        lockIcon.setVisibility(View.GONE);
                        break label72;
                    }
                }

                binding.iconImage.setImageResource(R.mipmap.ic_lock);

            }
        } else {
            lockIcon = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(lockIcon, "binding.ivLock");
            lockIcon.setVisibility(View.GONE);
        }
        TextView titleText = binding.titleText;

        Intrinsics.checkNotNullExpressionValue(titleText, "binding.tvCatalogName");
        titleText.setText(chapterList.getTitle());
        // Title color priority: a selected row uses secondary. A read row uses accent for isvip
        // above 1, else un_read when it is unbought and status is not 0, else accent. An unread
        // row uses un_read. Example: read, no user, is_buy 1 gives accent.
        label105:
        {
            if (this.selected.get(position)) {
                binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.secondary_text_color));
            } else if (chapterList.is_read() == 1) {
                UserInfo userInfo = AdState.userInfo;
                if (userInfo != null) {
                    Intrinsics.checkNotNull(userInfo);
                    if (userInfo.getIsvip() > 1) {
                        binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.accent_color));
                        break label105;
                    }
                }

                if (chapterList.is_buy() != 1 && chapterList.getStatus() != 0) {
                    binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.un_read_text_color));
                } else {
                    binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.accent_color));
                }
            } else {
                binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.un_read_text_color));
            }
        }

        // The listener gets this row's binding, chapter and adapter position as they are at bind
        // time.
        ChapterCatalogClickListener chapterCatalogClickListener = new ChapterCatalogClickListener(this, binding, chapterList, position);
        binding.infoLayout.setOnClickListener(chapterCatalogClickListener);
    }

    @Override
    public androidx.viewbinding.ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardItemBinding2 binding = CardItemBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemComicDetailsCatalogBinding.bind(view)");
        return binding;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CardBinding binding);
    }
}
