/*
 * Binds a recommend section to a looping banner of book covers. The pages are drawn as a stacked
 * card deck over a blurred backdrop, and the selected book's title, author and description are
 * shown below them. createBinding finds every required view by id and builds the binding. initView
 * then reads the Recommend data and rotates its entries by one. It gives the thumbnails to the
 * banner, and in restored order to the backdrop. It wires page-change and click listeners that
 * index into that same rotated list, and starts the banner last.
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.iBookStar.R;
import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.BannerBackdropView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.activity.bridge.AdNavigator;
import app.banner.pager.ImageLoader;
import app.base.ui.BaseBinder;
import app.image.ImageRequest;
import jp.wasabeef.glide.transformations.BlurTransformation;
import app.ui.binding.RecommendBannerBinding;
import app.util2.JsonUtils;

public final class RecommendBannerHolder extends BaseBinder {
    /**
     * Chosen once in the constructor; getLayoutId returns it unchanged.
     */
    public int layoutId;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * i is the layout used when bit 2 of i2 is clear. For example, i2 = 1 keeps i, while i2 = 3
     * gives 3 & 2 = 2 and takes the fixed layout instead.
     */
    public RecommendBannerHolder(Recommend recommend, int i, int i2) {
        super(recommend);
        // bit 2 of the defaults mask selects the stacked-card layout
        this.layoutId = (i2 & 2) != 0 ? 2131427468 : i;
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // id of the first view that is missing, reported below
        int missingId = 2131230806;
        // Each lookup is nested in the previous one, so the chain stops at the first absent view.
        // Because missingId is set just before each lookup, the exception below names exactly that
        // view.
        Banner banner = view.findViewById(2131230806);
        if (banner != null) {
            missingId = 2131230816;
            BannerBackdropView backdrop = view.findViewById(2131230816);
            if (backdrop != null) {
                missingId = 2131231838;
                TextView tvAuthor = view.findViewById(2131231838);
                if (tvAuthor != null) {
                    missingId = 2131231841;
                    TextView tvBookName = view.findViewById(2131231841);
                    if (tvBookName != null) {
                        missingId = 2131231860;
                        TextView tvDesc = view.findViewById(2131231860);
                        if (tvDesc != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = view.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                // The root is cast to LinearLayout, so the inflated layout's root
                                // must be one or this throws ClassCastException.
                                RecommendBannerBinding header = new RecommendBannerBinding((LinearLayout) view, banner, backdrop, tvAuthor, tvBookName, tvDesc, tvTitle);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(header, "ItemHomeRecommendListCardStackBinding.bind(view)");
                                return header;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        ((RecommendBannerBinding) getBinding()).banner.setOnItemClickListener(null);
        Recommend recommend = (Recommend) data;
        // With null data nothing below runs, so the texts and pages keep what an earlier bind set.
        if (recommend != null) {
            TextView textView = ((RecommendBannerBinding) getBinding()).sectionTitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            final CharSequence text = recommend.getTitle();
            textView.setText(text);
            List<BannerInfo> items = null;
            List<BannerInfo> list = recommend.getList();
            // A null source list stays null; otherwise a copy is taken so the Recommend's own list
            // is not touched.
            if (list != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$this$toMutableList");
                items = new ArrayList<>(list);
            }
            final List<BannerInfo> convert = JsonUtils.convert(items, new TypeToken<List<BannerInfo>>() {
            });
            // A null or empty result skips all banner setup, leaving only the section title set.
            if (!(convert == null || convert.isEmpty())) {
                // move the first entry to the end; the backdrop list below restores the original order
                BannerInfo bannerInfo = convert.get(0);
                // For entries [A, B, C] the list becomes [B, C, A]. The page-change and click
                // listeners below both index into this rotated order.
                convert.remove(0);
                convert.add(bannerInfo);
                ArrayList arrayList = new ArrayList();
                // Entries without a thumbnail are skipped, so this list can be shorter than
                // convert.
                Iterator<BannerInfo> it = convert.iterator();
                while (it.hasNext()) {
                    String thumb = it.next().getThumb();
                    if (thumb != null) {
                        arrayList.add(thumb);
                    }
                }
                ((RecommendBannerBinding) getBinding()).banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void loadImage(Context context, Object obj, ImageView imageView) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "path");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
                        // Page images load the path as given, with no transformation.
                        app.image.ImageLoader.with(RecommendBannerHolder.this.getContext()).load(obj).into(imageView);
                    }
                });
                Banner banner = ((RecommendBannerBinding) getBinding()).banner;
                BannerBackdropView bannerBackdropView = ((RecommendBannerBinding) getBinding()).backdrop;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bannerBackdropView, "binding.bbv");
                // the backdrop shows the pictures blurred
                ImageLoader backdropLoader = new ImageLoader() {
                    @Override
                    public void loadImage(Context context, Object obj, ImageView imageView) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "path");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
                        ImageRequest request = app.image.ImageLoader.with(RecommendBannerHolder.this.getContext()).load(obj);
                        // Blur radius 5 with sampling 20, applied before the request targets the
                        // view.
                        request.transform(new BlurTransformation(5, 20));
                        request.into(imageView);
                    }
                };
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerBackdropView, "backdropView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backdropLoader, "imageLoader");
                // Links the backdrop view to the banner and gives it the blurring loader before
                // any images are set.
                banner.backdropView = bannerBackdropView;
                bannerBackdropView.setImageLoader(backdropLoader);
                // stacks the pages as shrinking, fading cards
                ((RecommendBannerBinding) getBinding()).banner.setPageTransformer(new ViewPager.PageTransformer() {
                    @Override
                    public final void transformPage(View view, float f) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "page");
                        Banner banner2 = ((RecommendBannerBinding) getBinding()).banner;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(banner2, "binding.b");
                        float width = banner2.getWidth();
                        float f2 = width * 0.85f;
                        // f is the page's position relative to the current one (0 current, 1 next,
                        // -1 previous). Scale drops 0.2 per step: f = 0 gives 0.8, f = 1 gives
                        // 0.6, f = -1 gives 1.0.
                        float f7 = 0.8f - (f * 0.2f);
                        view.setScaleX(f7);
                        view.setScaleY(f7);
                        // Inside (-1, 1.01) the page is pulled back by 85% of the banner width per
                        // step. With width 1000, f = 1 shifts by -850. Outside that range a full
                        // width per extra step is added back: f = 2 gives -1700 + 1000 = -700, and
                        // f = -2 gives 1700 - 1000 = 700.
                        if (f > -1 && f < 1.01d) {
                            view.setTranslationX((-f2) * f);
                        } else if (f <= -1) {
                            view.setTranslationX(((-f2) * f) - (Math.abs(1 + f) * width));
                        } else if (f >= 1.01d) {
                            view.setTranslationX(((-f2) * f) + ((f - 1) * width));
                        }
                        // The fade runs from 0.6 at f = 0 to 0.2 at f = 1 and reaches 0 at f =
                        // 1.5; pages at or left of -1 stay fully opaque.
                        if (f > -1) {
                            view.setAlpha((1.5f - f) / 2.5f);
                        } else {
                            view.setAlpha(1.0f);
                        }
                        // Lower positions get higher elevation, so the current card draws over the
                        // cards stacked after it.
                        view.setTranslationZ(-f);
                    }
                });
                ((RecommendBannerBinding) getBinding()).banner.setOnPageChangeListener(new Banner.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        // the texts show the entry before the selected page, wrapping to the last one
                        int i2 = i - 1;
                        // With the rotated list [B, C, A], page 0 shows A and page 1 shows B.
                        if (i2 == -1) {
                            i2 = convert.size() - 1;
                        }
                        TextView textView2 = ((RecommendBannerBinding) getBinding()).bookName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvBookName");
                        textView2.setText(((BannerInfo) convert.get(i2)).getTitle());
                        String author = ((BannerInfo) convert.get(i2)).getAuthor();
                        TextView textView3 = ((RecommendBannerBinding) getBinding()).author;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvAuthor");
                        textView3.setText(author);
                        TextView textView4 = ((RecommendBannerBinding) getBinding()).description;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvDesc");
                        textView4.setText(((BannerInfo) convert.get(i2)).getDesc());
                    }
                });
                ((RecommendBannerBinding) getBinding()).banner.setSpeed(618);
                ((RecommendBannerBinding) getBinding()).banner.setDuration(2000L);
                ((RecommendBannerBinding) getBinding()).banner.setImages(arrayList);
                // Moves the last thumbnail to the front, undoing the rotation: [tB, tC, tA]
                // becomes [tA, tB, tC]. An empty list stays empty, since the loop runs size - 1 =
                // -1 times.
                ArrayList arrayList2 = new ArrayList();
                if (!arrayList.isEmpty()) {
                    arrayList2.add(arrayList.get(arrayList.size() - 1));
                }
                int size = arrayList.size() - 1;
                for (int i = 0; i < size; i++) {
                    arrayList2.add(arrayList.get(i));
                }
                ((RecommendBannerBinding) getBinding()).backdrop.setImageUrls(arrayList2);
                ((RecommendBannerBinding) getBinding()).banner.setOnItemClickListener(new Banner.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        // Clicks index the rotated list directly by the page position the banner
                        // passes in.
                        AdNavigator.navigateToBanner((BannerInfo) convert.get(i));
                    }
                });
                ((RecommendBannerBinding) getBinding()).banner.start();
            }
        }
    }
}
