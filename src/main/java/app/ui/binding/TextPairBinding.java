/*
 * Keeps two TextViews, the first of which also serves as the root returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        // Returns textView1 itself; there is no separate root field.
        return TextPairBinding.this.textView1;
    }

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    public TextPairBinding(@NonNull TextView textView1, @NonNull TextView textView2) {
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

}
