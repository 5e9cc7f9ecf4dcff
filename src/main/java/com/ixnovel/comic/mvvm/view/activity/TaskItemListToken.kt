/*
 * Captures the type List<Task.Item> so Gson can parse JSON arrays of task items.
 */
package com.ixnovel.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.ixnovel.comic.mvvm.model.bean.Task

internal class TaskItemListToken : TypeToken<List<Task.Item>>() {}
