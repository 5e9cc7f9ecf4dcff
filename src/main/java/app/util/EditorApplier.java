/*
 * Saves SharedPreferences edits. Editor.apply is looked up once by reflection; applyEditor calls
 * it when found, and falls back to the blocking commit if the lookup failed or the call throws.
 */
package app.util;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class EditorApplier {
	public static final Method applyMethod;

	static {
		Method method = null;
		try {
			method = SharedPreferences.Editor.class.getMethod("apply");
		} catch(Exception _e) {
			_e.printStackTrace();
			method = null;
		}

		applyMethod = method;
	}

	public static void applyEditor(SharedPreferences.Editor editor) {
		try {
			if(applyMethod != null) {
				applyMethod.invoke(editor);
				return;
			}
		} catch(Exception _e) {
			_e.printStackTrace();
		}
		editor.commit();
	}

}
