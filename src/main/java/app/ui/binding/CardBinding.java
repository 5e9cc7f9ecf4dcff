/*
 * Exposes a single CardView as the whole binding and its root, with no child views or factory of
 * its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    public final CardView root;

    public CardBinding(CardView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
