/*
 * Adapter that adds nothing beyond BaseMultiTypeAdapter apart from requiring a non-null Context.
 */
package app.ui.adapter;

import android.content.Context;

import app.base.ui.BaseMultiTypeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ComicTagView extends BaseMultiTypeAdapter {
    public ComicTagView(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
