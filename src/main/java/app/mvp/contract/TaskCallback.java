/*
 * Receiver for a Bean of Task, a Bean of Integer through onTaskCount, and errors.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.Task;
import com.melvitix.tools.bean.Bean;

public interface TaskCallback {
    void onTask(Bean<Task> result);

    void onTaskCount(Bean<Integer> result);

    void onError(Throwable throwable);
}
