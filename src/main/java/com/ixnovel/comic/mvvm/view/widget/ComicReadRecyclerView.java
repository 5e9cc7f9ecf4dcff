/*
 * Zooms and pans the whole content of a RecyclerView when scaling is enabled, by translating and
 * then scaling the canvas in dispatchDraw. The pinch callbacks in ScaleListener change scale,
 * translation and focus point. One-finger moves in onTouchEvent pan while zoomed past 1, kept in
 * range by clampToBounds. A double tap, the end of a pinch at or below the default scale, or
 * disabling scaling runs animateScale. The minTranslateX/Y and focusX/Y fields are shared state:
 * the scale paths write them and the clamping and animation read them. Every event still reaches
 * RecyclerView.onTouchEvent, so the list keeps scrolling.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.dialog.ComicReadAnimListener;
import app.comic.reader.view.zoom.anim.ComicReadUpdateListener;

import com.ixnovel.comic.R;

public final class ComicReadRecyclerView extends RecyclerView {
   public float viewWidth;
   public float viewHeight;
   public float defaultScale;
   public float maxScale;
   public float minScale;
   public int animDuration;
   /**
    * Id of the pointer that drives panning; -1 means no pointer is tracked.
    */
   public int activePointerId = -1;
   public boolean scaleEnabled;
   public boolean scaling;
   public float scale;
   public float translateX;
   public float translateY;
   /**
    * Lowest allowed translation, viewWidth * (1 - scale); for width 1000 at scale 2 this is -1000.
    */
   public float minTranslateX;
   public float minTranslateY;
   /**
    * Last pointer position used for pan deltas; set to -1 after up or cancel, which the fallback
    * move path checks.
    */
   public float lastTouchX;
   public float lastTouchY;
   /**
    * Point in content coordinates that stays fixed on screen while the scale changes.
    */
   public float focusX;
   public float focusY;
   public ValueAnimator animator;
   public ComicReadRecyclerView.GestureEventListener eventListener;
   public ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this.getContext(), new ComicReadRecyclerView.ScaleListener());
   public GestureDetectorCompat gestureDetector;

   public ComicReadRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.gestureDetector = new GestureDetectorCompat(this.getContext(), new ComicReadRecyclerView.GestureListener());
      if (attrs != null) {
         // Attribute indexes 0 to 3 give default scale, max scale, min scale and animation
         // duration; the fallbacks match the else branch.
         TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.ComicReadRecyclerView, 0, 0);
         this.minScale = typedArray.getFloat(2, 0.5F);
         this.maxScale = typedArray.getFloat(1, 2.0F);
         this.scale = this.defaultScale = typedArray.getFloat(0, 1.0F);
         this.animDuration = typedArray.getInteger(3, 300);
         typedArray.recycle();
      } else {
         this.maxScale = 2.F;
         this.minScale = 0.5F;
         this.defaultScale = 1.F;
         this.scale = 1.F;
         this.animDuration = 300;
      }

   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      // Translating before scaling puts a child point p at translate + scale * p; with scale 2 and
      // translateX -500, child x 250 lands at 0.
      canvas.save();
      canvas.translate(this.translateX, this.translateY);
      float currentScale = this.scale;
      canvas.scale(currentScale, currentScale);
      super.dispatchDraw(canvas);
      canvas.restore();
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Stores the spec sizes, not the final measured size, as the bounds for the pan limits.
      this.viewWidth = (float)MeasureSpec.getSize(widthMeasureSpec);
      this.viewHeight = (float)MeasureSpec.getSize(heightMeasureSpec);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   @SuppressLint({"ClickableViewAccessibility"})
   public boolean onTouchEvent(MotionEvent ev) {
      if (!this.scaleEnabled) {
         return super.onTouchEvent(ev);
      } else {
         // Both detectors see every event; the scale detector runs first so onScale can set
         // scaling before the move case below reads it.
         boolean scaleHandled = this.scaleDetector.onTouchEvent(ev);
         boolean gestureHandled = this.gestureDetector.onTouchEvent(ev);
         if (!gestureHandled) {
            gestureHandled = scaleHandled;
         }

         switch (ev.getActionMasked()) {
            // ACTION_DOWN: starts tracking the first pointer.
            case 0: {
               int actionIndex = ev.getActionIndex();
               float x = ev.getX(actionIndex);
               float y = ev.getY(actionIndex);
               this.lastTouchX = x;
               this.lastTouchY = y;
               this.activePointerId = ev.getPointerId(0);
               break;
            }
            // ACTION_UP ends tracking and sets the -1 markers.
            case 1:
               this.activePointerId = -1;
               this.lastTouchX = -1.0F;
               this.lastTouchY = -1.0F;
               break;
            // ACTION_MOVE pans only when no pinch is running and the view is zoomed past 1. With
            // lastTouchX 300, x 280 and translateX -100, the new translateX is -120 before
            // clamping.
            case 2:
               try {
                  // findPointerIndex returns -1 for an unknown id, and getX with that index
                  // throws, which sends control to the catch block.
                  int pointerIndex = ev.findPointerIndex(this.activePointerId);
                  float x = ev.getX(pointerIndex);
                  float y = ev.getY(pointerIndex);
                  if (!this.scaling && this.scale > 1) {
                     float dx = x - this.lastTouchX;
                     float dy = y - this.lastTouchY;
                     dx += this.translateX;
                     dy += this.translateY;
                     this.translateX = dx;
                     this.translateY = dy;
                     this.clampTranslation();
                  }

                  this.invalidate();
                  this.lastTouchX = x;
                  this.lastTouchY = y;
               } catch (Exception e) {
                  // The active pointer could not be resolved; fall back to the primary pointer.
                  float x = ev.getX();
                  float y = ev.getY();
                  if (!this.scaling && this.scale > 1) {
                     float lastX = this.lastTouchX;
                     // Skips the pan when there is no earlier position, so no jump is made from
                     // the -1 marker.
                     if (lastX != -1.0F) {
                        float dx = x - lastX;
                        float dy = y - this.lastTouchY;
                        dx += this.translateX;
                        dy += this.translateY;
                        this.translateX = dx;
                        this.translateY = dy;
                        this.clampTranslation();
                     }
                  }

                  this.invalidate();
                  this.lastTouchX = x;
                  this.lastTouchY = y;
               }
               break;
            // ACTION_CANCEL resets tracking like ACTION_UP.
            case 3:
               this.activePointerId = -1;
               this.lastTouchX = -1.0F;
               this.lastTouchY = -1.0F;
               break;
            // ACTION_POINTER_UP: if the lifted pointer is the tracked one, the new index is 1 or
            // 0, whichever is not the lifted one.
            case 6: {
               int actionIndex = ev.getActionIndex();
               if (ev.getPointerId(actionIndex) == this.activePointerId) {
                  // The tracked pointer went up; continue with the other one.
                  int newIndex = actionIndex == 0 ? 1 : 0;
                  float x = ev.getX(newIndex);
                  float y = ev.getY(newIndex);
                  this.lastTouchX = x;
                  this.lastTouchY = y;
                  this.activePointerId = ev.getPointerId(newIndex);
               }
               break;
            }
            default:
               break;
         }

         // Reports the event as handled if either the list or one of the detectors used it.
         return super.onTouchEvent(ev) || gestureHandled;
      }
   }

   /**
    * Acts only on a real change. Disabling while zoomed animates back to 1, not to defaultScale,
    * around the current focus point.
    */
   public final void setEnableScale(boolean isEnabled) {
      if (this.scaleEnabled != isEnabled) {
         this.scaleEnabled = isEnabled;
         if (!isEnabled && this.scale != 1.F) {
            this.animateScale(this.scale, 1.F);
         }
      }

   }

   public final void setOnEventListener(ComicReadRecyclerView.GestureEventListener listener) {
      this.eventListener = listener;
   }

   /**
    * Returns a new array without touching fields. At scale 1 or below, values pass through
    * unchanged. Otherwise each axis is kept within [minTranslate, 0]; at width 1000 and scale 2,
    * 200 becomes 0 and -1300 becomes -1000.
    */
   public final float[] clampToBounds(float translateX, float translateY) {
      if (this.scale <= 1) {
         return new float[]{translateX, translateY};
      } else {
         float clampedX;
         if (translateX > (float)0) {
            clampedX = 0.F;
         } else {
            clampedX = translateX;
            if (translateX < this.minTranslateX) {
               clampedX = this.minTranslateX;
            }
         }

         float clampedY;
         if (translateY > (float)0) {
            clampedY = 0.F;
         } else {
            clampedY = translateY;
            if (translateY < this.minTranslateY) {
               clampedY = this.minTranslateY;
            }
         }

         return new float[]{clampedX, clampedY};
      }
   }

   public final void clampTranslation() {
      float[] clampToBounds = this.clampToBounds(this.translateX, this.translateY);
      this.translateX = clampToBounds[0];
      this.translateY = clampToBounds[1];
   }

   public final void animateScale(final float start, final float end) {
      // The animator and its listeners are created once and reused by every later call.
      if (this.animator == null) {
         this.animator = new ValueAnimator();
         this.animator.setInterpolator(new DecelerateInterpolator());
         this.animator.addUpdateListener(new ComicReadUpdateListener(this));
         this.animator.addListener(new ComicReadAnimListener(this));
      }

      // A call made while an animation runs is ignored.
      if (!this.animator.isRunning()) {
         // Pan limits are set for the target scale, so the end translation is clamped against that
         // scale.
         this.minTranslateX = this.viewWidth - this.viewWidth * end;
         this.minTranslateY = this.viewHeight - this.viewHeight * end;
         float startTanslateX = this.translateX;
         float startTanslateY = this.translateY;
         // Keeps the focus point fixed: with translateX 0, focusX 400, start 1 and end 2, the end
         // translation is -400.
         float endTanslateX = startTanslateX - this.focusX * (end - start);
         float endTanslateY = startTanslateY - (end - start) * this.focusY;
         float[] to = this.clampToBounds(endTanslateX, endTanslateY);
         endTanslateX = to[0];
         endTanslateY = to[1];
         // The three named values animate together over animDuration with deceleration.
         PropertyValuesHolder scalePvh = PropertyValuesHolder.ofFloat("scale", new float[]{start, end});
         PropertyValuesHolder xPvh = PropertyValuesHolder.ofFloat("tranX", new float[]{startTanslateX, endTanslateX});
         PropertyValuesHolder yPvh = PropertyValuesHolder.ofFloat("tranY", new float[]{startTanslateY, endTanslateY});
         this.animator.setValues(new PropertyValuesHolder[]{scalePvh, xPvh, yPvh});
         this.animator.setDuration((long)this.animDuration);
         this.animator.start();
      }

   }

   public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
      @Override
      public final boolean onSingleTapConfirmed(MotionEvent e) {
         // Each gesture callback forwards to the optional listener and then returns the base class
         // result.
         ComicReadRecyclerView.GestureEventListener listener = ComicReadRecyclerView.this.eventListener;
         if (listener != null) {
            listener.onSingleTap(e);
         }

         return super.onSingleTapConfirmed(e);
      }

      @Override
      public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
         ComicReadRecyclerView.GestureEventListener listener = ComicReadRecyclerView.this.eventListener;
         if (listener != null) {
            listener.onScroll(e1, e2, distanceX, distanceY);
         }

         return super.onScroll(e1, e2, distanceX, distanceY);
      }

      @Override
      public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
         ComicReadRecyclerView.GestureEventListener listener = ComicReadRecyclerView.this.eventListener;
         if (listener != null) {
            listener.onFling(e1, e2, velocityX, velocityY);
         }

         return super.onFling(e1, e2, velocityX, velocityY);
      }

      @Override
      public final boolean onDoubleTap(MotionEvent e) {
         ComicReadRecyclerView view = ComicReadRecyclerView.this;
         float start = view.scale;
         // A double tap at the default scale does nothing; otherwise it animates back to
         // defaultScale.
         if (start != view.defaultScale) {
            // Zoom around the tap point when unzoomed, otherwise around the current visible origin.
            if (start == 1.F) {
               view.focusX = e.getX();
            } else {
               // -translate / (scale - 1) is the point that maps onto itself, since translate +
               // scale * f = f; with scale 2 and translateX -400 it is 400. The check above skips
               // this at scale 1, where it would divide by zero.
               view.focusX = -view.translateX / (start - 1.F);
            }

            float current = view.scale;
            if (current == 1.F) {
               view.focusY = e.getY();
            } else {
               view.focusY = -view.translateY / (current - 1.F);
            }

            view.animateScale(start, view.defaultScale);
         }

         return super.onDoubleTap(e);
      }
   }

   public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

      @Override
      public boolean onScale(ScaleGestureDetector detector) {
         ComicReadRecyclerView view = ComicReadRecyclerView.this;
         float lastScale = view.scale;
         // The detector factor is relative to the previous callback, so multiplying it in builds
         // up the total scale, then clamps it to [minScale, maxScale].
         view.scale = detector.getScaleFactor() * lastScale;
         view.scale = Math.max(view.minScale, Math.min(view.scale, view.maxScale));
         view.minTranslateX = view.viewWidth - view.viewWidth * view.scale;
         view.minTranslateY = view.viewHeight - view.scale * view.viewHeight;
         view.focusX = detector.getFocusX();
         view.focusY = detector.getFocusY();
         // Moves the content so the point under the fingers stays put: from scale 1 to 1.5 with
         // focusX 200, translateX falls by 100.
         view.translateX += view.focusX * (lastScale - view.scale);
         view.translateY += (lastScale - view.scale) * view.focusY;
         // Pauses one-finger panning in onTouchEvent until onScaleEnd clears it.
         view.scaling = true;
         view.invalidate();
         // Returning true marks the factor as used, so the next factor is measured from here.
         return true;
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
         ComicReadRecyclerView view = ComicReadRecyclerView.this;
         // Only a pinch ending at or below the default scale springs back; a larger zoom is kept.
         if (view.scale <= view.defaultScale) {
            view.focusX = -view.translateX / (view.scale - 1.F);
            view.focusY = -view.translateY / (view.scale - 1.F);
            // At scale 1 with zero translation the division is 0/0, so NaN is replaced by 0.
            if (Float.isNaN(view.focusX)) {
               view.focusX = 0.F;
            }

            if (Float.isNaN(view.focusY)) {
               view.focusY = 0.F;
            }

            view.animateScale(view.scale, view.defaultScale);
         }

         view.scaling = false;
      }

      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
         // Returning true lets the detector go on to deliver onScale calls.
         return true;
      }
   }

   /**
    * Receives the taps, scrolls and flings that the gesture detector reports while scaling is
    * enabled.
    */
   public interface GestureEventListener {
      void onSingleTap(MotionEvent e);

      void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

      void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
   }
}
