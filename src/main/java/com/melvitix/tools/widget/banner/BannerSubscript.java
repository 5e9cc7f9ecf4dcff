/*
 * Works like Banner's wrap-around pager, but each page is a frame holding a cropped image and a
 * small text label in its top-left corner, and auto play is a separate start/stop pair. setImages
 * rebuilds everything from the list: size + 4 pages filled by the image and text loaders, then the
 * backdrop, the indicator, the transformer, the page listener and the adapter. It posts
 * SubscriptStartTask only when there is at least one image. Once added as an observer to a
 * lifecycle, the view restarts auto play on resume when isAutoPlay is set and stops it on pause;
 * each tick sends message 1 to SubscriptAutoPlayHandler.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.banner.pager.DurationScroller;
import app.banner.pager.ImageLoader;
import app.banner.pager.SubscriptAutoPlayHandler;
import app.banner.pager.SubscriptItemClickListener;
import app.banner.pager.SubscriptPageListener;
import app.banner.pager.SubscriptPageTransformer;
import app.banner.pager.SubscriptStartTask;
import app.banner.pager.TextLoader;

/**
 * The home banner: a looping carousel (real page i at index i + 2) whose pages carry a small text
 * badge filled by the subscript loader, with a backdrop and an indicator that follow the pages.
 * Auto play follows the lifecycle it observes: it runs while resumed.
 */
public class BannerSubscript extends ViewPager implements LifecycleObserver {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** One page: its view and the real index it shows. */
    public static final class Item {
        public final int position;
        public final View view;

        public Item(int position, View view) {
            this.position = position;
            this.view = view;
        }
    }

    public List<Item> items;
    public List<?> images;
    public ImageLoader imageLoader;
    public TextLoader textLoader;
    /**
     * setImages resets this to 2, the index that holds real page 0.
     */
    public int initialPage = 2;
    public int reserved;
    public int lastPage = -1;
    public boolean loopEnabled;
    /**
     * Only onResume checks this; a direct call to startAutoPlay ignores it.
     */
    public boolean isAutoPlay;
    public int displayStyle;
    public float cardScale;
    public float cardOffset;
    /**
     * Auto play interval in milliseconds, read again each time the task reposts.
     */
    public long duration = 3000;
    public ViewPager.PageTransformer pageTransformer;
    public OnItemClickListener onItemClickListener;
    public Banner.OnPageChangeListener onPageSelectedListener;
    public Banner.OnPageScrollListener onPageScrollListener;
    public BannerBackdropView backdropView;
    public IndicatorView indicatorView;
    public final SubscriptAutoPlayHandler handler = new SubscriptAutoPlayHandler(this);
    public DurationScroller scroller;

    /** Sends one advance message per duration while auto play runs. */
    public final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
            // The task keeps reposting itself until stopAutoPlay or startAutoPlay removes it.
            handler.postDelayed(this, duration);
        }
    };

    public BannerSubscript(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new DurationScroller(context, new DecelerateInterpolator());
        try {
            // As in Banner, this swap is what lets setSpeed take effect. If it fails, the pager
            // keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImageLoaderSubscript(TextLoader textLoader) {
        this.textLoader = textLoader;
    }

    public void setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The page slide time in milliseconds. */
    public void setSpeed(int speed) {
        scroller.duration = speed;
    }

    /**
     * Rebuilds the pages, the backdrop and the indicator from the images and shows the first page.
     */
    public void setImages(List<?> images) {
        this.images = images;
        // images must not be null. An empty list still rebuilds the adapter, but with no pages.
        int size = images.size();
        items = new ArrayList<>();
        if (size > 0) {
            for (int i = 0; i < size + 4; i++) {
                // With size 2, i = 0 gives ((-2 % 2) + 2) % 2 = 0 and i = 1 gives 1, so the six
                // pages read 0, 1, 0, 1, 0, 1.
                int position = ((i - 2) % size + size) % size;
                FrameLayout page = new FrameLayout(getContext());
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image fills the whole frame.
                page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView subscript = new TextView(getContext());
                subscript.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                // The label is added after the image, so it draws on top of it, pinned to the
                // top-left corner.
                page.addView(subscript, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
                if (imageLoader != null) {
                    imageLoader.loadImage(getContext(), images.get(position), imageView);
                }
                if (textLoader != null) {
                    // The loader gets the real position along with the item, so it can pick the
                    // label for each image.
                    textLoader.loadText(getContext(), images.get(position), subscript, position);
                }
                Item item = new Item(position, page);
                // The listener is set on the frame, so a tap on the label still counts as a tap on
                // the page.
                page.setOnClickListener(new SubscriptItemClickListener(this, item));
                items.add(item);
            }
        }
        if (backdropView != null) {
            // The backdrop gets the real image list, not the padded pages.
            backdropView.setImageUrls(images);
        }
        if (indicatorView != null) {
            // The indicator counts real images, so it gets 0 when the list is empty.
            indicatorView.setCount(size);
        }
        if (pageTransformer == null) {
            // A transformer that is already set is kept; the default is created only the first
            // time.
            pageTransformer = new SubscriptPageTransformer(this);
        }
        setPageTransformer(false, pageTransformer);
        // Removes every page change listener, including any from an earlier setImages, so the wrap
        // listener is never added twice.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SubscriptPageListener(this));
        setOffscreenPageLimit(2);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = items.get(position).view;
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Paging state is reset on every rebuild, so new images start from real page 0.
        initialPage = 2;
        lastPage = -1;
        loopEnabled = false;
        // With an empty list there is no page to show, so the start task is skipped.
        if (size > 0) {
            post(new SubscriptStartTask(this));
        }
    }

    public void startAutoPlay() {
        // Any pending tick is removed first, so only one auto play cycle ever runs.
        handler.removeCallbacks(autoPlayTask);
        // With no images set, or with one image or fewer, auto play stays off.
        if (images != null && images.size() > 1) {
            handler.postDelayed(autoPlayTask, duration);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (isAutoPlay) {
            startAutoPlay();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pausing always stops auto play, whatever isAutoPlay says.
        stopAutoPlay();
    }
}
