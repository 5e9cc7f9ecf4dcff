/*
 * Holds the views of a header with a ConstraintLayout root and keeps two ImageViews and five
 * TextViews as public final fields. It has only a constructor and getRoot. Callers pass in views
 * they have already found, and no check is made on them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * 分组头布局绑定。
 */
public final class GroupHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView cover;

    public final ImageView avatar;

    public final TextView title;

    public final TextView subtitle;

    public final TextView author;

    public final TextView date;

    public final TextView count;

    /**
     * Fields take their views by argument name as follows: cover from header_avatar, avatar from
     * iv_header_avatar, title from header_title, subtitle from header_des, author from
     * header_level, date from header_date and count from header_count.
     */
    public GroupHeaderBinding(ConstraintLayout root,
                              View header_iv_bg,
                              ImageView header_avatar,
                              ImageView iv_header_avatar,
                              Group group,
                              Guideline prev_line,
                              ImageView header_zuozhe,
                              LinearLayout linearLayout,
                              TextView header_title,
                              TextView header_level,
                              TextView header_des,
                              TextView header_date,
                              View header_line,
                              TextView header_count) {
        this.root = root;
        this.cover = header_avatar;
        this.avatar = iv_header_avatar;
        this.title = header_title;
        this.subtitle = header_des;
        this.author = header_level;
        this.date = header_date;
        this.count = header_count;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
