/*
 * Binds one LinearLayout view to fourteen typed fields. The static bind walks twelve child lookups
 * in a fixed nesting and updates id before each one. It builds a binding only when every lookup
 * succeeds; otherwise control reaches a single throw that reports the first missing ID by its
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iBookStar.R;
import com.ixnovel.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

/**
 * One comment on the details page (CommentAdapter2), rooted at a LinearLayout: avatar, name, VIP
 * badge, time, source chapter, like icon and count, the folded content and its inline replies.
 * bind checks every child before constructing one.
 */
public final class DetailInfoBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout flReply;

    public final ImageView cover;

    public final ImageView ivVip;

    public final LinearLayout contentRow;

    public final LinearLayout tagRow;

    public final RoundImageView avatar;

    public final RecyclerView rvReply;

    public final StretchTextView description;

    public final TextView tvFrom;

    public final TextView tvLikeCount;

    public final TextView tvNickName;

    public final TextView tvReplyMore;

    public final TextView tvTime;

    /**
     * Parameters pair with fields by position, not by name: frame fills flReply, icon fills ivVip,
     * title fills tvFrom, subtitle fills tvLikeCount, author fills tvNickName, views fills
     * tvReplyMore and date fills tvTime. No argument is checked for null.
     */
    public DetailInfoBinding(LinearLayout root, FrameLayout frame,
                             ImageView cover, ImageView icon, LinearLayout contentRow,
                             LinearLayout tagRow, RoundImageView avatar, RecyclerView recyclerView,
                             StretchTextView description, TextView title, TextView subtitle,
                             TextView author, TextView views, TextView date) {
        this.root = root;
        this.flReply = frame;
        this.cover = cover;
        this.ivVip = icon;
        this.contentRow = contentRow;
        this.tagRow = tagRow;
        this.avatar = avatar;
        this.rvReply = recyclerView;
        this.description = description;
        this.tvFrom = title;
        this.tvLikeCount = subtitle;
        this.tvNickName = author;
        this.tvReplyMore = views;
        this.tvTime = date;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DetailInfoBinding bind(View view) {
        // Always holds the ID of the lookup being attempted, so after any null result the failure
        // path can still turn it into a resource name.
        int id;
        FrameLayout frame = view.findViewById(2131230965);
        if (frame != null) {
            id = 2131231051;
            ImageView cover = view.findViewById(2131231051);
            if (cover != null) {
                id = 2131231095;
                ImageView icon = view.findViewById(2131231095);
                if (icon != null) {
                    // contentRow is not looked up: it is the bound view itself, so contentRow and
                    // root end up as the same LinearLayout and no ID is checked for it. The cast
                    // throws ClassCastException if the view is not a LinearLayout.
                    LinearLayout contentRow = (LinearLayout) view;
                    id = 2131231533;
                    LinearLayout tagRow = view.findViewById(2131231533);
                    if (tagRow != null) {
                        id = 2131231653;
                        RoundImageView avatar = view.findViewById(2131231653);
                        if (avatar != null) {
                            id = 2131231673;
                            RecyclerView recyclerView = view.findViewById(2131231673);
                            if (recyclerView != null) {
                                id = 2131231856;
                                // findViewById is generic, so if a view of another class sits
                                // under this ID, the assignment fails with ClassCastException
                                // rather than returning null.
                                StretchTextView description = view.findViewById(2131231856);
                                if (description != null) {
                                    id = 2131231869;
                                    TextView title = view.findViewById(2131231869);
                                    if (title != null) {
                                        id = 2131231880;
                                        TextView subtitle = view.findViewById(2131231880);
                                        if (subtitle != null) {
                                            id = 2131231890;
                                            TextView author = view.findViewById(2131231890);
                                            if (author != null) {
                                                id = 2131231909;
                                                TextView views = view.findViewById(2131231909);
                                                if (views != null) {
                                                    id = R.id.tv_time;
                                                    TextView date = view.findViewById(R.id.tv_time);
                                                    if (date != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. Any null leaves its if and drops to the
                                                        // throw with id still set to that lookup.
                                                        return new DetailInfoBinding(
                                                                (LinearLayout) view, frame, cover,
                                                                icon, contentRow, tagRow, avatar,
                                                                recyclerView, description, title,
                                                                subtitle, author, views, date);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Covers a missing first lookup, the only one that has no assignment before its check.
            id = 2131230965;
        }
        // Example: frame through recyclerView are found but description is missing. id holds the
        // description ID, and the message ends with its entry name. If the ID is absent from
        // resources, getResourceName throws Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
