/*
 * Supplies a refresh header that is a looping frame animation. The RefreshView constructor calls
 * createView, which builds a full-width image view and starts a 58-frame AnimationDrawable at
 * once. The pull, reset and release callbacks do nothing, so the animation runs the same at any
 * pull distance.
 */
package app.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.text.StringHelper;

public final class AnimRefreshView extends RefreshView {
  public AnimRefreshView(Context context) {super(context);}
  @Override
  @SuppressLint("UseCompatLoadingForDrawables")
  public View createView(Context context) {
    // 100 dp converted to pixels by the display density, e.g. 300 px at density 3.0; the cast
    // truncates any fraction.
    final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (100 * context.getResources().getDisplayMetrics().density));
    final ImageView imageView = new ImageView(context);
    // 30 dp above and 20 dp below leave about 50 dp of the height for the frame image.
    imageView.setPadding(0, (int) (30 * context.getResources().getDisplayMetrics().density), 0, (int) (20 * context.getResources().getDisplayMetrics().density));
    imageView.setLayoutParams(params);
    final AnimationDrawable drawable = new AnimationDrawable();
    // frames anim_refresh_0 .. anim_refresh_57, 34 ms each
    for (int i = 0; i <= 57; i++) {
      // Frames are looked up by name as mipmap resources; getIdentifier returns 0 for a missing
      // name, and getDrawable then throws Resources.NotFoundException.
      int id = context.getResources().getIdentifier(StringHelper.concatInt("anim_refresh_", i), "mipmap", context.getPackageName());
      drawable.addFrame(context.getResources().getDrawable(id), 34);
    }
    drawable.setOneShot(false);
    imageView.setImageDrawable(drawable);
    // Started once, here at creation; as it is not one-shot, it keeps cycling until the drawable
    // is stopped.
    drawable.start();
    return imageView;
  }
  @Override
  public void onPull(float offset) {
    /* no-op */
  }
  @Override
  public void onReset() {
    /* no-op */
  }
  @Override
  public void onRelease() {
    /* no-op */
  }
}
