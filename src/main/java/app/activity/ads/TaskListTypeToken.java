/*
 * Gson type token describing a list of Task.Item, for reading such lists from JSON.
 */
package app.activity.ads;

import com.google.gson.reflect.TypeToken;
import com.ixnovel.comic.mvvm.model.bean.Task;

import java.util.List;

public final class TaskListTypeToken extends TypeToken<List<? extends Task.Item>> {
}
