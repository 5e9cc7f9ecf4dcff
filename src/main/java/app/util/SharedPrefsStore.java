package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore {
	public static volatile SharedPrefsStore instance;

	public static SharedPreferences preferences;
	public static SharedPreferences.Editor editor;

	/**
	 * Only the first call's context is used; later callers share the same preferences and editor.
	 */
	public static SharedPrefsStore getInstance(Context c) {
		if(instance == null) {
			synchronized(SharedPrefsStore.class) {
				if(instance == null) {
					preferences = c.getSharedPreferences("shanyan_share_data", Context.MODE_PRIVATE);
					editor = preferences.edit();
					// Set last, so a caller that sees the instance without the lock also sees both.
					instance = new SharedPrefsStore();
				}
			}
		}

		return instance;
	}
}
