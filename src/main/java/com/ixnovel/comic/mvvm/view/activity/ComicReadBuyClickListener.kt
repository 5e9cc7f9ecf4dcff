/*
 * Handles clicks on the reading screen's purchase and unlock controls, choosing what to do from
 * the mode given at construction. Every branch casts the held object to ComicReadActivityV2 and
 * reads or writes its fields (buyDialog, buyBinding, autoBuyEnabled, autoBuyPending, readerDialog
 * and the animator sets), so the activity owns all state and this class only acts on it. Mode 1
 * closes the buy dialog and opens one of two unlock dialogs, wiring their buttons to
 * ComicReadClickListener instances by mode number. Mode 3 opens VipActivityV3 with the current
 * comic id, and any mode other than 0 to 3 throws NullPointerException.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import app.activity.ads.ComicReadCancelListener
import app.activity.bridge.ScaleAnimatorFactory
import app.activity.bridge.StringDecoder
import app.analytics.ClickReporter
import app.ui.binding.DialogUnlockChapter2Binding
import app.ui.binding.DialogUnlockChapterBinding
import app.ui.dialog.DialogBuilder
import app.util2.ActivityStack
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import unnamed.ComicReadClickListener

/**
 * Passing an object that is not a ComicReadActivityV2 fails with ClassCastException at the first
 * cast in whichever branch runs.
 */
