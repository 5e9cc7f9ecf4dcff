/*
 * Opens ComicDetailsActivity when a Comic list item is tapped, passing only the comic's id as the
 * string extra "id"; the view, binding and position are ignored.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.base.ui.BaseAdapter
import app.util2.ActivityStack
import app.ui.binding.ListItemBinding2
import com.ixnovel.comic.mvvm.model.bean.Comic

internal class ComicDetailsItemClickListener : BaseAdapter.OnItemClickListener<ListItemBinding2, Comic> {
    override fun onItemClick(view: View?, binding: ListItemBinding2, data: Comic, position: Int) {
        val bundle = Bundle()
        bundle.putString("id", data.id)
        ActivityStack.startActivityWithExtras(ComicDetailsActivity::class.java, bundle)
    }

}
