/*
 * Holds typed references to the views of one reply row, so callers reach them without repeated
 * lookups. The static bind searches a given root for nine IDs in array order, stops with a
 * NullPointerException at the first one not found, and passes the found views by index to the
 * constructor, which stores them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixnovel.comic.R;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

/**
 * One reply on the comment details page (ReplyItem, layout avatar_item): avatar, name, VIP badge,
 * time, like icon and count, and the content.
 */
public final class AvatarItemBinding implements ViewBinding {
    /**
     * Returns the LinearLayout given as rootView, which bind takes to be the very view it
     * searched.
     */
    @NonNull
    @Override
    public View getRoot() {
        return AvatarItemBinding.this.rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound by bind to R.id.iv_like, the first entry of its ID array.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView ivVip;

    /**
     * Holds R.id.ll_reply_content; linearLayout2 below holds R.id.ll_like.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RoundImageView avatarView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvTime;

    public AvatarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull RoundImageView avatarView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootLayout = rootView;
        this.imageView1 = imageView1;
        this.ivVip = imageView2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.avatarView = avatarView;
        this.tvContent = textView1;
        this.tvLikeCount = textView2;
        this.tvNickName = textView3;
        this.tvTime = textView4;
    }

    /**
     * Works only on a root whose class is LinearLayout; any other root makes the cast in the
     * return statement throw ClassCastException, after every lookup has already succeeded.
     */
    public static AvatarItemBinding bind(View view) {
        // This order must match both the cast indices below and the constructor's parameter order:
        // v[i] is found by ids[i] and passed as argument i+2, e.g. R.id.tv_time at index 8 becomes
        // v[8], the last TextView, stored in tvTime.
        int[] ids = {R.id.iv_like, R.id.iv_vip, R.id.ll_reply_content, R.id.ll_like, R.id.riv_avatar, R.id.tv_content,
                R.id.tv_like_count, R.id.tv_nick_name, R.id.tv_time};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = view.findViewById(ids[i]);
            // IDs after the missing one are never searched; getResourceName turns the int ID into
            // its resource name for the message.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new AvatarItemBinding((LinearLayout) view, (ImageView) v[0], (ImageView) v[1], (LinearLayout) v[2],
                (LinearLayout) v[3], (RoundImageView) v[4], (TextView) v[5], (TextView) v[6], (TextView) v[7],
                (TextView) v[8]);
    }

}
