/*
 * Binds SystemMessage rows from the item_message_system layout. Each row gets an avatar, a title,
 * an icon, a friendly time, an unread marker and the content text. Every listed highlight phrase
 * in the content is colored color_red. The row click is handed to a SystemMessageClickListener,
 * which gets this adapter, the message and the binding, so it can reach the helper and listener3
 * fields.
 */
package app.ui.adapter;

import android.text.Spanned;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;

import java.util.Collection;
import java.util.List;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.service.api.MessageRepository;
import app.ui.binding.CoverTimeItemBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import app.util.text.StringHelper;
import app.util2.DateUtils;

public final class SystemMessageAdapter extends BaseAdapter<ViewBinding, SystemMessage> {

    /**
     * One repository per adapter, reachable by each row's click listener through the adapter
     * reference.
     */
    public final MessageRepository helper = new MessageRepository();
    public OnSystemMessageClickListener listener3;

    public SystemMessageAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated unattached and added to parent only when attachToRoot is true.
        View inflate = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", R.layout.item_message_system, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        CoverTimeItemBinding bind = CoverTimeItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, SystemMessage obj, int i) {
        CoverTimeItemBinding binding = (CoverTimeItemBinding) viewBinding;
        SystemMessage message = (SystemMessage) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(message, "data");
        ImageRequest loadImage = ImageLoader.with(this.context).load(message.getAvatar());
        loadImage.placeholder = R.drawable.vd_man;
        loadImage.into(binding.avatar);
        binding.author.setText(message.getTitle());
        // Unlike the avatar, the icon has no placeholder.
        ImageLoader.with(this.context).load(message.getIcon()).into(binding.cover);
        binding.time.setText(DateUtils.INSTANCE.friendlyTime(message.getTime()));
        // Only 1 hides the unread marker. Every other value shows it.
        if (message.isRead() == 1) {
            View vUnread = binding.divider;
            Intrinsics.checkNotNullExpressionValue(vUnread, "binding.vUnread");
            vUnread.setVisibility(View.GONE);
        } else {
            View vUnread2 = binding.divider;
            Intrinsics.checkNotNullExpressionValue(vUnread2, "binding.vUnread");
            vUnread2.setVisibility(View.VISIBLE);
        }
        SpannableString spannableString = new SpannableString(message.getContent());
        Collection<String> highlights = message.getHighlights();
        // A null or empty highlight list leaves the content uncolored.
        if (highlights == null || highlights.isEmpty()) {
        } else {
            List<String> highlights2 = message.getHighlights();
            Intrinsics.checkNotNull(highlights2);
            for (String str : highlights2) {
                String content = message.getContent();
                if (content != null) {
                    // Case-sensitive search, so only the first occurrence of each phrase is
                    // colored. Example: content "Win 50 coins" with highlight "50" gives indexOf 4
                    // and a span over 4..6. A repeated highlight sets a second span on the same
                    // range.
                    int indexOf = StringsKt.indexOf(content, str, 0, false);
                    // A highlight missing from the content has no range to color
                    if (indexOf >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.color_red)), indexOf, str.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        TextView textView = binding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContent");
        textView.setText(spannableString);
        // A new listener per bind ties the click to this row's message.
        binding.root.setOnClickListener(new SystemMessageClickListener(this, message, binding));
    }

    @Override
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Rebinds an existing item_message_system view without inflating.
        CoverTimeItemBinding bind = CoverTimeItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding.bind(view)");
        return bind;
    }

    /**
     * Callback receiving a row index; its holder is the listener3 field.
     */
    public interface OnSystemMessageClickListener {
        void onItemClick(int i);
    }
}
