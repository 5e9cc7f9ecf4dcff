/*
 * Drives a RecyclerView from a list of BaseBinder items, each supplying its own layout id as the
 * view type. onCreateViewHolder inflates that layout into a BaseViewHolder, and onBindViewHolder
 * gives the binder the context, a new binding over the item view and the holder, then calls
 * initView. List changes go through setItems, addItem and addItems, each paired with a matching
 * notify call.
 */
package app.base.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseMultiTypeAdapter(
    var context: Context,
    var lists: MutableList<BaseBinder<*, *>> = mutableListOf<BaseBinder<*, *>>()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The form Java subclasses call: with bit 2 of mask set a new empty list is used, as in
     * BaseAdapter.
     */
    constructor(context: Context, lists: MutableList<BaseBinder<*, *>>?, mask: Int) :
            this(context, if (mask and 2 != 0 || lists == null) mutableListOf<BaseBinder<*, *>>() else lists)

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun getItemViewType(position: Int): Int {

        // The layout resource id doubles as the view type, so onCreateViewHolder receives it and
        // can inflate it directly, and binders sharing a layout share recycled holders.
        return lists[position].getLayoutId()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        //获取到BaseBinder 并设置上下文和数据源
        val binder: BaseBinder<ViewBinding, BaseBinder<*, *>> =
            (lists[holder.adapterPosition] as BaseBinder<ViewBinding, BaseBinder<*, *>>).apply {
                context = this@BaseMultiTypeAdapter.context
            }


        holder.itemView.let {
            // A new binding is created over the recycled item view on every bind.
            binder.binding = binder.createBinding(
                it
            )
        }
        binder.holder = holder
        // initView runs last, after the context, binding and holder are all set.
        binder.initView()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(viewType, parent, false)
        return BaseViewHolder(inflate)
    }


    fun setItems(lists: List<BaseBinder<*, *>>) {
        this.lists.clear()
        this.lists.addAll(lists)
        notifyDataSetChanged()
    }

    //新增一个条目
    fun addItem(data: BaseBinder<*, *>) {
        lists.add(data)
        // After add, itemCount already includes the new item, so itemCount - 1 is its index; e.g.
        // 3 items become 4 and index 3 is reported.
        notifyItemInserted(itemCount - 1)
    }

    //新增一个列表
    fun addItems(itemList: List<BaseBinder<*, *>>) {
        // An empty list falls back to setItems, which refreshes the whole data set instead of
        // reporting a range insert.
        if (lists.size == 0) {
            setItems(itemList)
        } else {
            val preCount = lists.size
            lists.addAll(itemList)
            // The range starts at the old size; e.g. 5 existing items plus 3 new ones reports
            // positions 5 to 7.
            notifyItemRangeInserted(preCount, itemList.size)
        }
    }


}
