/*
 * Records, once when the class is first used, which RecyclerView, menu item, ViewPager and
 * SwipeRefreshLayout classes the app can load. Tracking code can then test a view's type without
 * linking against those libraries. A null from AppSettings.findClass means the class is absent.
 */
package lib.tracking.core;

import android.view.ViewGroup;

import java.lang.reflect.Method;

import app.stats.core.AppSettings;

/**
 * Which widget libraries are on the class path, checked once at class load. The custom
 * RecyclerView slot is empty until something sets customRecyclerViewClass,
 * childAdapterPositionMethod and hasCustomRecyclerView.
 */
public final class WidgetSupport {

    /**
     * These are kept as Class objects, not just flags, so isInstance can test views against them
     * below.
     */
    public static final Class<?> recyclerViewClass = AppSettings.findClass("androidx.recyclerview.widget.RecyclerView");
    public static final Class<?> legacyRecyclerViewClass = AppSettings.findClass("android.support.v7.widget.RecyclerView");

    public static final boolean hasAndroidxMenuItemView = AppSettings.findClass("androidx.appcompat.view.menu.ListMenuItemView") != null;
    public static final boolean hasSupportMenuItemView = AppSettings.findClass("android.support.v7.view.menu.ListMenuItemView") != null;
    public static final boolean hasAndroidxViewPager = AppSettings.findClass("androidx.viewpager.widget.ViewPager") != null;
    public static final boolean hasSupportViewPager = AppSettings.findClass("android.support.v4.view.ViewPager") != null;
    public static final boolean hasAndroidxSwipeRefresh = AppSettings.findClass("androidx.swiperefreshlayout.widget.SwipeRefreshLayout") != null;
    public static final boolean hasSupportSwipeRefresh = AppSettings.findClass("android.support.v4.widget.SwipeRefreshLayout") != null;

    /**
     * These are plain static fields with no lock. A reader should check hasCustomRecyclerView
     * before using the class and method, which stay null until set.
     */
    public static boolean hasCustomRecyclerView;
    public static Class<?> customRecyclerViewClass;
    public static Method childAdapterPositionMethod;

    public static boolean isRecyclerView(ViewGroup viewGroup) {
        // The null check makes a missing library answer false instead of throwing.
        return recyclerViewClass != null && recyclerViewClass.isInstance(viewGroup);
    }

    public static boolean isLegacyRecyclerView(ViewGroup viewGroup) {
        return legacyRecyclerViewClass != null && legacyRecyclerViewClass.isInstance(viewGroup);
    }
}
