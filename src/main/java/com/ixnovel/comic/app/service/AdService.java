package com.ixnovel.comic.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the reward-video preload listeners (app/ad/reward) belong to; they read only its
 * tag. Nothing in the code starts it.
 */
public final class AdService extends Service {
    public final String tag = "AdService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
