/*
 * Binds a ConstraintLayout screen with one text input, an icon, a frame container and two text
 * views. inflate builds it without a parent, looks up each child once by id and returns the
 * binding, whose root the caller attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

public final class SearchBarBinding3 implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView hint;
    public final EditText input;
    public final TextView label;
    public final ImageView icon;
    public final FrameLayout container;

    /**
     * hint comes before label, and both are TextView, so reversing them compiles and swaps which
     * view each field holds.
     */
    public SearchBarBinding3(ConstraintLayout root, EditText input, FrameLayout container, ImageView icon, TextView hint, TextView label) {
        this.root = root;
        this.hint = hint;
        this.input = input;
        this.label = label;
        this.icon = icon;
        this.container = container;
    }
    /**
     * The cancel-account screen (activity_safe_cancel): input is the confirmation text, hint the
     * cancel button, label the user's name, icon the back button.
     */
    public static SearchBarBinding3 inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_safe_cancel, null, false);
        // The lookups are unchecked: a missing id leaves its field null, and a wrong view type
        // fails with a ClassCastException here.
        return new SearchBarBinding3((ConstraintLayout) root, root.findViewById(R.id.etContent), root.findViewById(R.id.fl),
                root.findViewById(R.id.iconLeft), root.findViewById(R.id.cancel), root.findViewById(R.id.label));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
