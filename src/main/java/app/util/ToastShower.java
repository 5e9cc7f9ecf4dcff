/*
 * A Runnable that shows the message as a toast, so display can be posted to a thread with a
 * Looper.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastShower implements Runnable {
	public final Context context;
	public final String message;

	public ToastShower(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this.context, this.message, 0).show();
	}
}
