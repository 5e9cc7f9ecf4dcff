/*
 * Binds comment items into rows that show a numbered avatar, an optional nickname and a body text.
 * The item object passed to bindItem is only null-checked; the nickname and body are read from
 * nickNames and contentList at the same position. Any list that is set must therefore have an
 * entry for every bound position, or get throws IndexOutOfBoundsException.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnovel.comic.mvvm.view.widget.StretchTextView;

import java.util.ArrayList;

import app.base.ui.BaseAdapter;
import app.ui.binding.ReaderHeaderBinding;
import app.util.text.StringHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class CommentAdapter extends BaseAdapter {
    /**
     * Body texts indexed by position; while null, the body view is left as inflated or as last
     * bound.
     */
    public ArrayList<String> contentList;
    /**
     * Nicknames indexed by position; while null, the nickname view is not touched.
     */
    public ArrayList<String> nickNames;

    @Override
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ReaderHeaderBinding bind = ReaderHeaderBinding.bind(view);
        Intrinsics.checkExpressionValueIsNotNull(bind, "ItemVipCommentBinding.bind(view)");
        return bind;
    }

    public CommentAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View inflateLayout = StringHelper.inflateLayout(layoutInflater, "inflater", viewGroup, "parent", 2131427484, viewGroup, false);
        // The view is inflated unattached and added by hand only when asked, so it is never
        // attached twice.
        if (attachToRoot) {
            viewGroup.addView(inflateLayout);
        }
        ReaderHeaderBinding bind = ReaderHeaderBinding.bind(inflateLayout);
        Intrinsics.checkExpressionValueIsNotNull(bind, "ItemVipCommentBinding.in…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        ReaderHeaderBinding readerHeaderBinding = (ReaderHeaderBinding) viewBinding;
        String data = (String) obj;
        Intrinsics.checkParameterIsNotNull(readerHeaderBinding, "binding");
        Intrinsics.checkParameterIsNotNull(data, "data");
        StringBuilder newBuilderWith = StringHelper.newBuilderWith("icon_vip_avatar_");
        newBuilderWith.append(i + 1);
        // The avatar is found by resource name, counted from one: position 0 looks up
        // icon_vip_avatar_1 and position 4 looks up icon_vip_avatar_5. getIdentifier returns 0
        // when no such mipmap exists.
        int identifier = this.context.getResources().getIdentifier(newBuilderWith.toString(), "mipmap", this.context.getPackageName());
        readerHeaderBinding.avatarImage.setImageResource(identifier);
        // Only positions 1 and 4 set a cover image here; other positions leave it unchanged.
        if (i == 1 || i == 4) {
            readerHeaderBinding.coverImage.setImageResource(2131493022);
        }
        if (this.nickNames != null) {
            TextView textView = readerHeaderBinding.subtitleText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tvNickName");
            ArrayList<String> nickNameList = this.nickNames;
            Intrinsics.checkNotNull(nickNameList);
            textView.setText(nickNameList.get(i));
        }
        if (this.contentList != null) {
            StretchTextView stretchTextView = readerHeaderBinding.titleText;
            ArrayList<String> contents = this.contentList;
            Intrinsics.checkNotNull(contents);
            String content = contents.get(i);
            Intrinsics.checkExpressionValueIsNotNull(content, "contentList!![position]");
            stretchTextView.setContent(content);
            readerHeaderBinding.titleText.setMax(3);
            readerHeaderBinding.titleText.setSuffix("展开");
            readerHeaderBinding.titleText.setSuffixColor(2131034184);
        }
    }
}
