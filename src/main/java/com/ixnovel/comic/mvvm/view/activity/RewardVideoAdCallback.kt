/*
 * Handles the result of one reward-video ad request. On a successful load it attaches an
 * interaction listener to the first returned ad and shows it over the owning activity. On a load
 * error, a playback error or page dismissal it passes the same position back to
 * activity.showRewardVideo. The adType value picks which decoded string resource, if any, is
 * toasted at playback start or on reward verification, and whether an ad-show event is reported.
 * Most toasts reuse the shared ToastHolder.toast, so a new message replaces the one already
 * showing instead of stacking.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.widget.Toast
import app.util2.ToastHolder
import app.activity.bridge.AdReporter
import app.activity.bridge.StringDecoder
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd

/**
 * Callback for one reward-video request; a negative position asks for no new video on
 * failure or dismissal.
 */
class RewardVideoAdCallback(activity: ComicDetailsActivity, position: Int, adType: Int) :
    KsLoadManager.RewardVideoAdListener {
    private val activity_: ComicDetailsActivity = activity
    private val position_: Int = position
    /**
     * 0 and 1 toast at playback start, and 0 also on reward verification; 2 uses a one-off toast
     * and reports the show; any other value shows nothing.
     */
    private val adType_: Int = adType

    /**
     * The error code and message are not used; only the stored position decides whether the
     * activity is asked again.
     */
    override fun onError(code: Int, s: String) {
        if (position_ >= 0) {
            activity_.showRewardVideo(position_)
        }
    }

    /**
     * A null or empty list shows nothing and, unlike onError, does not call back into the
     * activity; only the first ad is used.
     */
    override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd>?) {
        if (list != null && list.size > 0) {
            val ad = list[0]
            // The listener is set before showRewardVideoAd so that events from the start of
            // playback reach it.
            ad.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                // Runs on every close, whether or not the reward was verified, so a completed view
                // also hands the position back to the activity.
                override fun onPageDismiss() {
                    if (position_ >= 0) {
                        activity_.showRewardVideo(position_)
                    }
                }

                override fun onVideoPlayError(code: Int, extra: Int) {
                    if (position_ >= 0) {
                        activity_.showRewardVideo(position_)
                    }
                }

                override fun onVideoPlayEnd() {
                }

                override fun onVideoSkipToEnd(playDuration: Long) {
                }

                // For example, adType 1 decodes base_ad_apk_add_rank and shows it in the shared
                // toast; if decoding gives an empty string, no toast appears.
                override fun onVideoPlayStart() {
                    when (adType_) {
                        0 -> {
                            val msg1 = activity_.getString(app.base.R.string.base_ad_apk_add_vip)
                                ?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: ""
                            if (msg1 != "") {
                                // The shared toast is created only once; later messages reuse it
                                // by resetting its duration and text.
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(activity_, msg1, Toast.LENGTH_LONG)
                                }
                                if (ToastHolder.toast != null) {
                                    ToastHolder.toast!!.setDuration(Toast.LENGTH_LONG)
                                }
                                if (ToastHolder.toast != null) {
                                    ToastHolder.toast!!.setText(msg1)
                                }
                                if (ToastHolder.toast != null) {
                                    ToastHolder.toast!!.show()
                                }
                            }
                        }
                        1 -> {
                            val msg2 = activity_.getString(app.base.R.string.base_ad_apk_add_rank)
                                ?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: ""
                            if (msg2 != "") {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(activity_, msg2, Toast.LENGTH_LONG)
                                }
                                if (ToastHolder.toast != null) {
                                    ToastHolder.toast!!.setDuration(Toast.LENGTH_LONG)
                                }
                                if (ToastHolder.toast != null) {
                                    ToastHolder.toast!!.setText(msg2)
                                }
                                if (ToastHolder.toast != null) {
                                    ToastHolder.toast!!.show()
                                }
                            }
                        }
                        2 -> {
                            val msg3 = activity_.getString(app.base.R.string.home_ad_apk_up_vip)
                                ?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: ""
                            if (msg3 != "") {
                                // A fresh toast here instead of the shared one
                                val toast = Toast.makeText(activity_, msg3, Toast.LENGTH_LONG)
                                toast.setDuration(Toast.LENGTH_LONG)
                                toast.setText(msg3)
                                toast.show()
                            }
                        }
                    }
                }

                override fun onAdClicked() {
                }

                override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
                }

                // Only adType 0 gets a reward message; types 1 and 2 show text only at playback
                // start.
                override fun onRewardVerify() {
                    if (adType_ == 0) {
                        val msg = activity_.getString(app.base.R.string.ad_star_vip_toast)
                            ?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: ""
                        if (msg != "") {
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(activity_, msg, Toast.LENGTH_LONG)
                            }
                            if (ToastHolder.toast != null) {
                                ToastHolder.toast!!.setDuration(Toast.LENGTH_LONG)
                            }
                            if (ToastHolder.toast != null) {
                                ToastHolder.toast!!.setText(msg)
                            }
                            if (ToastHolder.toast != null) {
                                ToastHolder.toast!!.show()
                            }
                        }
                    }
                }
            })
            ad.showRewardVideoAd(
                activity_, null
            )
            // The event is reported as soon as the show call returns, not at playback start, so it
            // counts even if the video later fails to play.
            if (adType_ == 2) {
                AdReporter.reportAdShow("freeVideoAd")
            }
        }
    }

    /**
     * The ad count is not used; the ads themselves arrive through onRewardVideoAdLoad.
     */
    override fun onRequestResult(adNumber: Int) {
    }
}
