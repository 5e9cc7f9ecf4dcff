/*
 * Counts visible activities that the filter does not reject, so the app can tell when it moves to
 * the background. A start raises activeCount and a stop lowers it, while configChangeCount pairs
 * each stop caused by a configuration change with the next start. When a real stop brings
 * activeCount to zero or below, every non-null listener is treated as a Holder, and a ReportTask
 * is queued on its manager's executor if DeviceUtils.isAvailable returns false for its context.
 * getListeners gives both callbacks a snapshot of the listener list.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.login.carrier.Holder;
import app.login.carrier.ReportTask;

/**
 * Registered as lifecycle callbacks, so every method runs on the thread that dispatches activity
 * lifecycle events.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
	public interface TrackerListener {
	}

	public interface ActivityFilter {
		boolean isIgnored(Activity ativity);
	}

	public static ActivityTracker instance;
	public final List<TrackerListener> listeners;
	public final ActivityFilter filter;
	/**
	 * Visible activities not rejected by the filter; only real stops reduce it.
	 */
	public int activeCount;
	/**
	 * Goes to -1 when an activity stops for a configuration change, and returns to 0 on the next
	 * start. For example, a rotation stops the activity (configChangeCount -1) and then starts the
	 * new one (back to 0), so activeCount never reaches zero during the rotation.
	 */
	public int configChangeCount;

	public ActivityTracker(ActivityFilter filter) {
		this.listeners = new ArrayList<TrackerListener>();
		this.activeCount = 0;
		this.configChangeCount = 0;
		this.filter = filter;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activity.getComponentName().getClassName();
		int ignored = Defaults.defaultValue;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activity.getComponentName().getClassName();
		int ignored = Defaults.defaultValue;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		activity.getComponentName().getClassName();
		int ignored = Defaults.defaultValue;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		activity.getComponentName().getClassName();
		int ignored = Defaults.defaultValue;
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		activity.getComponentName().getClassName();
		int ignored = Defaults.defaultValue;
	}

	@Override
	public void onActivityStarted(Activity activity) {
		try {
			activity.getComponentName().getClassName();
			int ignored = Defaults.defaultValue;
			// A null filter counts every activity.
			if((this.filter == null) || (!this.filter.isIgnored(activity))) {
				if(this.activeCount <= 0) {
					TrackerListener[] listeners = getListeners();
					if(listeners != null) {
						for(TrackerListener l: listeners) {
							if(l != null) {
							}
						}
					}
				}

				// A negative value means this start comes from an activity recreated after a
				// configuration change, so it pays back that debt instead of counting as a new
				// visible activity.
				if(this.configChangeCount < 0) {
					this.configChangeCount += 1;
				} else {
					this.activeCount++;
				}
			}
		} catch(Exception _e) {
			_e.printStackTrace();
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		try {
			activity.getComponentName().getClassName();
			int ignored = Defaults.defaultValue;
			if((this.filter != null) && (this.filter.isIgnored(activity))) {
				return;
			}

			// A stop caused by rotation or another configuration change is recorded separately, so
			// it cannot count as leaving for the background.
			if(activity.isChangingConfigurations()) {
				this.configChangeCount -= 1;
			} else {
				this.activeCount -= 1;
				// The check uses <= 0, so it also fires if stops ever outnumber counted starts.
				if(this.activeCount <= 0) {
					TrackerListener[] listeners = getListeners();
					if(listeners != null) {
						int length = listeners.length;
						int i = 0;

						while(i < length) {
							TrackerListener l = listeners[i];
							if(l != null) {
								// Every listener must be a Holder, or the cast throws
								// ClassCastException; the inner catch handles that, and the loop
								// moves on to the next listener.
								Holder x = (Holder)l;
								try {
									if(!DeviceUtils.isAvailable(x.manager.context)) {
										x.manager.executor.execute(new ReportTask(x));
									}
								} catch(Exception _e) {
									_e.printStackTrace();
								}
							}

							i++;
						}
					}
				}
			}
		} catch(Exception _e) {
			_e.printStackTrace();
		}
	}

	/**
	 * Copies the list while holding its lock, so callers can loop over the copy while other
	 * threads change the list. Returns null, not an empty array, when nothing is registered.
	 */
	public final TrackerListener[] getListeners() {
		synchronized(this.listeners) {
			if(this.listeners.size() > 0) {
				TrackerListener[] listeners = new TrackerListener[this.listeners.size()];
				this.listeners.toArray(listeners);
				return listeners;
			}

			return null;
		}
	}
}
