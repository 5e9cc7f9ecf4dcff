/*
 * A FrameLayout that passes each touch event it dispatches to an optional callback first; the
 * callback cannot consume or change normal dispatch to children, which always follows.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyFrameLayout extends FrameLayout {
   /**
    * Optional; when null, events are dispatched as usual.
    */
   public Function1<? super MotionEvent, Unit> touchHandler;

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      Function1<? super MotionEvent, Unit> handler = this.touchHandler;
      if (handler != null) {
         handler.invoke(ev);
      }

      return super.dispatchTouchEvent(ev);
   }

   public final Function1<MotionEvent, Unit> getDisTouchEvent() {
      // Casts the stored wildcard-typed callback to the exact MotionEvent function type.
      return (Function1<MotionEvent, Unit>) this.touchHandler;
   }

   public final void setDisTouchEvent(Function1<? super MotionEvent, Unit> handler) {
      this.touchHandler = handler;
   }

   public MyFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
