/*
 * Receives reward-video load results from the Kwad ad SDK and plays the first loaded ad over the
 * reading activity. The mode is forwarded to ComicReadRewardListener and, in the inner listener,
 * to ComicReadActivityV2.handleRewardAction once the reward is verified, so the activity decides
 * what the reward grants. Load errors and request counts are ignored.
 */
package com.ixnovel.comic.mvvm.view.activity

import app.activity.ads.ComicReadRewardListener
import app.activity.bridge.AdReporter
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd

class ComicReadRewardVideoListener(
    private val activity: ComicReadActivityV2,
    private val mode: Int
) : KsLoadManager.RewardVideoAdListener {

    override fun onRewardVideoAdLoad(ads: List<KsRewardVideoAd>?) {
        // A null or empty list does nothing. Only ads[0] is shown, and show events are reported
        // only for modes 1 and 3.
        if (!ads.isNullOrEmpty()) {
            val ad = ads[0]
            ad.setRewardAdInteractionListener(ComicReadRewardListener(activity, mode))
            ad.showRewardVideoAd(activity, null)
            when (mode) {
                1 -> AdReporter.reportAdShow("readVideoAdByUnlock")
                3 -> AdReporter.reportAdShow("freeVideoAd")
            }
        }
    }

    override fun onError(code: Int, msg: String) {}

    override fun onRequestResult(adNumber: Int) {}


    inner class ComicReadRewardInteractionListener : KsRewardVideoAd.RewardAdInteractionListener {
        override fun onAdClicked() {}
        override fun onPageDismiss() {}
        override fun onVideoPlayError(code: Int, extra: Int) {}
        override fun onVideoPlayEnd() {}
        override fun onVideoPlayStart() {}
        override fun onVideoSkipToEnd(duration: Long) {}
        override fun onRewardStepVerify(step: Int, total: Int) {}

        override fun onRewardVerify() {
            // The reward was granted, hand it to the reading screen
            ComicReadActivityV2.handleRewardAction(
                this@ComicReadRewardVideoListener.activity,
                this@ComicReadRewardVideoListener.mode
            )
        }

    }


}
