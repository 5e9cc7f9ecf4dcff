package app.ui.adapter;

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
import app.ui.holder.ViewBinding;
import app.util.check.ArgChecks;
import app.util.res.ResourceColors;
import app.util.strings.StringUtils;
import app.util.text.StringHelper;
import app.util2.DateUtils;

/**
 * Binds one system message row: avatar, title, icon, time, unread marker and content with colored
 * keywords.
 */
public final class SystemMessageAdapter extends BaseAdapter {

    public final MessageRepository helper = new MessageRepository();
    public OnSystemMessageClickListener listener3;

    public SystemMessageAdapter(Context context) {
        super(context, null, 2);
        ArgChecks.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View inflate = StringHelper.inflate(inflater, "inflater", parent, "parent", R.layout.item_message_system, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        CoverTimeItemBinding bind = CoverTimeItemBinding.bind(inflate);
        ArgChecks.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        CoverTimeItemBinding binding = (CoverTimeItemBinding) viewBinding;
        SystemMessage message = (SystemMessage) obj;
        ArgChecks.checkNotNullParameter(binding, "binding");
        ArgChecks.checkNotNullParameter(message, "data");
        ImageRequest loadImage = ImageLoader.with(this.context).load(message.getAvatar());
        loadImage.placeholder = R.drawable.vd_man;
        loadImage.into(binding.avatar);
        binding.author.setText(message.getTitle());
        // Unlike the avatar, the icon has no placeholder.
        ImageLoader.with(this.context).load(message.getIcon()).into(binding.cover);
        binding.time.setText(DateUtils.INSTANCE.friendlyTime(message.getTime()));
        // Only isRead == 1 counts as read. Any other value shows the unread marker.
        if (message.isRead() == 1) {
            View vUnread = binding.divider;
            ArgChecks.checkNotNullExpressionValue(vUnread, "binding.vUnread");
            vUnread.setVisibility(View.GONE);
        } else {
            View vUnread2 = binding.divider;
            ArgChecks.checkNotNullExpressionValue(vUnread2, "binding.vUnread");
            vUnread2.setVisibility(View.VISIBLE);
        }
        SpannableString spannableString = new SpannableString(message.getContent());
        Collection<String> highlights = message.getHighlights();
        // With no highlights, the content is shown uncolored.
        if (highlights == null || highlights.isEmpty()) {
        } else {
            List<String> highlights2 = message.getHighlights();
            ArgChecks.checkNotNull(highlights2);
            // Each highlight colors only its first occurrence, since the search always starts at
            // 0. Duplicate entries color the same range again.
            for (String str : highlights2) {
                String content = message.getContent();
                // A null content has nothing to search, so every highlight is skipped.
                if (content != null) {
                    int indexOf = StringUtils.indexOf(content, str, 0, false, 6);
                    // A highlight missing from the content has no range to color
                    if (indexOf >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceColors.getColor(this.context, R.color.color_red)), indexOf, str.length() + indexOf, 33);
                    }
                }
            }
        }
        TextView textView = binding.title;
        ArgChecks.checkNotNullExpressionValue(textView, "binding.tvContent");
        textView.setText(spannableString);
        // The listener gets this adapter, the message and the row binding.
        binding.rootView.setOnClickListener(new SystemMessageClickListener(this, message, binding));
    }

    @Override
    public ViewBinding bindingOf(View view) {
        ArgChecks.checkNotNullParameter(view, "view");
        CoverTimeItemBinding bind = CoverTimeItemBinding.bind(view);
        ArgChecks.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding.bind(view)");
        return bind;
    }

    public interface OnSystemMessageClickListener {
        void onItemClick(int i);
    }
}
