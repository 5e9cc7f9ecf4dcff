/*
 * Ends a temporary overlay. It is attached as the listener of the animation that shows the
 * overlay, and once that animation ends it waits three seconds. It then slides the overlay's
 * content frame back to translationY 0 and removes the overlay root from parent when that slide
 * ends.
 */
package app.activity.bridge;

import android.animation.Animator;
import android.os.Handler;
import android.view.ViewGroup;

import app.ui.binding.TextOverlayBinding;

public final class SlideOutRemover implements Animator.AnimatorListener {
   public SlideOutRemover(TextOverlayBinding adItem, ViewGroup parent) {
      this.adItem = adItem;
      this.parent = parent;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      // A Handler built with no looper argument posts to the looper of the thread running this
      // callback.
      Handler handler = new Handler();
      // after a delay, slide the content back and remove the overlay
      Runnable hideTask = new Runnable() {
         @Override
         public final void run() {
            adItem.contentFrame.animate().translationY(0f).setListener(new Animator.AnimatorListener() {
               @Override
               public void onAnimationEnd(Animator animation) {
                  // Removing only after the slide ends lets the slide finish on screen before the
                  // view disappears.
                  parent.removeView(adItem.root);
               }

               @Override
               public void onAnimationCancel(Animator animation) {
               }

               @Override
               public void onAnimationRepeat(Animator animation) {
               }

               @Override
               public void onAnimationStart(Animator animation) {
               }
            }).start();
         }
      };
      // 3000 ms is how long the overlay stays in place before sliding back.
      handler.postDelayed(hideTask, 3000L);
   }

   @Override
   public void onAnimationCancel(Animator animation) {
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
   }

   @Override
   public void onAnimationStart(Animator animation) {
   }

   public final TextOverlayBinding adItem;
   public final ViewGroup parent;
}
