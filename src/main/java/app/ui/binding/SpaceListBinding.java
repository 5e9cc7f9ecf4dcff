/*
 * Inflates a list screen and keeps typed references to its LinearLayout root, a FrameLayout, a
 * back ImageView, a SpaceRecyclerView, a SpringLayout and a title TextView. inflate is the
 * factory: it builds the view tree without a parent and hands each view found by ID straight to
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpaceListBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout root that inflate created.
        return SpaceListBinding.this.rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SpaceRecyclerView spaceRecyclerView;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView textView;

    /**
     * Arguments are stored unchanged, each in the field of the same position.
     */
    public SpaceListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull SpaceRecyclerView spaceRecyclerView, @NonNull SpringLayout springLayout, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.spaceRecyclerView = spaceRecyclerView;
        this.springLayout = springLayout;
        this.textView = textView;
    }

    /**
     * Inflates activity_recommend_list: a title bar (back, title) over a pull-to-refresh list.
     */
    public static SpaceListBinding inflate(LayoutInflater inflater) {
        // Null parent with attachToRoot false: the tree stays detached, so the caller attaches
        // getRoot(), and the root gets no LayoutParams from a parent.
        View view = inflater.inflate(R.layout.activity_recommend_list, null, false);
        // findViewById is generic, so each result is cast to the parameter type at its position,
        // e.g. R.id.rv to SpaceRecyclerView and R.id.spring_layout to SpringLayout; a class
        // mismatch throws ClassCastException.
        return new SpaceListBinding((LinearLayout) view, view.findViewById(R.id.fl), view.findViewById(R.id.iv_back),
                view.findViewById(R.id.rv), view.findViewById(R.id.spring_layout), view.findViewById(R.id.tv_title));
    }

}
