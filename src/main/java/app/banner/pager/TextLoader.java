/*
 * Contract for filling a TextView from any path object, given the page position.
 */
package app.banner.pager;

import android.content.Context;
import android.widget.TextView;

public interface TextLoader {
    void loadText(Context context, Object path, TextView textView, int pos);
}
