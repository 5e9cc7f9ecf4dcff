/*
 * Binds InteractMessage rows from the item_message_interact layout. Each row shows the sender's
 * avatar and name, a badge chosen by level, a friendly time and an unread marker. The like icon
 * and the two text lines are set according to the message type. The row click is handed to an
 * InteractMessageClickListener, which gets this adapter, the message and the binding. The helper
 * and listener2 fields live on the adapter, so that listener can reach them through the adapter
 * reference.
 */
package app.ui.adapter;

import android.text.Spanned;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage;

import app.ui.binding.ArticleItemBinding;
import androidx.viewbinding.ViewBinding;
import app.base.ui.BaseAdapter;
import app.service.api.MessageRepository;
import app.image.ImageLoader;
import app.image.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import app.util.text.StringHelper;
import app.util2.DateUtils;

public final class InteractMessageAdapter extends BaseAdapter<ViewBinding, InteractMessage> {

    /**
     * One repository instance per adapter, shared by every row's click listener that receives this
     * adapter.
     */
    public final MessageRepository helper = new MessageRepository();
    public OnInteractMessageClickListener listener2;

    public InteractMessageAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated unattached, then added to parent only when attachToRoot is true.
        View inflate = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", R.layout.item_message_interact, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        ArticleItemBinding bind = ArticleItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageInteractBindi\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, InteractMessage obj, int i) {
        ArticleItemBinding binding = (ArticleItemBinding) viewBinding;
        InteractMessage message = (InteractMessage) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(message, "data");
        ImageRequest loadImage = ImageLoader.with(this.context).load(message.getFromAvatar());
        // vd_man is shown while the avatar loads or when it fails.
        loadImage.placeholder = R.drawable.vd_man;
        loadImage.into(binding.photo);
        TextView tvName = binding.date;
        Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
        tvName.setText(message.getFromName());
        // A level of 1 or less hides the badge. Level 5 uses vd_super_vip, and every other level
        // above 1 uses vd_vip. For example, level 3 shows vd_vip and level 5 shows vd_super_vip.
        if (message.getLevel() > 1) {
            if (message.getLevel() == 5) {
                binding.icon.setImageResource(R.drawable.vd_super_vip);
            } else {
                binding.icon.setImageResource(R.drawable.vd_vip);
            }
            ImageView ivVip = binding.icon;
            Intrinsics.checkNotNullExpressionValue(ivVip, "binding.ivVip");
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ImageView ivVip2 = binding.icon;
            Intrinsics.checkNotNullExpressionValue(ivVip2, "binding.ivVip");
            ivVip2.setVisibility(View.GONE);
        }
        TextView tvTime = binding.time;
        Intrinsics.checkNotNullExpressionValue(tvTime, "binding.tvTime");
        tvTime.setText(DateUtils.INSTANCE.friendlyTime(message.getTime()));
        // Only the value 1 counts as read. Any other value, including 0, keeps the unread marker
        // visible.
        if (message.isRead() == 1) {
            View vUnread = binding.divider;
            Intrinsics.checkNotNullExpressionValue(vUnread, "binding.vUnread");
            vUnread.setVisibility(View.GONE);
        } else {
            View vUnread2 = binding.divider;
            Intrinsics.checkNotNullExpressionValue(vUnread2, "binding.vUnread");
            vUnread2.setVisibility(View.VISIBLE);
        }
        int type = message.getType();
        // Types 2 and 3 show the like icon. Type 4 hides it and sets plain text. Type 5 hides it
        // and builds a highlighted reply line. For any other type, none of these three views is
        // touched in this bind.
        if (type != 2 && type != 3) {
            if (type == 4) {
                ImageView ivLike = binding.avatar;
                Intrinsics.checkNotNullExpressionValue(ivLike, "binding.ivLike");
                ivLike.setVisibility(View.GONE);
                TextView tvFromContent = binding.author;
                Intrinsics.checkNotNullExpressionValue(tvFromContent, "binding.tvFromContent");
                tvFromContent.setText(message.getFromContent());
                TextView tvContent = binding.title;
                Intrinsics.checkNotNullExpressionValue(tvContent, "binding.tvContent");
                tvContent.setText(message.getContent());
            } else if (type == 5) {
                ImageView ivLike2 = binding.avatar;
                Intrinsics.checkNotNullExpressionValue(ivLike2, "binding.ivLike");
                ivLike2.setVisibility(View.GONE);
                // Java string concatenation turns a null toName into " @null ". The padded name is
                // kept as one string so that its exact position can be found again below.
                String atName = " @" + message.getToName() + " ";
                StringBuilder buildThree = StringHelper.buildThree("回复", atName, "：");
                buildThree.append(message.getFromContent());
                String sb = buildThree.toString();
                // Case-sensitive search (ignoreCase false) for the first occurrence of atName.
                // Example: toName "Ann" gives atName " @Ann ", length 6, so the span runs from
                // indexOf to indexOf + 6.
                int indexOf = StringsKt.indexOf(sb, atName, 0, false);
                SpannableString spannableString = new SpannableString(sb);
                // Text inserted at either edge is not colored.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.color_main)), indexOf, atName.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tvFromContent2 = binding.author;
                Intrinsics.checkNotNullExpressionValue(tvFromContent2, "binding.tvFromContent");
                tvFromContent2.setText(spannableString);
                TextView tvContent2 = binding.title;
                Intrinsics.checkNotNullExpressionValue(tvContent2, "binding.tvContent");
                tvContent2.setText(message.getContent());
            }
        } else {
            ImageView ivLike3 = binding.avatar;
            Intrinsics.checkNotNullExpressionValue(ivLike3, "binding.ivLike");
            ivLike3.setVisibility(View.VISIBLE);
            TextView tvFromContent3 = binding.author;
            Intrinsics.checkNotNullExpressionValue(tvFromContent3, "binding.tvFromContent");
            tvFromContent3.setText(message.getFromContent());
            TextView tvContent3 = binding.title;
            Intrinsics.checkNotNullExpressionValue(tvContent3, "binding.tvContent");
            tvContent3.setText(message.getContent());
        }
        // Each bind installs a new listener holding this row's message, so recycled views never
        // keep an earlier message.
        binding.root.setOnClickListener(new InteractMessageClickListener(this, message, binding));
    }

    @Override
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArticleItemBinding bind = ArticleItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageInteractBinding.bind(view)");
        return bind;
    }

    /**
     * Callback receiving a row index; its holder is the listener2 field.
     */
    public interface OnInteractMessageClickListener {
        void onItemClick(int i);
    }
}
