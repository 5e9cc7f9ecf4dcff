/*
 * Base for refresh headers with callbacks for pull offset, reset and release; the constructor
 * calls createView, so a subclass builds its view before its own field initializers run.
 */
package app.refresh;

import android.content.Context;
import android.view.View;

public abstract class RefreshView {
  public final View view;
  public RefreshView(Context context) {
    this.view = this.createView(context);
  }
  public abstract View createView(Context context);
  public abstract void onPull(float offset);
  public abstract void onReset();
  public abstract void onRelease();
}
