/*
 * Keeps typed references to three ImageViews and two TextViews of a layout rooted in a
 * ConstraintLayout; the constructor is the only way to build one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidelineBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        // Returns the rootView given to the constructor.
        return GuidelineBinding.this.rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Each field gets the argument of the same name, whatever its position: imageView1 is the
     * third argument, after rootView and backgroundView, and imageView2 the fifth, after the
     * Guideline, so a caller must follow this exact parameter order.
     */
    public GuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView, @NonNull ImageView imageView1, @NonNull Guideline guideline, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull View dividerView) {
        this.rootLayout = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

}
