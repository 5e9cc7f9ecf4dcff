/*
 * Lets a seek bar drive screen brightness in ComicReadActivityV2. Each progress change is stored
 * in the activity's brightness field. When the user lets go, that value is applied to the window,
 * saved to preferences and reflected in the brightness icon. On the first release while
 * brightnessMode is 0, the mode is also switched to 1 and saved, so the order is mode, window,
 * preferences, then icon.
 */
package app.activity.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import app.analytics.ClickReporter;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ComicReadActivityV2 activity;

    public BrightnessSeekBarListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

     @Override
     public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         // Only records the value; nothing reaches the screen until touch tracking stops.
         this.activity.brightness = progress;
     }

     @Override
     public void onStopTrackingTouch(SeekBar seekBar) {
         ClickReporter.reportViewClick(seekBar);
         ComicReadActivityV2 readActivity = this.activity;
         // Switches from system brightness to manual brightness on first use.
         if (readActivity.brightnessMode == 0) {
             readActivity.brightnessMode = 1;
             Context context = readActivity;
             SharedPreferences sp = context.getSharedPreferences("brightnessMode", Context.MODE_PRIVATE);
             SharedPreferences.Editor pfe = sp.edit();
             pfe.putInt("brightnessMode", 1);
             pfe.apply();
         }
         Activity activity = this.activity;
         int progress = this.activity.brightness;
        Window awWindow = activity.getWindow();
        WindowManager.LayoutParams wmlps = awWindow.getAttributes();
        // screenBrightness takes a value from 0 to 1, so progress is divided by 255; for example,
        // 128 gives about 0.50.
        wmlps.screenBrightness = ((float) progress) / 255.0f;
        awWindow.setAttributes(wmlps);
         Context context2 = this.activity;
        SharedPreferences sp2 = context2.getSharedPreferences("brightness", Context.MODE_PRIVATE);
        SharedPreferences.Editor pfe2 = sp2.edit();
        pfe2.putInt("brightness", progress);
        pfe2.apply();
         this.activity.updateBrightnessIcon();
     }

     @Override
     public void onStartTrackingTouch(SeekBar seekBar) {
     }
}
