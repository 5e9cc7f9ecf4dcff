/*
 * Holds typed references for a search bar under a ConstraintLayout root: two inputs, a clear frame
 * and icon, a search icon, and hint, result and count texts. Callers pass every view ready-made,
 * and the constructor stores them in final fields without checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final EditText filterInput;
    @NonNull
    public final FrameLayout clearFrame;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView countText;

    /**
     * The second ConstraintLayout argument comes before the inputs and is not a field, so each
     * later view must still be passed in this exact slot. The two EditTexts and the three trailing
     * TextViews can be swapped without a compile error.
     */
    public SearchBarBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout spareLayout,
        @NonNull EditText searchInput, @NonNull EditText filterInput,
        @NonNull FrameLayout clearFrame, @NonNull ImageView searchIcon,
        @NonNull ImageView clearImage, @NonNull TextView hintText, @NonNull TextView resultText,
        @NonNull TextView countText) {
        this.root = root;
        this.searchInput = searchInput;
        this.filterInput = filterInput;
        this.clearFrame = clearFrame;
        this.searchIcon = searchIcon;
        this.clearImage = clearImage;
        this.hintText = hintText;
        this.resultText = resultText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
