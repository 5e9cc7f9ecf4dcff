/*
 * Runs a task on a schedule with retry backoff. runIfDue asks computeNextTime for the due time and
 * returns it when it is in the future; otherwise it runs execute, records the run time and a
 * success or failure count, and returns the next due time. When canRun is true, computeNextTime
 * refreshes connection state and defers by 5 seconds on network types 1 and 2. Subclasses supply
 * the work, the name, the run check and the intervals.
 */
package app.stats.core;

import com.alipay.sdk.app.PayResultActivity;

import app.stats.net.state.ConnectionState;
import common.util.network.NetworkMonitor;
import app.util.Defaults;

import java.util.Objects;

public abstract class BackoffTask {

    public final EventQueue queue;
    /**
     * Consecutive failures; reset to 0 by a success.
     */
    public int failureCount;
    public long lastRunTime;
    public boolean stop;

    /**
     * volatile, so a set made from another thread is seen by the thread that computes the
     * schedule.
     */
    public volatile boolean immediate;

    public BackoffTask(EventQueue queue) {
        this.queue = queue;
    }

    public final long runIfDue() {
        long nextRetryTime = computeNextTime();

        // Not due yet: the caller gets the time to wait for, and nothing runs.
        if (nextRetryTime > System.currentTimeMillis()) {
            return nextRetryTime;
        }

        boolean succ = false;
        try {
            // A thrown exception counts as a failure, just like returning false.
            succ = execute();
        } catch (Exception e) {
            succ = false;
            int level = Defaults.defaultValue;
        } finally {
            // 无论成功失败 这里都需要执行 统计信息记录
            lastRunTime = System.currentTimeMillis();
            if (succ) {
                // reset failure count
                failureCount = 0;
            } else {
                failureCount++;
            }
            getName();
            int level = Defaults.defaultValue;
        }

        return computeNextTime();
    }

    public final long computeNextTime() {
        long intervalMillis = 0;

        if (canRun()) {
            Objects.requireNonNull(queue);
            ConnectionState.refresh(null);
            ConnectionState.update(null);
            int networkType = ConnectionState.type;
            NetworkMonitor.report(networkType);

            // network types 1 and 2 postpone the run by 5 seconds
            if (networkType == 1 || networkType == 2) {
                int level = Defaults.defaultValue;

                return System.currentTimeMillis() + 5000;
            }
        }

        // One-shot: lastRunTime 0 and interval 0 make the result 0, so the task is due at once;
        // the flag is cleared, so only this computation is affected.
        if (immediate) {
            // 立即执行
            lastRunTime = 0;
            immediate = false;
        } else if (failureCount > 0) {
            // 当前重试的间隔
            long[] backoffIntervals = getBackoffIntervals();
            // Indexes wrap around. Example: intervals {1000, 5000, 30000} with failureCount 4 give
            // index 3 % 3 = 0, which is 1000 ms. An empty array throws ArithmeticException.
            intervalMillis = backoffIntervals[(failureCount - 1) % backoffIntervals.length];
        } else {
            // 普通发送间隔
            intervalMillis = getBaseInterval();
        }

        return lastRunTime + intervalMillis;
    }

    /**
     * Unchecked cast to the caller's subtype, so calls can be chained.
     */
    public <T extends BackoffTask> T setImmediately() {
        PayResultActivity.PayUtils.newStringBuilder("setImmediately, ").append(getName()).toString();
        int level = Defaults.defaultValue;

        immediate = true;

        return (T) this;
    }

    public void setStop(final boolean stop) {
        this.stop = stop;
    }

    public boolean getStop() {
        return stop;
    }

    public abstract boolean execute();

    public abstract String getName();

    public abstract boolean canRun();

    public abstract long[] getBackoffIntervals();

    public abstract long getBaseInterval();

}
