/*
 * Builds the home-feed carousel for a recommendation's banner entries. initView hides the card
 * when there are no entries. Otherwise it collects the entries that have a thumbnail, feeds their
 * thumbnail paths to the Banner widget with an image loader, routes clicks to AdNavigator, starts
 * autoplay and sizes the card to a fixed aspect ratio. createBinding treats the root view itself
 * as the card.
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.widget.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.activity.bridge.AdNavigator;
import app.banner.pager.ImageLoader;
import app.base.ui.BaseBinder;
import app.image.ImageRequest;
import app.ui.binding.BannerCardBinding;

/**
 * 轮播图模块
 */
public final class RecommendBannerItem extends BaseBinder<BannerCardBinding, Recommend> {

    public int layoutId = 2131427461;

    public RecommendBannerItem(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initView() {

        // Cleared before the null check so that an early return leaves no click handler from an
        // earlier call.
        getBinding().banner.setOnItemClickListener(null);

        final Recommend recommend = (Recommend) data;
        if (recommend == null) {
            return;
        }
        if (recommend.getList() == null || recommend.getList().isEmpty()) {
            getBinding().cvAd.setVisibility(View.GONE);
            return;
        }

        getBinding().cvAd.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<>();
        // The entries shown, in page order, for the click to index.
        final List<BannerInfo> shown = new ArrayList<>();
        //设置轮播图数据来源
        List<BannerInfo> infos = recommend.getList();
        if (infos != null) {
            for (BannerInfo info : infos) {
                // Entries without a thumbnail are skipped in both lists together, which keeps
                // image index i and shown.get(i) on the same entry.
                if (info.getThumb() != null) {
                    list.add(info.getThumb());
                    shown.add(info);
                }
            }
        }
        //设置图片提供器
        getBinding().banner.setImageLoader(new ImageLoader() {
            @Override
            public void loadImage(Context context, Object path, ImageView imageView) {
                ImageRequest request = app.image.ImageLoader.with(context).load(path);
                request.placeholder = 2131493131;
                request.into(imageView);
            }
        });

        //点击事件
        getBinding().banner.setOnItemClickListener(new Banner.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions count the shown entries only.
                AdNavigator.navigateToBanner(shown.get(position));
            }
        });

        getBinding().banner.setDuration(3500);
        getBinding().banner.setSpeed(800);
        getBinding().banner.setImages(list);
        getBinding().banner.start();

        //设置宽高比
        getBinding().cvAd.post(new Runnable() {
            @Override
            public void run() {
                int width = getBinding().cvAd.getWidth();
                getBinding().cvAd.getLayoutParams().height = (int) (width / 3.08f);
            }
        });
    }


    @Override
    public BannerCardBinding createBinding(View view) {
        // Only the banner is looked up; the root is cast to CardView and passed as both the root
        // and the card fields.
        Banner banner = view.findViewById(2131230807);
        if (banner == null) {
            String resourceName = view.getResources().getResourceName(2131230807);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // 根布局本身就是卡片容器
        CardView cardView = (CardView) view;
        return new BannerCardBinding(cardView, banner, cardView);
    }
}
