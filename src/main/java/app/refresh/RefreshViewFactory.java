/*
 * Holds a settable static function that builds a RefreshView from a Context; null until assigned.
 */
package app.refresh;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class RefreshViewFactory {
  public static Function1<? super Context, ? extends RefreshView> factory;
}
