/*
 * Inflates a search screen and keeps typed references to its views: the search input with its
 * icons, history, hot and like sections, three lists, a SpringLayout, a TagView, a
 * NestedScrollView and a cancel text. inflate builds the view tree without a parent, finds each
 * view by ID and passes the views in constructor order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

public final class RecyclerPageBinding2 implements ViewBinding {
    /**
     * Inflates activity_search: the search bar, the history and hot lists, the result list and
     * the empty view with its "you may like" grid.
     */
    public static RecyclerPageBinding2 inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the tree stays detached, so the caller must
        // attach getRoot(), and the root's layout_ attributes yield no LayoutParams because there
        // is no parent to build them.
        View view = inflater.inflate(R.layout.activity_search, null, false);
        // findViewById is generic, so each result takes the type of the parameter at its position;
        // the root cast and these implicit casts throw ClassCastException on a class mismatch. IDs
        // must stay in parameter order: R.id.iv_search fills imageView1, R.id.iv_history_delete
        // imageView2, and R.id.iv_search_clear imageView3.
        return new RecyclerPageBinding2((LinearLayout) view, view.findViewById(R.id.et_search), view.findViewById(R.id.fl),
                view.findViewById(R.id.iv_search), view.findViewById(R.id.iv_history_delete), view.findViewById(R.id.iv_search_clear),
                view.findViewById(R.id.ll), view.findViewById(R.id.ll_history), view.findViewById(R.id.ll_hot),
                view.findViewById(R.id.ll_like), view.findViewById(R.id.nsv_null), view.findViewById(R.id.rv),
                view.findViewById(R.id.rv_hot), view.findViewById(R.id.rv_like), view.findViewById(R.id.sl),
                view.findViewById(R.id.tag_view), view.findViewById(R.id.tv_search_cancel));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root LinearLayout that inflate created.
        return RecyclerPageBinding2.this.rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FrameLayout fl;

    /**
     * Holds the view found by R.id.iv_history_delete.
     */
    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivSearchClear;

    /**
     * Holds R.id.ll; llHistory, llHot and llLike follow as ll_history, ll_hot and ll_like.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llHot;

    @NonNull
    public final LinearLayout llLike;

    /**
     * Found by R.id.nsv_null.
     */
    @NonNull
    public final NestedScrollView nsvNull;

    /**
     * Found by R.id.rv and typed as SpaceRecyclerView; rvHot and rvLike are plain RecyclerViews
     * from R.id.rv_hot and R.id.rv_like.
     */
    @NonNull
    public final SpaceRecyclerView rv;

    @NonNull
    public final RecyclerView rvHot;

    @NonNull
    public final RecyclerView rvLike;

    /**
     * Found by R.id.sl.
     */
    @NonNull
    public final SpringLayout sl;

    @NonNull
    public final TagView tagView;

    /**
     * Holds R.id.tv_search_cancel.
     */
    @NonNull
    public final TextView textView;

    /**
     * Takes 17 views: the root, then sixteen in the order inflate passes them.
     */
    public RecyclerPageBinding2(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull NestedScrollView nestedScrollView, @NonNull SpaceRecyclerView spaceRecyclerView, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull SpringLayout springLayout, @NonNull TagView tagView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.etSearch = editText;
        this.fl = frameLayout;
        // The first image view parameter is not kept.
        this.imageView2 = imageView2;
        // Each field takes the next image argument: ivSearchClear holds the argument named
        // imageView3.
        this.ivSearchClear = imageView3;
        this.ll = linearLayout1;
        this.llHistory = linearLayout2;
        this.llHot = linearLayout3;
        this.llLike = linearLayout4;
        this.nsvNull = nestedScrollView;
        this.rv = spaceRecyclerView;
        this.rvHot = recyclerView1;
        this.rvLike = recyclerView2;
        this.sl = springLayout;
        this.tagView = tagView;
        this.textView = textView;
    }

}
