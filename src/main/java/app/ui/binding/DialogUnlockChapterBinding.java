/*
 * Inflates the first unlock dialog's layout and keeps its eight views as fields, so dialog code
 * can set texts and handlers directly. inflate does each id lookup once; the constructor stores
 * the views without checks, so any null from a lookup stays in its field.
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
 * The unlock dialog while free unlocks are left (layout dialog_unlock_chapter): VIP (textView6),
 * close (appCompatImageView3), the pulsing mark, the count left and the watch-ad button.
 */
public final class DialogUnlockChapterBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * A TextView despite the generic name; the view behind text_view6 must be a TextView, or the
     * cast made when passing it to the constructor fails.
     */
    public final TextView textView6;
    public final ImageView appCompatImageView3;
    public final ImageView pulseImage;
    /**
     * Holds the count text only; nothing here computes or limits the number shown.
     */
    public final TextView numberOfTimes;
    public final TextView tvContent;
    public final TextView tvTitleTip;
    public final TextView watchAd;

    public DialogUnlockChapterBinding(FrameLayout root, TextView textView6, ImageView appCompatImageView3,
            ImageView pulseImage, TextView numberOfTimes, TextView tvContent, TextView tvTitleTip, TextView watchAd) {
        this.root = root;
        this.textView6 = textView6;
        this.appCompatImageView3 = appCompatImageView3;
        this.pulseImage = pulseImage;
        this.numberOfTimes = numberOfTimes;
        this.tvContent = tvContent;
        this.tvTitleTip = tvTitleTip;
        this.watchAd = watchAd;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogUnlockChapterBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the view detached, and the root's layout_
        // attributes are not turned into layout parameters.
        View view = inflater.inflate(R.layout.dialog_unlock_chapter, null, false);
        // The root is cast to FrameLayout, so the layout's top view must be one; each findViewById
        // result is cast to its parameter type.
        return new DialogUnlockChapterBinding((FrameLayout) view, view.findViewById(R.id.text_view6),
                view.findViewById(R.id.app_compat_image_view3), view.findViewById(R.id.pulse_image),
                view.findViewById(R.id.number_of_times), view.findViewById(R.id.tv_content),
                view.findViewById(R.id.tv_title_tip), view.findViewById(R.id.watch_ad));
    }
}
