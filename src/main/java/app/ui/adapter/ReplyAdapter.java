/*
 * Renders each Reply as a single TextView line. The line has the form "from回复 @to ：content", or
 * "from：content" when the reply has no target id. The sender name and the "@to" part are colored
 * color_main. The layout root is itself the TextView, so the TextPairBinding built here holds the
 * same view in both slots.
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
import com.ixnovel.comic.mvvm.model.bean.comment.Reply;

import java.util.Objects;

import app.base.ui.BaseAdapter;
import app.ui.binding.TextPairBinding;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import app.util.text.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyAdapter extends BaseAdapter {

    public ReplyAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated unattached and added to parent only when attachToRoot is true.
        View inflate = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", R.layout.item_comic_comment_reply, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        // Throws NullPointerException with message "rootView" if inflation yields null. The
        // following cast throws if the root is not a TextView.
        Objects.requireNonNull(inflate, "rootView");
        TextView textView = (TextView) inflate;
        TextPairBinding bind = new TextPairBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicCommentReplyBin\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        TextPairBinding binding = (TextPairBinding) viewBinding;
        Reply reply = (Reply) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(reply, "data");
        // num stays null when fromName is null, which skips the sender span below.
        Integer num = null;
        String fromName = reply.getFromName();
        // Built on every bind, even when toId is empty, because it is also searched for in the
        // final text.
        String sb = StringHelper.newBuilderWith(" @").append(reply.getToName()).append(" ").toString();
        String toId = reply.getToId();
        // The form is "from回复 @to ：content"; a reply without a toId is "from：content".
        String str = fromName + "回复" + sb + "：" + reply.getContent();
        if (toId == null || toId.length() == 0) {
            str = StringHelper.newBuilderPair(fromName, "：").append(reply.getContent()).toString();
        }
        SpannableString spannableString = new SpannableString(str);
        String fromName2 = reply.getFromName();
        if (fromName2 != null) {
            // First occurrence of the sender name. In the long form, str starts with fromName, so
            // for example "Bo" gives 0 and a span over 0..2.
            num = Integer.valueOf(str.indexOf(fromName2));
        }
        // In the long form, sb follows fromName and the two characters of 回复. For example, with
        // fromName "Bo" the span starts at 4 and covers sb.length() characters.
        int indexOf = str.indexOf(sb);
        if (num != null && num.intValue() >= 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.color_main));
            int intValue = num.intValue();
            String fromName3 = reply.getFromName();
            // Cannot fail here, because num is non-null only when fromName was non-null.
            Intrinsics.checkNotNull(fromName3);
            spannableString.setSpan(foregroundColorSpan, intValue, fromName3.length() + intValue, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (indexOf >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.color_main)), indexOf, sb.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView tvReply = binding.textView2;
        Intrinsics.checkNotNullExpressionValue(tvReply, "binding.tvReply");
        tvReply.setText(spannableString);
        // The click goes on the text view itself, which is also the row root, and captures this
        // reply.
        binding.textView2.setOnClickListener(new ReplyClickListener(reply));
    }

    @Override
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view passed in must be the layout's root TextView; any other view makes the cast
        // throw.
        TextView textView = (TextView) view;
        TextPairBinding bind = new TextPairBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicCommentReplyBinding.bind(view)");
        return bind;
    }
}
