package app.ui.adapter;

import android.content.Context;

import app.base.ui.BaseMultiTypeAdapter;
import u1913.u1f75.u2161.u1c4f;

/**
 * Adds nothing to BaseMultiTypeAdapter apart from the context check.
 */
public final class ComicTagView extends BaseMultiTypeAdapter {
    public ComicTagView(Context context) {
        super(context, null, 2);
        u1c4f.ᦏ(context, "context");
    }
}
