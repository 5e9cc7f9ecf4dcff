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

import com.ixnovel.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Binding for a reader screen rooted in a FrameLayout. It holds a ComicReadRecyclerView, an
 * EditText, two SeekBars, a SpringLayout, a CardView, a RelativeLayout and several LinearLayout
 * and FrameLayout containers.
 */
public final class ReaderBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return ReaderBinding.this.rootFrame;
    }

    @NonNull
    public final FrameLayout rootFrame;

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

    @NonNull
    public final ImageView imageView1;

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

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final SeekBar seekBar1;

    @NonNull
    public final SeekBar seekBar2;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final FrameLayout frameLayout3;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final View spacerView;

    @NonNull
    public final View view2;

    /**
     * The constructor takes 36 views in a fixed order. Many share a type, so a swapped pair of
     * arguments compiles but binds the wrong view. Callers must follow the parameter order
     * exactly.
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
        // From here each imageViewN field takes parameter imageView(N+2). For example, imageView2
        // gets imageView4 and imageView7 gets imageView9.
        this.imageView2 = imageView4;
        this.imageView3 = imageView5;
        this.imageView4 = imageView6;
        this.imageView5 = imageView7;
        this.imageView6 = imageView8;
        this.imageView7 = imageView9;
        this.cardView = cardView;
        this.frameLayout2 = frameLayout2;
        this.linearLayout6 = linearLayout6;
        // Unlike imageView1 to imageView7, imageView10 and imageView11 keep the number of their
        // parameter.
        this.imageView10 = imageView10;
        this.relativeLayout = relativeLayout;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.springLayout = springLayout;
        this.frameLayout3 = frameLayout3;
        this.imageView11 = imageView11;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        // spacerView and view2 are typed only as View, so callers get no widget-specific methods
        // from them.
        this.spacerView = spacerView;
        this.view2 = view2;
    }

}
