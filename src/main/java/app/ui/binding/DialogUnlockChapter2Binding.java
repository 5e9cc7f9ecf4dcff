/*
 * Inflates the second unlock dialog's layout and keeps its six views as fields for the dialog
 * code. inflate looks each view up by id once; the constructor only stores what it is given and
 * checks nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

/**
 * The unlock dialog once the free unlocks are used up (layout dialog_unlock_chapter2): close
 * (appCompatImageView3), the VIP picture (image1) and the VIP button (image2).
 */
public final class DialogUnlockChapter2Binding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView appCompatImageView3;
    public final TextView tvContent;
    public final TextView tvTitleTip;
    public final ImageView image1;
    /**
     * Named image2 but typed TextView: findViewById's result is cast to TextView when passed in,
     * so the layout's image2 view must be a TextView or inflate throws ClassCastException.
     */
    public final TextView image2;

    public DialogUnlockChapter2Binding(FrameLayout root, ImageView appCompatImageView3, TextView tvContent,
            TextView tvTitleTip, ImageView image1, TextView image2) {
        this.root = root;
        this.appCompatImageView3 = appCompatImageView3;
        this.tvContent = tvContent;
        this.tvTitleTip = tvTitleTip;
        this.image1 = image1;
        this.image2 = image2;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogUnlockChapter2Binding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is returned detached and the root's
        // layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.dialog_unlock_chapter2, null, false);
        // The root must be a FrameLayout for this cast; an id absent from the layout leaves its
        // field null.
        return new DialogUnlockChapter2Binding((FrameLayout) view, view.findViewById(R.id.app_compat_image_view3),
                view.findViewById(R.id.tv_content), view.findViewById(R.id.tv_title_tip),
                view.findViewById(R.id.image1), view.findViewById(R.id.image2));
    }
}
