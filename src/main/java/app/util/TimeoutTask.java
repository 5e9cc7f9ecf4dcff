/*
 * A TimerTask that reports a timeout through AuthReporter2 when it fires, using code 1023 and
 * fixed timeout labels. It passes on taskName, code, timeoutMillis and retryMillis unchanged.
 */
package app.util;

import android.os.SystemClock;

import java.util.TimerTask;

import app.login.carrier.AuthReporter2;
import app.stats.core.AppSettings;

public final class TimeoutTask extends TimerTask {
	public final String taskName;
	public final int code;
	public final long startTime;
	public final long timeoutMillis;
	public final long retryMillis;

	public TimeoutTask(String taskName, int code, long startTime, long timeoutMillis, long retryMillis) {
		this.taskName = taskName;
		this.code = code;
		this.startTime = startTime;
		this.timeoutMillis = timeoutMillis;
		this.retryMillis = retryMillis;
	}

	@Override
	public void run() {
		// Elapsed time is SystemClock.uptimeMillis() minus startTime, so startTime must come from
		// the same clock.
		AuthReporter2.getInstance().report(1023, this.taskName, AppSettings.format(1023, "超时", "超时"), this.code, "1023", "定时器超时", SystemClock.uptimeMillis() - this.startTime, this.timeoutMillis, this.retryMillis, false);
	}
}
