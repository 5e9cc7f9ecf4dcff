/*
 * Wraps an inflated row whose root is a LinearLayout and exposes eight of its child views as
 * public final fields: two ImageViews, a RoundImageView, four TextViews and a divider view. bind
 * is the entry point. It looks up each child by id under a given root and stops at the first one
 * that is missing. Only after every lookup succeeds does it cast the root and call the
 * constructor, and getRoot hands that root back through the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;
import com.melvitix.tools.widget.RoundImageView;

/**
 * 文章项布局绑定。
 */
public final class ArticleItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView avatar;

    public final ImageView icon;

    public final RoundImageView photo;

    public final TextView title;

    public final TextView author;

    public final TextView date;

    public final TextView time;

    public final View divider;

    /**
     * Stores each argument as given, with no null or type checks; bind is the path that guarantees
     * every view is present before the constructor runs.
     */
    public ArticleItemBinding(LinearLayout root,
                              ImageView avatar,
                              ImageView icon,
                              RoundImageView photo,
                              TextView title,
                              TextView author,
                              TextView date,
                              TextView time,
                              View divider) {
        this.root = root;
        this.avatar = avatar;
        this.icon = icon;
        this.photo = photo;
        this.title = title;
        this.author = author;
        this.date = date;
        this.time = time;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Searches rootView and its descendants with findViewById in a fixed order: avatar, icon,
     * photo, title, author, date, time, divider. If rootView is not a LinearLayout, the cast in
     * the last step throws ClassCastException, but only after all eight lookups have succeeded.
     */
    public static ArticleItemBinding bind(View rootView) {
        ImageView avatar = rootView.findViewById(2131231051);
        // A missing view throws NullPointerException whose message ends with the full resource
        // name from getResourceName, so the first absent id in the lookup order is the one
        // reported. If the id is not in the resources at all, getResourceName throws
        // Resources.NotFoundException instead.
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231051)));
        }
        ImageView icon = rootView.findViewById(2131231095);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231095)));
        }
        RoundImageView photo = rootView.findViewById(2131231652);
        if (photo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231652)));
        }
        TextView title = rootView.findViewById(2131231856);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231856)));
        }
        TextView author = rootView.findViewById(2131231870);
        if (author == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231870)));
        }
        TextView date = rootView.findViewById(2131231888);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231888)));
        }
        TextView time = rootView.findViewById(R.id.tv_time);
        if (time == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tv_time)));
        }
        View divider = rootView.findViewById(2131231967);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231967)));
        }
        return new ArticleItemBinding((LinearLayout) rootView, avatar, icon, photo, title, author, date, time, divider);
    }
}
