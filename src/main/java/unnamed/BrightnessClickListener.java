/*
 * Handles two toggle buttons of the comic reading activity, chosen by mode: mode 0 switches the
 * window between the activity's own brightness and the system brightness, mode 1 flips night mode.
 * Each branch changes a field on the activity, saves it to its own private preferences file, then
 * asks the activity to refresh its UI. Any other mode throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

import app.analytics.ClickReporter;

public final class BrightnessClickListener implements View.OnClickListener {
  public final int mode;
  /**
   * Must be a ComicReadActivityV2 for both modes; the cast fails otherwise.
   */
  public final Object target;
  public BrightnessClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        ClickReporter.reportViewClick(v);
        // brightnessMode 0 means the system level is in use, so the click switches to the
        // activity's own level and stores 1.
        if (((ComicReadActivityV2) target).brightnessMode == 0) {
          ((ComicReadActivityV2) target).brightnessMode = 1;
          final Window window = ((ComicReadActivityV2) target).getWindow();
          final WindowManager.LayoutParams attributes = window.getAttributes();
          // Window brightness takes 0 to 1, so the level is divided by 255, e.g. 204 / 255 = 0.8.
          attributes.screenBrightness = ((ComicReadActivityV2) target).brightness / 255.0F;
          window.setAttributes(attributes);
        } else {
          ((ComicReadActivityV2) target).brightnessMode = 0;
          // Reads the system brightness setting, falling back to 127, about 0.5 after scaling, if
          // the setting is absent.
          final int initialBrightness = Settings.System.getInt(((ComicReadActivityV2) target).getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
          final Window window = ((ComicReadActivityV2) target).getWindow();
          final WindowManager.LayoutParams attributes = window.getAttributes();
          attributes.screenBrightness = initialBrightness / 255.0F;
          window.setAttributes(attributes);
        }
        // apply writes in the background; the field is already changed, so the icon refresh below
        // does not wait for the write.
        final SharedPreferences.Editor brightnessEditor = ((ComicReadActivityV2) target).getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).edit();
        brightnessEditor.putInt("brightnessMode", ((ComicReadActivityV2) target).brightnessMode);
        brightnessEditor.apply();
        ((ComicReadActivityV2) target).updateBrightnessIcon();
        break;
      case 1:
        ClickReporter.reportViewClick(v);
        ((ComicReadActivityV2) target).nightMode = !((ComicReadActivityV2) target).nightMode;
        // Night mode is kept under key "night" in a preferences file separate from the brightness
        // one.
        final SharedPreferences.Editor nightEditor = ((ComicReadActivityV2) target).getSharedPreferences("night", Context.MODE_PRIVATE).edit();
        nightEditor.putBoolean("night", ((ComicReadActivityV2) target).nightMode);
        nightEditor.apply();
        ((ComicReadActivityV2) target).updateNightMode();
        break;
      default:
        // Any mode other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }
}
