/*
 * Holds typed references to the views of a reading screen rooted in a FrameLayout. bind looks up
 * 35 IDs from one array, throws on the first one not found, and passes the found views by index to
 * the constructor, which copies them into final fields. The array order, the cast indices in bind
 * and the constructor's parameter order must stay aligned, since views of the same type are told
 * apart only by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class ReaderBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        // Returns the FrameLayout root; bind casts its argument to FrameLayout, so this is the
        // view bind searched.
        return ReaderBinding.this.rootFrame;
    }

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * linearLayout1 to linearLayout5 hold ll_top, ll_bottom, ll_catalog, ll_progress and
     * ll_brightness, which are v[0] to v[4] in bind.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ComicReadRecyclerView recyclerView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Holds the view found by R.id.iv_back: bind passes v[11] as the imageView3 argument, and the
     * constructor stores it here.
     */
    @NonNull
    public final ImageView imageView1;

    /**
     * imageView2 to imageView7 hold iv_catalog, iv_progress, iv_brightness, iv_night,
     * iv_reader_extra3 and iv_reader_extra4, in that order, which are v[12] to v[17].
     */
    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final CardView cardView;

    /**
     * Holds R.id.fl_ad_container (v[19]), while llAd holds R.id.fl_ad (v[27]); both are
     * FrameLayouts, so only their positions keep them apart.
     */
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout linearLayout6;

    /**
     * Holds R.id.iv_brightness_mode, which is v[21].
     */
    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * seekBar1 holds R.id.sb_brightness (v[23]) and seekBar2 holds R.id.sb_progress (v[24]).
     */
    @NonNull
    public final SeekBar seekBar1;

    @NonNull
    public final SeekBar seekBar2;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * Holds the FrameLayout found by R.id.fl_ad, passed as v[27].
     */
    @NonNull
    public final FrameLayout llAd;

    /**
     * Holds R.id.iv_remove_ad, which is v[28].
     */
    @NonNull
    public final ImageView removeAd;

    /**
     * textView1 to textView4 hold tv_title, tv_progress, tv_catalog and tv_night, which are v[29]
     * to v[32].
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * Plain View found by R.id.v_status_bar; view2 holds R.id.v_night. bind passes these two
     * without a cast.
     */
    @NonNull
    public final View spacerView;

    @NonNull
    public final View view2;

    /**
     * Takes 36 views: the root first, then the 35 views in the order of bind's ID array.
     */
    public ReaderBinding(@NonNull FrameLayout rootFrame, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout constraintLayout, @NonNull ComicReadRecyclerView recyclerView, @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull CardView cardView, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout6, @NonNull ImageView imageView10, @NonNull RelativeLayout relativeLayout, @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2, @NonNull SpringLayout springLayout, @NonNull LinearLayout linearLayout7, @NonNull FrameLayout frameLayout3, @NonNull ImageView imageView11, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View spacerView, @NonNull View view2) {
        this.rootFrame = rootFrame;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.frameLayout = frameLayout;
        // The first two image view parameters are not kept.
        this.imageView1 = imageView3;
        this.imageView2 = imageView4;
        this.imageView3 = imageView5;
        this.imageView4 = imageView6;
        this.imageView5 = imageView7;
        this.imageView6 = imageView8;
        this.imageView7 = imageView9;
        this.cardView = cardView;
        this.adContainer = frameLayout2;
        this.linearLayout6 = linearLayout6;
        // Unlike imageView1 to imageView7, imageView10 keeps the number of its parameter.
        this.imageView10 = imageView10;
        this.relativeLayout = relativeLayout;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.springLayout = springLayout;
        this.llAd = frameLayout3;
        this.removeAd = imageView11;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.spacerView = spacerView;
        this.view2 = view2;
    }

    /**
     * Binds the views of layout activity_comic_read, in the constructor's order, and throws a
     * NullPointerException naming the first one missing.
     */
    public static ReaderBinding bind(View rootView) {
        // 35 entries, indices 0 to 34; index i is both the lookup for v[i] and, after the root,
        // constructor argument i+2, e.g. R.id.iv_back at index 11 arrives as the imageView3
        // parameter and ends in the imageView1 field.
        int[] ids = {R.id.ll_top, R.id.ll_bottom, R.id.ll_catalog, R.id.ll_progress, R.id.ll_brightness,
                R.id.cl_reader_extra, R.id.recycler_view, R.id.et_reader, R.id.fl_progress_panel,
                R.id.iv_reader_extra1, R.id.iv_reader_extra2, R.id.iv_back, R.id.iv_catalog, R.id.iv_progress,
                R.id.iv_brightness, R.id.iv_night, R.id.iv_reader_extra3, R.id.iv_reader_extra4, R.id.cv_reader,
                R.id.fl_ad_container, R.id.ll_night, R.id.iv_brightness_mode, R.id.rl_brightness_panel,
                R.id.sb_brightness, R.id.sb_progress, R.id.spring_layout, R.id.ll_reader_extra, R.id.fl_ad,
                R.id.iv_remove_ad, R.id.tv_title, R.id.tv_progress, R.id.tv_catalog, R.id.tv_night,
                R.id.v_status_bar, R.id.v_night};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = rootView.findViewById(ids[i]);
            // getResourceName turns the int ID into a readable resource name for the message; IDs
            // after it in the array are never searched.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // A found view of the wrong class, e.g. a TextView at R.id.sb_brightness, fails here with
        // ClassCastException after every lookup has succeeded; v[33] and v[34] need no cast
        // because their parameters are plain View.
        return new ReaderBinding((FrameLayout) rootView, (LinearLayout) v[0], (LinearLayout) v[1],
                (LinearLayout) v[2], (LinearLayout) v[3], (LinearLayout) v[4], (ConstraintLayout) v[5],
                (ComicReadRecyclerView) v[6], (EditText) v[7], (FrameLayout) v[8], (ImageView) v[9],
                (ImageView) v[10], (ImageView) v[11], (ImageView) v[12], (ImageView) v[13], (ImageView) v[14],
                (ImageView) v[15], (ImageView) v[16], (ImageView) v[17], (CardView) v[18], (FrameLayout) v[19],
                (LinearLayout) v[20], (ImageView) v[21], (RelativeLayout) v[22], (SeekBar) v[23],
                (SeekBar) v[24], (SpringLayout) v[25], (LinearLayout) v[26], (FrameLayout) v[27],
                (ImageView) v[28], (TextView) v[29], (TextView) v[30], (TextView) v[31], (TextView) v[32],
                v[33], v[34]);
    }

}
