/*
 * Each start command checks the two AdState slots separately and issues a load only for one that
 * is null, passing a TypedRewardVideoAdListener tagged with the same type as the request.
 */
package com.ixnovel.comic.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.activity.bridge.KsAdLoader;
import app.ad.AdState;
import app.ad.reward.TypedRewardVideoAdListener;

/**
 * Loads reward videos ahead of use (app/ad/reward): started with the SDKs, and again each time a
 * loaded one is used, it fills the slot that is empty, the unlock scenes (type 1) into
 * AdState.extraRewardVideoAd and the free-video scenes (type 3) into AdState.rewardVideoAd.
 */
public final class AdService extends Service {
    public final String tag = "AdService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (AdState.extraRewardVideoAd == null) {
            KsAdLoader.loadRewardVideoAd(this, 1, new TypedRewardVideoAdListener(this, 1));
        }
        if (AdState.rewardVideoAd == null) {
            KsAdLoader.loadRewardVideoAd(this, 3, new TypedRewardVideoAdListener(this, 3));
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service;
        // loads resume on the next startService.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null rejects binding.
        return null;
    }
}
