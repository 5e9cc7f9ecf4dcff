/*
 * Binds the chapter reader's rows, each a ChapterDetails.Content that is either a page image or,
 * when its type is 1, an ad slot. Page rows size imageOne from the content's width and height
 * scaled to AdState.screenWidth, then load the bitmap through Glide and resize again from the real
 * bitmap. When ads are on in AdState.config and the display flag is 1, ad rows show relativeLayout
 * and request a feed ad from the SDK load manager cached in KsAdLoader. Each request rotates
 * through four placement ids, keeping the next index in shared preferences; otherwise the ad row
 * hides both views.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.base.ui.BaseAdapter;
import app.ad.AdState;
import app.ui.binding.HeaderBinding;
import app.activity.bridge.AdReporter;
import app.activity.bridge.KsAdLoader;
import app.util.text.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.ixnovel.comic.mvvm.model.bean.AdDisplay;
import com.ixnovel.comic.mvvm.model.bean.ChapterDetails;

public final class ChapterImageAdapter extends BaseAdapter {
    public final Activity activity;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", 2131427456, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        HeaderBinding binding = HeaderBinding.bind(view);
        return binding;
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        HeaderBinding b = (HeaderBinding)binding;
        ChapterDetails.Content d = (ChapterDetails.Content) data;
        // Type 1 marks an ad slot; every other type is treated as a page image.
        if (d.getType() == 1) {
            AdState ad = AdState.INSTANCE;
            if (AdState.config.getAdStatus() == 1){
                AdDisplay adDisplay = AdState.config.getAdDisplay();
                if (adDisplay.getAd945684964() == 1){
                    ImageView imageView = b.imageOne;
                    imageView.setVisibility(View.GONE);
                    RelativeLayout relativeLayout = b.relativeLayout;
                    relativeLayout.setVisibility(View.VISIBLE);

                    FeedAdCallback feedAdCallback = new FeedAdCallback(this, b);
                    int lastPlace = 0;
                    String readChapterEndFull = "readChapterEndFull";
                    Activity act = activity;
                    AdReporter.reportAdRequest("readFeedAd");
                    Number numberWide;
                    if (act != null) {   //取宽
                        Resources resources = act.getResources();
                        numberWide =resources.getDisplayMetrics().widthPixels;
                    }
                    else numberWide =null;

                    long lastId;
                    // The preference file and its key share one name, and a missing value reads as
                    // 0, which selects the first placement id.
                    SharedPreferences sv = act.getSharedPreferences(readChapterEndFull,0);
                    lastPlace= sv.getInt(readChapterEndFull,0);

                    // 按上次保存的位置轮换广告位 id
                    lastId = 7411000273L;
                    // Values outside 0 to 3 keep the default first id set just above.
                    switch (lastPlace){
                        case 0:
                            lastId = 7411000273L;
                            break;
                        case 1:
                            lastId = 7411000272L;
                            break;
                        case 2:
                            lastId = 7411000271L;
                            break;
                        case 3:
                            lastId = 7411000270L;
                            break;
                    }

                    KsScene scene ;
                    // Without an activity there is no width, and the load gets a null scene.
                    if(numberWide==null) scene = null;
                    else  scene = new KsScene.Builder(lastId)
                            .width(numberWide.intValue())
                            .build();

                    // The load manager is fetched once and cached in a static field, so later
                    // binds reuse it.
                    if (KsAdLoader.loadManager == null) {
                        KsAdLoader.loadManager = KsAdSDK.getLoadManager();
                    }
                    KsLoadManager ksLoadManager =KsAdLoader.loadManager;
                    {
                        if (ksLoadManager != null) {
                            ksLoadManager.loadConfigFeedAd(scene, feedAdCallback);
                        }
                        // The index advances after each request and wraps after 3, so the stored
                        // value cycles 0, 1, 2, 3, 0. For example, a stored 3 uses the fourth id
                        // and writes back 0. The index is saved even when no load manager was
                        // available.
                        if (++lastPlace>3)lastPlace=0;
                        android.content.SharedPreferences.Editor edit= act.getSharedPreferences(readChapterEndFull,0).edit();
                        edit.putInt(readChapterEndFull, lastPlace);
                        // apply updates the in-memory value at once and writes to disk later, so
                        // the next bind already reads the new index.
                        edit.apply();
                    }
                    ImageView im = b.imageTwo;
                    im.setOnClickListener(new VipEntryClickListener(this));
                    // Returning here skips the code below that hides the ad layout.
                    return;
                }
            }
            // When ads are off or not enabled for this slot, both views are hidden so the row
            // shows nothing.
            ImageView imageView = b.imageOne;
            imageView.setVisibility(View.GONE);
            RelativeLayout relativeLayout = b.relativeLayout;
            relativeLayout.setVisibility(View.GONE);
        } else {
            String url;
            ImageView imageView = b.imageOne;
            imageView.setVisibility(View.VISIBLE);
            RelativeLayout relativeLayout = b.relativeLayout;
            relativeLayout.setVisibility(View.GONE);

            float height = d.getHeight();
            // The height keeps the page's aspect ratio at screen width: a 720 by 1440 page on a
            // 1080 pixel screen gets 1080 / 720 * 1440 = 2160. Setting it before the load gives
            // the row its final height while the bitmap is still coming.
            int imageHeight = (int) (AdState.screenWidth * 1.0F / d.getWidth() * height);
            ImageView imageView2 = b.imageOne;
            imageView2.getLayoutParams().height = imageHeight;

            url = d.getUrl();
            if (url != null) {
                ImageView imageView3 = b.imageOne;
                loadImage(imageView3, url);
            }
        }

    }

    public ChapterImageAdapter(Activity activity) {
        super(activity, null, 2);
        this.activity = activity;
    }

    @Override
    public ViewBinding bindingOf(View view) {
        HeaderBinding binding = HeaderBinding.bind(view);
        return binding;
    }

    public final void loadImage(final ImageView imageView, final String str) {
        // A view target: Glide cancels the row's earlier load when the recycled row loads again.
        // SIZE_ORIGINAL keeps the full bitmap, as the height is worked out from it.
        Glide.with(this.context).asBitmap().load(str).override(Target.SIZE_ORIGINAL).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (bitmap != null) {
                    android.view.ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    float height = bitmap.getHeight();
                    // Resizes with the same formula from the decoded bitmap, which corrects the
                    // height when the content's stated size differs from the image.
                    layoutParams.height = (int) (AdState.screenWidth * 1.0F / bitmap.getWidth() * height);
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                // A failed page stays blank at its height; it is loaded again when its row is bound
                // again.
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                // The cleared bitmap goes back to Glide's pool, so the view must stop showing it.
                imageView.setImageDrawable(placeholder);
            }
        });
    }
}
