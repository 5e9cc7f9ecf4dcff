package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

/**
 * The share sheet (ShareDialog, layout dialog_share): the row of share targets.
 */
public final class DialogShareBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rv;

    public DialogShareBinding(FrameLayout root, RecyclerView rv) {
        this.root = root;
        this.rv = rv;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_share, null, false);
        return new DialogShareBinding((FrameLayout) view, (RecyclerView) view.findViewById(R.id.rv));
    }
}
