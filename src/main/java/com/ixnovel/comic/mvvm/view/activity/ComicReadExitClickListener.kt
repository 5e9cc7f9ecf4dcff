/*
 * Closes the reading screen from an exit dialog. Both modes report the click, dismiss the given
 * dialog and finish ComicReadActivityV2. Mode 0 first passes the comic id to
 * followViewModel.onSecondString, but only when that id is not null, and any other mode throws
 * NullPointerException.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.view.View
import app.analytics.ClickReporter
import app.ui.dialog.DialogBuilder

class ComicReadExitClickListener(
    private val mode: Int,
    private val activity: Any,
    private val dialog: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                ClickReporter.reportViewClick(view)
                val readActivity = activity as ComicReadActivityV2
                val comicId = readActivity.comicId
                if (comicId != null) {
                    readActivity.followViewModel.onSecondString(comicId)
                }
                // The dialog argument must be a DialogBuilder, or this cast throws before the
                // activity is finished.
                val readDialog =
                    dialog as DialogBuilder
                readDialog.dismiss()
                (activity as ComicReadActivityV2).finish()
                return
            }

            1 -> {
                ClickReporter.reportViewClick(view)
                val readDialog =
                    dialog as DialogBuilder
                readDialog.dismiss()
                (activity as ComicReadActivityV2).finish()
                return
            }

            else -> throw NullPointerException()
        }
    }


}
