/*
 * Turns a list of images into a ViewPager that wraps around. start builds size + 4 pages whose
 * real indices repeat in a cycle, installs the transformer, the page listener and an adapter over
 * those pages, then resets the paging state. It then posts BannerStartTask and, when there is more
 * than one image, schedules auto play. autoPlayTask reposts itself every duration; each run sends
 * message 1 to the handler, and the task is removed on restart and on detach. The constructor
 * swaps ViewPager's internal scroller for a DurationScroller, so setSpeed can change how long a
 * slide takes.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.banner.pager.BannerAutoPlayHandler;
import app.banner.pager.BannerItemClickListener;
import app.banner.pager.BannerPageListener;
import app.banner.pager.BannerPageTransformer;
import app.banner.pager.BannerStartTask;
import app.banner.pager.DurationScroller;
import app.banner.pager.ImageLoader;

/**
 * A looping image carousel. The pages are the images with two copies at each end (real page i at
 * index i + 2), so the pager can wrap both ways; BannerPageListener does the silent wrap jumps and
 * BannerAutoPlayHandler advances one page per message.
 */
public class Banner extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public interface OnPageScrollListener {
        void onPageScrolled(int position, int nextPosition, float offset);
    }

    /** One page: its image view and the real index it shows. */
    public static final class Item {
        public final int position;
        public final View view;

        public Item(int position, View view) {
            this.position = position;
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Built by start; it stays null until the first start with images, and an early return keeps
     * the previous list.
     */
    public List<Item> items;
    public List<?> images;
    public ImageLoader imageLoader;
    /**
     * start resets this to 2, the index that holds real page 0.
     */
    public int currentPage = 2;
    public int reserved;
    public int lastPage = -1;
    public boolean loopEnabled;
    public int displayStyle;
    public float cardScale;
    public float cardOffset;
    /**
     * Auto play interval in milliseconds. The task reads it each time it reposts, so a change
     * takes effect from the next tick.
     */
    public long duration = 3000;
    public ViewPager.PageTransformer pageTransformer;
    public OnItemClickListener onItemClickListener;
    public OnPageChangeListener onPageSelectedListener;
    public OnPageScrollListener onPageScrollListener;
    public BannerBackdropView backdropView;
    public IndicatorView indicatorView;
    public final BannerAutoPlayHandler handler = new BannerAutoPlayHandler(this);
    public DurationScroller scroller;

    /** Sends one advance message per duration while auto play runs. */
    public final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
            // Reposting after sending keeps the cycle going until removeCallbacks takes the
            // pending post away.
            handler.postDelayed(this, duration);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new DurationScroller(context, new DecelerateInterpolator());
        try {
            // Replacing the private mScroller field is what lets setSpeed control slide time. If
            // the field cannot be set, the stack trace is printed and the pager keeps its own
            // scroller, so setSpeed then has no effect on sliding.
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageSelectedListener = listener;
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        this.pageTransformer = transformer;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The page slide time in milliseconds. */
    public void setSpeed(int speed) {
        scroller.duration = speed;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    /**
     * Builds the pages from the images, shows the first one and starts auto play.
     */
    public void start() {
        // Any pending tick is removed first, so calling start again never leaves two auto play
        // cycles running.
        handler.removeCallbacks(autoPlayTask);
        // With no images, nothing is rebuilt and auto play stays off, while the previous pages and
        // adapter remain in place.
        if (images == null || images.isEmpty()) {
            return;
        }
        int size = images.size();
        items = new ArrayList<>();
        // Two extra pages sit before and after the real ones, so 3 images give 7 pages.
        for (int i = 0; i < size + 4; i++) {
            // The double modulo keeps the index non-negative. With size 3, i = 0 gives ((-2 % 3) +
            // 3) % 3 = 1, i = 1 gives 2 and i = 2 gives 0, so the pages read 1, 2, 0, 1, 2, 0, 1.
            int position = ((i - 2) % size + size) % size;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                // Each copy loads its image separately, so an image that appears at an end is
                // loaded more than once.
                imageLoader.loadImage(getContext(), images.get(position), imageView);
            }
            Item item = new Item(position, imageView);
            imageView.setOnClickListener(new BannerItemClickListener(this, item));
            items.add(item);
        }
        // A transformer set earlier through setPageTransformer is kept; a default is only created
        // when none is set.
        if (pageTransformer == null) {
            pageTransformer = new BannerPageTransformer(this);
        }
        setPageTransformer(false, pageTransformer);
        // Removes every page change listener, including any from an earlier start, before adding
        // the one that drives the wrapping.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new BannerPageListener(this));
        // Two pages on each side stay attached beside the current one.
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
                // Pages are never created here. Each item's view exists only once, so destroyItem
                // must remove it before it can be added again.
                View view = items.get(position).view;
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Paging state is reset on every start, so a rebuilt banner begins at real page 0.
        currentPage = 2;
        lastPage = -1;
        loopEnabled = false;
        if (indicatorView != null) {
            // The indicator counts real images, not the padded pages.
            indicatorView.setCount(size);
        }
        // Posted rather than run directly, so BannerStartTask runs only after this call has
        // returned and the adapter is installed.
        post(new BannerStartTask(this));
        // A single image never auto plays.
        if (size > 1) {
            handler.postDelayed(autoPlayTask, duration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the auto play cycle when the view leaves the window; start has to be called again
        // to resume it.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
