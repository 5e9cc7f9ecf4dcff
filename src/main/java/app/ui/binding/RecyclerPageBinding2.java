package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

/**
 * Binding for a page rooted in a LinearLayout. It combines an EditText, a TagView, a
 * NestedScrollView, a SpaceRecyclerView, two plain RecyclerViews and a SpringLayout.
 */
public final class RecyclerPageBinding2 implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return RecyclerPageBinding2.this.rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final SpaceRecyclerView spaceRecyclerView;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView textView;

    /**
     * The constructor takes 17 views in a fixed order. Same-typed arguments such as the four
     * LinearLayouts or two RecyclerViews are matched only by position.
     */
    public RecyclerPageBinding2(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull NestedScrollView nestedScrollView, @NonNull SpaceRecyclerView spaceRecyclerView, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull SpringLayout springLayout, @NonNull TagView tagView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.editText = editText;
        this.frameLayout = frameLayout;
        // The first image view parameter is not kept.
        this.imageView1 = imageView2;
        // Each field takes the next image argument. For example, imageView2 holds the argument
        // named imageView3.
        this.imageView2 = imageView3;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.nestedScrollView = nestedScrollView;
        this.spaceRecyclerView = spaceRecyclerView;
        this.recyclerView1 = recyclerView1;
        // recyclerView1 and recyclerView2 are plain RecyclerViews, kept apart from the
        // SpaceRecyclerView field.
        this.recyclerView2 = recyclerView2;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.textView = textView;
    }

}
