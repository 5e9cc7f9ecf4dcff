/*
 * A lazily created singleton that looks up resources by name in the application context's package.
 * getId resolves ids and inflateLayout resolves layouts, returning 0 or null when the name is not
 * found.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

/**
 * "R.java" utility.
 */
public class ResourceHelper {
	public static volatile ResourceHelper instance;

	public Context context = null;
	public Resources resources;
	public LayoutInflater inflater;

	/**
	 * If construction throws, instance stays null and null is returned, so the next call tries
	 * again.
	 */
	public static ResourceHelper getInstance(Context c) {
		if(instance == null) {
			try {
				instance = new ResourceHelper(c);
			} catch(Exception e) {
				e.printStackTrace();
				e.toString();
				int ignored = Defaults.defaultValue;
			}
		}

		return instance;
	}

	/**
	 * A null context leaves this.context null, so the next line throws NullPointerException, which
	 * getInstance catches.
	 */
	public ResourceHelper(Context c) {
		if(c != null) {
			this.context = c.getApplicationContext();
		}

		resources = this.context.getResources();
		inflater = LayoutInflater.from(this.context);
	}

	public int getId(String name) {
		if(this.resources != null) {
			return this.resources.getIdentifier(name, "id", this.context.getPackageName());
		}

		return 0;
	}

	public View inflateLayout(String layoutName) {
		if(this.resources == null) {
			return null;
		}

		int layoutId = this.resources.getIdentifier(layoutName, "layout", this.context.getPackageName());
		// getIdentifier returns 0 for an unknown name. The layout is inflated without a parent.
		return ((this.inflater != null) && (layoutId != 0))?this.inflater.inflate(layoutId, null):null;
	}
}
