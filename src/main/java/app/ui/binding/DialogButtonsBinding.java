/*
 * Inflates a dialog-button layout with no parent and binds its confirm and cancel buttons and its
 * message text. inflate looks up four ids in a fixed order and either returns a binding wrapping
 * the inflated FrameLayout or throws naming the first id it could not find. The constructor alone
 * can also build the binding from views a caller already holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView messageText;

    public DialogButtonsBinding(@NonNull FrameLayout root, @NonNull Button confirmButton,
        @NonNull Button cancelButton, @NonNull LinearLayout spareLayout, @NonNull TextView messageText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Passing a null parent with attachToRoot false means the inflated root is not added to any
     * container and gets no layout params from one; the caller must attach getRoot itself.
     */
    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131427423, null, false);
        // Tracks the id of the current lookup so the code after the labeled block can report which
        // view was missing.
        int id;
        missingId: {
            id = 2131230810;
            Button confirmButton = view.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131230809;
            Button cancelButton = view.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131231514;
            // This lookup gates success like the others: a layout without a LinearLayout at this
            // id makes inflate throw even though no field is built from it.
            LinearLayout spareLayout = view.findViewById(id);
            if (spareLayout == null) {
                break missingId;
            }

            id = 2131231856;
            TextView messageText = view.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // The root cast runs only after all four lookups pass; if the layout's top view is not
            // a FrameLayout, a ClassCastException is thrown here instead.
            return new DialogButtonsBinding((FrameLayout) view, confirmButton, cancelButton,
                spareLayout, messageText);
        }
        // Converts the failing numeric id to its resource name so the NullPointerException message
        // identifies the view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
