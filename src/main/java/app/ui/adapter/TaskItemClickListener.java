/*
 * Forwards clicks on a TaskAdapter row. It reports the click, then hands the view, row binding,
 * task item and bound position to the adapter's listener if one is set.
 */
package app.ui.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.model.bean.Task;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.ItemTitleBinding3;

/**
 * 任务列表点击事件
 */
public final class TaskItemClickListener implements View.OnClickListener {
    public final TaskAdapter adapter;
    /**
     * 任务项
     */
    public final ItemTitleBinding3 item;
    /**
     * 对应的任务数据实体
     */
    public final Task.Item data;
    /**
     * 项的索引
     */
    public final int position;

    public TaskItemClickListener(TaskAdapter adapter, ItemTitleBinding3 item, Task.Item data, int position) {
        this.adapter = adapter;
        this.item = item;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickReporter.reportViewClick(v);
        // The listener is fetched at click time rather than at construction, so one attached after
        // binding is still used.
        BaseAdapter.OnItemClickListener<ViewBinding, Task.Item> listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(v, this.item, this.data, this.position);
        }
    }
}
