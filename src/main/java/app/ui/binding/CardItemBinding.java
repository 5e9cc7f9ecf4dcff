/*
 * Holds views of a card item with a ConstraintLayout root; the constructor is the only way to
 * build it, since no bind or inflate is declared, and the caller supplies every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frame;

  public final ImageView image;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  /**
   * Each field takes the argument of the same name, stored without any null check.
   */
  public CardItemBinding(ConstraintLayout rootView, ConstraintLayout card,
      FrameLayout frame, ImageView image, ImageView cover,
      TextView textLink, TextView textOne, TextView textExtra,
      TextView textTwo, TextView textThree, TextView textFour) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
