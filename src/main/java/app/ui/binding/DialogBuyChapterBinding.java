/*
 * Inflates the buy dialog's layout and keeps its views as fields, so dialog code reaches them
 * without looking them up. inflate builds one from the layout; the constructor only stores the
 * views it is given.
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
 * The reader's buy dialog (layout dialog_buy_chapter): close (image1), the auto-buy mark (image2),
 * buy with gold, unlock free and VIP.
 */
public final class DialogBuyChapterBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView image1;
    public final ImageView image2;
    public final TextView tvBuy;
    public final TextView tvUnlock;
    public final TextView tvVip;

    public DialogBuyChapterBinding(FrameLayout root, ImageView image1, ImageView image2, TextView tvBuy,
            TextView tvUnlock, TextView tvVip) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.tvBuy = tvBuy;
        this.tvUnlock = tvUnlock;
        this.tvVip = tvVip;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogBuyChapterBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached and its root
        // layout_ attributes are not turned into layout parameters.
        View view = inflater.inflate(R.layout.dialog_buy_chapter, null, false);
        // The root must be a FrameLayout or the cast throws ClassCastException; an id missing from
        // the layout leaves its field null.
        return new DialogBuyChapterBinding((FrameLayout) view, view.findViewById(R.id.image1),
                view.findViewById(R.id.image2), view.findViewById(R.id.tv_buy), view.findViewById(R.id.tv_unlock),
                view.findViewById(R.id.tv_vip));
    }
}
