/*
 * Inflates a text overlay layout and binds its FrameLayout root, an inner content frame and a
 * message text. inflate looks up two ids in order and either returns the binding or throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView messageText;

    public TextOverlayBinding(@NonNull FrameLayout root, @NonNull FrameLayout contentFrame,
        @NonNull TextView messageText) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and has
     * no container layout params.
     */
    @NonNull
    public static TextOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131427668, null, false);
        int id;
        missingId: {
            id = 2131231514;
            FrameLayout contentFrame = view.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            // This id is taken from the imported R class of another package rather than written as
            // a literal; it must resolve to a view inside this inflated layout.
            id = R.id.text;
            TextView messageText = view.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed; a non-FrameLayout top view
            // throws ClassCastException here.
            return new TextOverlayBinding((FrameLayout) view, contentFrame, messageText);
        }
        // Reached only through a break; getResourceName converts the failed id to its resource
        // name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