class ComicReadBuyClickListener(
    private val mode: Int,
    private val activity: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                ClickReporter.reportViewClick(view)
                val buyDialog = (activity as ComicReadActivityV2).buyDialog
                // The !! throws if the activity has no buy dialog; mode 0 only closes it.
                buyDialog!!.dismiss()
            }

            1 -> {
                ClickReporter.reportViewClick(view)
                val buyDialog =
                    (activity as ComicReadActivityV2).buyDialog
                buyDialog!!.dismiss()

                // The count of remaining free unlocks comes from the "unLockTimes" preferences
                // file. A missing key or any exception while reading gives 50, so with no stored
                // value the first layout is used.
                val physicalUnlockTimes = try {
                    val sp =
                        activity.getSharedPreferences("unLockTimes", Context.MODE_PRIVATE)
                    sp.getInt("unLockTimes", 50)
                } catch (e: Exception) {
                    e.printStackTrace()
                    50
                }
                // The remaining free unlocks decide which dialog layout is shown
                val binding: ViewBinding = if (physicalUnlockTimes > 0) {
                    // With a positive count such as 3, this layout is used: its counter shows "3 "
                    // with a trailing space, and its buttons get ComicReadClickListener modes 0, 1
                    // and 2. A count of 0 or below falls through to the second layout.
                    val binding = DialogUnlockChapterBinding.inflate(
                        activity.layoutInflater
                    )
                    val cancelClickListener =
                        ComicReadClickListener(0, activity)
                    binding.textView6.setOnClickListener(cancelClickListener)
                    val videoClickListener =
                        ComicReadClickListener(1, activity)
                    binding.appCompatImageView3.setOnClickListener(
                        videoClickListener
                    )
                    // Both animator sets are stored in activity fields before being started, so
                    // the activity holds references to the running animations; each scales its
                    // view with the factor 0.8f.
                    activity.animatorSet =
                        ScaleAnimatorFactory.createScaleAnimator(binding.textView6, 0.8f)
                    activity.pulseAnimatorSet =
                        ScaleAnimatorFactory.createScaleAnimator(binding.pulseImage, 0.8f)
                    activity.animatorSet?.start()
                    activity.pulseAnimatorSet?.start()
                    binding.numberOfTimes.text = "$physicalUnlockTimes "

                    // The display texts are read from string resources and passed through
                    // StringDecoder before being shown; a null resource string is shown as empty
                    // text.
                    val text8Encrypted: String? = activity.getString(2131689575)
                    val text9Encrypted: String? = activity.getString(2131689577)
                    val text6Encrypted: String? = activity.getString(2131689738)

                    val text8Decrypted = if (text8Encrypted != null) StringDecoder.unscrambleWithSalt(
                        text8Encrypted,
                        ""
                    ) else ""
                    val text9Decrypted = if (text9Encrypted != null) StringDecoder.unscrambleWithSalt(
                        text9Encrypted,
                        ""
                    ) else ""
                    val text6Decrypted = if (text6Encrypted != null) StringDecoder.unscrambleWithSalt(
                        text6Encrypted,
                        ""
                    ) else ""

                    binding.tvContent.text = text8Decrypted
                    binding.tvTitleTip.text = text9Decrypted
                    binding.watchAd.text = text6Decrypted
                    binding.watchAd.setOnClickListener(
                        ComicReadClickListener(2, activity)
                    )
                    binding
                } else {
                    // When the count is used up, this layout wires ComicReadClickListener modes 3
                    // and 4 instead and puts a fixed image resource on image1.
                    val binding = DialogUnlockChapter2Binding.inflate(
                        activity.layoutInflater
                    )
                    val videoClickListener =
                        ComicReadClickListener(3, activity)
                    binding.appCompatImageView3.setOnClickListener(
                        videoClickListener
                    )

                    val text5Encrypted: String? = activity.getString(2131689576)
                    val text7Encrypted: String? = activity.getString(2131689578)

                    val text5Decrypted = if (text5Encrypted != null) StringDecoder.unscrambleWithSalt(
                        text5Encrypted,
                        ""
                    ) else ""
                    val text7Decrypted = if (text7Encrypted != null) StringDecoder.unscrambleWithSalt(
                        text7Encrypted,
                        ""
                    ) else ""

                    binding.tvContent.text = text5Decrypted
                    binding.tvTitleTip.text = text7Decrypted
                    binding.image1.setImageResource(2131493047)
                    binding.image2.setOnClickListener(
                        ComicReadClickListener(4, activity)
                    )

                    binding

                }
                // Whichever binding was chosen becomes the content of a bottom-anchored dialog.
                // ComicReadCancelListener is attached and cancelable is turned off before apply.
                val dialogBuilder = DialogBuilder(
                    activity,
                    binding.root,
                    Gravity.BOTTOM
                )
                dialogBuilder.setSize(true, false)
                dialogBuilder.setOnCancelListener(
                    ComicReadCancelListener(
                        activity
                    )
                )
                dialogBuilder.cancelable = false
                dialogBuilder.apply()
                // The dialog is stored as the activity's readerDialog before it is shown,
                // replacing any earlier reference.
                activity.readerDialog = dialogBuilder
                dialogBuilder.show()
            }

            2 -> {
                ClickReporter.reportViewClick(view)
                // xor true negates the flag, so false becomes true, and the new value is written
                // back. autoBuyPending is set true in both outcomes, and image2 gets one of two
                // icon resources depending on the new value.
                val autoBuyEnabled =
                    (activity as ComicReadActivityV2).autoBuyEnabled xor true
                (activity as ComicReadActivityV2).autoBuyEnabled =
                    autoBuyEnabled
                if (autoBuyEnabled) {
                    (activity as ComicReadActivityV2).autoBuyPending =
                        true
                    (activity as ComicReadActivityV2).buyBinding.image2.setImageResource(
                        2131492954
                    )
                    return
                } else {
                    (activity as ComicReadActivityV2).autoBuyPending =
                        true
                    val buyBinding2 =
                        (activity as ComicReadActivityV2).buyBinding
                    buyBinding2.image2.setImageResource(2131493098)
                    return
                }
            }

            3 -> {
                ClickReporter.reportViewClick(view)
                // The !! requires the activity's userInfo to be set before this mode is clicked.
                val userInfo =
                    (activity as ComicReadActivityV2).userInfo
                val uid = userInfo!!.id
                val comicId =
                    (activity as ComicReadActivityV2).comicId
                val dateParamMap = HashMap<String, String?>()
                dateParamMap["comicsId"] = comicId
                dateParamMap["userId"] = uid
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                dateParamMap["time"] = simpleDateFormat.format(
                    Date(System.currentTimeMillis())
                )
                val bundleComicId =
                    (activity as ComicReadActivityV2).comicId
                // VipActivityV3 receives "form" = "readPage" and the comic id through this bundle,
                // and ActivityStack starts it.
                val bundle = Bundle()
                bundle.putString("form", "readPage")
                bundle.putString("comicId", bundleComicId)
                ActivityStack.startActivityWithExtras(
                    VipActivityV3::class.java,
                    bundle
                )
            }

            else -> throw NullPointerException()
        }
    }


}
