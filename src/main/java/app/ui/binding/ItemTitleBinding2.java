/*
 * Binds a LinearLayout row with an icon and a title, and checks both when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final LinearLayout layout;
    public final ImageView icon;

    public ItemTitleBinding2(LinearLayout root, ImageView icon, LinearLayout layout, TextView title) {
        this.root = root;
        this.title = title;
        this.layout = layout;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }
    /**
     * Each required child is checked before use. A missing one throws a NullPointerException whose
     * message resolves the numeric id to its resource name. The root cast comes after the icon
     * check.
     */
    public static ItemTitleBinding2 bind(View root) {
        ImageView icon = root.findViewById(2131231021);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131231021));
        }
        LinearLayout root2 = (LinearLayout) root;
        TextView title = root.findViewById(2131231833);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131231833));
        }
        // root2 is passed as both root and layout, so those two fields are the same LinearLayout.
        ItemTitleBinding2 binding = new ItemTitleBinding2(root2, icon, root2, title);
        return binding;
    }
}
