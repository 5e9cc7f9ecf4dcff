/*
 * Holds a log tag made of this class's simple name followed by "#"; TAG equals PREFIX.
 */
package app.stats.core;

import java.util.ArrayList;

public final class LogTags {

    static {
        new ArrayList<String>();
    }

    public static final String PREFIX = LogTags.class.getSimpleName() + "#";
    public static final String TAG = PREFIX;

}
