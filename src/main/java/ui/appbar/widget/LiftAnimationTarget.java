/*
 * Receives the lift animation's value once per frame.
 */
package ui.appbar.widget;

/**
 * What OffsetAnimatorListener drives: the value of the app bar's lift animation on each frame.
 */
public interface LiftAnimationTarget {
  void setAnimatedValue(float value);
}
