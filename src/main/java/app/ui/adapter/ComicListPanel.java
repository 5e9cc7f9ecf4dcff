/*
 * A multi-type adapter whose only addition is a constructor taking a context.
 */
package app.ui.adapter;

import android.content.Context;

import app.base.ui.BaseMultiTypeAdapter;

public final class ComicListPanel extends BaseMultiTypeAdapter {
    public ComicListPanel(Context context) {
        super(context, null, 2);
    }
}
