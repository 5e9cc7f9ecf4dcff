/*
 * Builds the recommendation page of the home screen: a banner pager over a blurred backdrop, four
 * shortcut entries, and a RecyclerView of recommendation sections inside a pull-to-refresh scroll
 * container. initData first restores the banner and recommend lists cached as JSON in preferences
 * and renders them, then asks the view model for fresh data. onBannerLoaded and onRecommendLoaded
 * take the results, rebuild the views and write the lists back to shared preferences. loadData
 * relies on viewModel, which only initView assigns, so initView has to run before initData.
 * EventBus ties the page to the rest of the screen: index 101 events pause or resume the banner,
 * and overscroll is posted as index 125.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.bridge.AdNavigator
import app.activity.bridge.StringDecoder
import app.ui.adapter.ComicTagView
import app.banner.pager.ImageLoader
import app.banner.pager.TextLoader
import app.base.ui.BaseBinder
import app.base.ui.BaseFragment
import app.base.ui.ViewModelHelper
import app.comic.viewmodel.HomeViewModel
import app.holder.IndexedHolder
import app.home.recommend.RecommendBannerHolder
import app.home.recommend.RecommendBannerItem
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendCardHolder
import app.home.recommend.RecommendItemThreeCol
import app.home.recommend.RecommendItemTwoCol
import app.home.recommend.RecommendListItem
import app.home.recommend.RankingItem
import app.mvp.contract.HomeCallback
import app.mvp.contract.IntCallback
import app.ui.binding.BannerDetailBinding as FragmentHomeRecommendBinding
import app.ui.binding.GridItemBinding
import app.ui.keyboard.SizeChangeListener
import app.util2.ActivityStack
import app.util2.JsonUtils
import app.util2.PrefsUtils
import com.google.gson.reflect.TypeToken
import com.ixnovel.comic.R
import com.ixnovel.comic.mvvm.model.bean.BannerInfo
import com.ixnovel.comic.mvvm.model.bean.Recommend
import com.ixnovel.comic.mvvm.view.activity.BookActivity
import com.ixnovel.comic.mvvm.view.activity.CategoryActivity
import com.ixnovel.comic.mvvm.view.activity.FreeActivity
import com.ixnovel.comic.mvvm.view.activity.WelfareActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.banner.BannerBackdropView
import com.melvitix.tools.widget.banner.BannerSubscript
import com.melvitix.tools.widget.banner.IndicatorView
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView
import org.greenrobot.eventbus.ThreadMode
import jp.wasabeef.glide.transformations.BlurTransformation

class RecommendFragment : BaseFragment<FragmentHomeRecommendBinding>(), HomeCallback {

    /**
     * Assigned in initView from HomeViewModel and used only by loadData; it stays uninitialized if
     * initView ran without a context.
     */
    lateinit var viewModel: IntCallback
    /**
     * Last recommend list rendered, from the cache or the network; while it is null,
     * setupRecommendList does nothing, and onRecommendLoaded compares incoming data against it.
     */
    var recommendList: List<Recommend>? = null
    /**
     * Banner pager positions index this list in the click and subscript callbacks, so it must stay
     * aligned with the images handed to the pager.
     */
    var bannerList: List<BannerInfo>? = null
    /**
     * Replaced by a new instance on every setupRecommendList call.
     */
    lateinit var recommendAdapter: ComicTagView
    /**
     * Optional listener that gets the banner's bottom edge and the scroll offset on every scroll
     * change.
     */
    var scrollCallback: SizeChangeListener? = null

    /**
     * Section binders for the adapter, cleared and refilled on each rebuild; the same list
     * instance is handed to every new adapter.
     */
    val items = mutableListOf<BaseBinder<*, *>>()

    /**
     * Looks up each required view in order and wraps them in the binding; id always holds the view
     * looked up last, so if the RecyclerView is absent the exception names the RecyclerView's
     * resource.
     */
    override fun createBinding(): FragmentHomeRecommendBinding {
        // Binds the layout by hand, reporting the first missing view
        val view = layoutInflater.inflate(2131427435, null, false)
        var id = 2131230806
        val b = view.findViewById<BannerSubscript>(2131230806)
        if (b != null) {
            id = 2131230816
            val bbv = view.findViewById<BannerBackdropView>(2131230816)
            if (bbv != null) {
                id = 2131230956
                val fl = view.findViewById<ConstraintLayout>(2131230956)
                if (fl != null) {
                    id = 2131231014
                    val indicatorRoot = view.findViewById<View>(2131231014)
                    if (indicatorRoot != null) {
                        // The included indicator layout gets its own binding, which supplies the
                        // four image and text pairs wired up in initData.
                        val indicator = GridItemBinding.bind(indicatorRoot)
                        id = 2131231015
                        val indicatorView = view.findViewById<IndicatorView>(2131231015)
                        if (indicatorView != null) {
                            id = 2131231662
                            val rv = view.findViewById<RecyclerView>(2131231662)
                            if (rv != null) {
                                id = 2131231736
                                val springLayout = view.findViewById<SpringLayout>(2131231736)
                                if (springLayout != null) {
                                    id = 2131231754
                                    val scrollView = view.findViewById<SpringScrollView>(2131231754)
                                    if (scrollView != null) {
                                        id = 2131231965
                                        val vShadow = view.findViewById<View>(2131231965)
                                        if (vShadow != null) {
                                            // The layout root is cast to FrameLayout, which throws
                                            // ClassCastException if the root is any other type.
                                            return FragmentHomeRecommendBinding(
                                                view as FrameLayout, b, bbv, fl, indicator,
                                                indicatorView, rv, springLayout, scrollView, vShadow
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        context?.let { ctx ->
            mBinding.b.post {
                // Posting defers the sizing until the banner has been laid out; before layout its
                // width is still 0.
                val width = mBinding.b.width
                // Worked example at density 3 with a 1080 px banner: imageWidth 1080 - 84 = 996,
                // imageHeight 996 / 1.7777778 = 560.25, backdropHeight (560.25 + 30).toInt() + 120
                // = 710, contentHeight 710 + 36 = 746, plus the status bar height.
                val imageWidth = width - (28 * ctx.resources.displayMetrics.density).toInt()
                // 16:9 banner image
                val imageHeight = imageWidth / 1.7777778f
                val backdropHeight = (imageHeight + (10 * ctx.resources.displayMetrics.density).toInt()).toInt() + (40 * ctx.resources.displayMetrics.density).toInt()

                // Set backdrop height
                mBinding.bbv.layoutParams.height = backdropHeight
                // Set shadow height
                mBinding.vShadow.layoutParams.height = backdropHeight
                // Set content height
                val contentHeight = backdropHeight + (12 * ctx.resources.displayMetrics.density).toInt()
                val statusBarResId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                // When the status bar dimension is not found, -1 is used, so the content area ends
                // up one pixel shorter than contentHeight.
                val statusBarHeight = if (statusBarResId > 0) ctx.resources.getDimensionPixelSize(statusBarResId) else -1
                mBinding.fl.layoutParams.height = contentHeight + statusBarHeight
            }

            // The banner is registered as an observer of the fragment lifecycle.
            lifecycle.addObserver(mBinding.b)
            val manager = LinearLayoutManager(context)
            mBinding.rv.layoutManager = manager
            // The list takes no part in nested scrolling, so the enclosing SpringScrollView
            // handles scrolling of the whole page.
            mBinding.rv.isNestedScrollingEnabled = false

            viewModel = ViewModelHelper.getViewModel(this, HomeViewModel::class.java)
        }
    }

    override fun initData() {
        // All eight shortcut views report to this fragment's onClick, which maps each image and
        // text pair to the same destination.
        mBinding.indicator.imageTwo.setOnClickListener(this)
        mBinding.indicator.textTwo.setOnClickListener(this)
        mBinding.indicator.imageOne.setOnClickListener(this)
        mBinding.indicator.textOne.setOnClickListener(this)
        mBinding.indicator.imageThree.setOnClickListener(this)
        mBinding.indicator.textThree.setOnClickListener(this)
        mBinding.indicator.imageFour.setOnClickListener(this)
        mBinding.indicator.textFour.setOnClickListener(this)

        // Pull-to-refresh reloads both data sets; load-more is left empty.
        mBinding.springLayout.setRefreshEnabled(true)
        mBinding.springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                loadData()
            }

            override fun onLoadMore() {
            }
        })

        mBinding.springLayout.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(offset: Float) {
                // Broadcasts the overscroll offset
                if (offset >= 0) {
                    // Only non-negative overscroll offsets are broadcast, as an index 125 event on
                    // the default EventBus.
                    val holder = IndexedHolder(125, offset)
                    org.greenrobot.eventbus.EventBus.getDefault().post(holder)
                }
            }
        })

        // The Context argument is ignored; images load through the fragment's activity, with a
        // placeholder shown until the image arrives.
        mBinding.b.setImageLoader(object : ImageLoader {
            override fun loadImage(context: Context, path: Any, imageView: ImageView) {
                val request = app.image.ImageLoader.with(activity).load(path)
                request.placeholder = 2131493131
                request.into(imageView)
            }
        })

        // Linking the backdrop to the pager before giving it a loader lets the pager drive what
        // the backdrop shows.
        mBinding.b.backdropView = mBinding.bbv
        // The backdrop loads the same paths with a blur of radius 3 and sampling 5.
        mBinding.bbv.setImageLoader(object : ImageLoader {
            override fun loadImage(context: Context, path: Any, imageView: ImageView) {
                app.image.ImageLoader.with(activity).load(path)
                    .transform(BlurTransformation(3, 5))
                    .into(imageView)
            }
        })

        mBinding.b.setIndicatorView(mBinding.indicatorView)
        mBinding.b.setOnItemClickListener(object : BannerSubscript.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position indexes bannerList directly, and the non-null assertion throws if
                // no banner list has been set.
                AdNavigator.navigateToBanner(bannerList!![position])
            }
        })

        mBinding.b.setImageLoaderSubscript(object : TextLoader {
            override fun loadText(context: Context, path: Any, textView: TextView, position: Int) {
                // Positions past the end of the list leave the label untouched; otherwise the
                // label is shown only when is_new() is non-zero.
                val bannerInfo = bannerList!!
                if (position < bannerInfo.size) {
                    val isNew = bannerInfo[position].is_new()
                    textView.setBackgroundResource(2131493100)
                    textView.text = StringDecoder.unscrambleWithSalt(getString(2131690093), "")
                    textView.visibility = if (isNew == 0) View.GONE else View.VISIBLE
                }
            }
        })

        mBinding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Reports the banner's bottom edge (top plus height) together with scrollY, e.g.
                // top 0, height 600, scrollY 150 gives (600, 150).
                if (scrollCallback != null) {
                    val top = mBinding.b.top
                    val currentY = top + mBinding.b.height
                    scrollCallback!!.onSizeChanged(currentY, scrollY)
                }
                // Moving the backdrop and shadow up by the scroll amount keeps them in step with
                // the content, e.g. scrollY 200 gives translationY -200.
                mBinding.bbv.translationY = -scrollY.toFloat()
                mBinding.vShadow.translationY = -scrollY.toFloat()
            }
        })

        // Cached lists render first so the page has content before the network answers; the keys
        // are the class name plus a suffix, the same keys the loaded callbacks save under.
        context?.let { ctx ->
            val bannerKey = RecommendFragment::class.java.name + "banner"
            bannerList = PrefsUtils.getObject(ctx, bannerKey, object : TypeToken<List<BannerInfo>>() {})
            setupBanner()
            val recommendKey = RecommendFragment::class.java.name + "recommend"
            recommendList = PrefsUtils.getObject(ctx, recommendKey, object : TypeToken<List<Recommend>>() {})
            setupRecommendList()
        }
        // Runs even without a context, in which case nothing is restored from the cache.
        loadData()
    }

    /**
     * Requests both data sets from the view model with the argument 1; called on first load and on
     * each pull-to-refresh.
     */
    fun loadData() {
        viewModel.onIndex(1)
        viewModel.onInt(1)
    }

    /**
     * Null thumbnails are skipped; timing is 3500 ms per slide with a speed value of 800.
     */
    fun setupBanner() {
        bannerList?.let { list ->
            val banners = mutableListOf<String?>()
            for (banner in list) {
                banner.thumb?.let { banners.add(it) }
            }
            mBinding.b.setDuration(3500L)
            mBinding.b.setSpeed(800)
            mBinding.b.setImages(banners)
            // The isAutoPlay flag stops autoplay from being started twice, e.g. when cached
            // banners render and then network banners arrive.
            if (!mBinding.b.isAutoPlay) {
                mBinding.b.startAutoPlay()
                mBinding.b.isAutoPlay = true
            }
        }
    }

    fun setupRecommendList() {
        recommendList?.let { list ->
            recommendAdapter = ComicTagView(activity!!)
            mBinding.rv.adapter = recommendAdapter

            items.clear()
            for (item in list) {
                // Maps each style type to a section binder; style 6 and any other unlisted value
                // add nothing.
                when (item.getStyleType()) {
                    1 -> items.add(RecommendItemThreeCol(item))
                    2 -> items.add(RecommendItemTwoCol(item))
                    3 -> items.add(RecommendCardHolder(item))
                    4 -> items.add(RecommendListItem(item))
                    5 -> items.add(RecommendBannerItem(item))
                    7 -> {
                        // Style 7 items pass through JsonUtils.convert into a Recommend before
                        // being wrapped.
                        val convertedItem = JsonUtils.convert<Recommend>(item, Recommend::class.java)
                        items.add(RankingItem(convertedItem))
                    }
                    8 -> items.add(RecommendBannerHolder(item, 0, 2))
                }
            }
            // A footer is always appended last, so an empty list still renders the footer alone.
            items.add(RecommendBottomItem(StringDecoder.unscrambleWithSalt(getString(2131690200), "")))
            recommendAdapter.setItems(items)
        }
    }

    /**
     * Errors are ignored, so the cached or previously loaded content stays on screen.
     */
    override fun onError(e: Throwable) {

    }

    override fun onRecommendLoaded(bean: Bean<List<Recommend>?>) {
        // Only a 200 code with non-empty data is applied; anything else keeps the current list and
        // cache.
        if (bean.code == 200) {
            bean.data?.let { data ->
                if (data.isNotEmpty()) {
                    // Only rebuild and cache when the list differs from the current one
                    var same = recommendList != null && bean.getData() != null && recommendList!!.size == bean.getData()!!.size
                    // A size match alone is not enough: items are compared one by one as JSON,
                    // e.g. five old and five new items with the third differing trigger a rebuild
                    // at i = 2, while different sizes skip the loop and rebuild directly.
                    if (same) {
                        for (i in recommendList!!.indices) {
                            val json1 = JsonUtils.toJson(recommendList!![i])
                            val json2 = JsonUtils.toJson(bean.getData()!![i])
                            if (json1 != json2) {
                                same = false
                                break
                            }
                        }
                    }
                    if (!same) {
                        recommendList = bean.getData()
                        setupRecommendList()
                        // Throws if the fragment has been detached by the time the data arrives.
                        val context = activity!!
                        val key = RecommendFragment::class.java.name + "recommend"
                        val json = JsonUtils.toJson(recommendList)
                        if (json != null) {
                            // The preferences file is named after the same key that the JSON is
                            // stored under.
                            val editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                            editor.putString(key, json)
                            editor.apply()
                        }
                    }
                }
            }
        }
    }

    override fun onBannerLoaded(bean: Bean<List<BannerInfo>?>) {
        if (bean.code == 200) {
            bean.data?.let { data ->
                if (data.isNotEmpty()) {
                    // Unlike the recommend list, banners are replaced and re-cached every time
                    // without a comparison.
                    // Banners without a picture are left out, so pager positions index this list.
                    bannerList = data.filter { it.thumb != null }
                    // If every banner lacks a thumbnail, the list becomes empty and the pager gets
                    // no images.
                    setupBanner()
                    // Throws if the fragment has been detached by the time the data arrives.
                    val context = activity!!
                    val key = RecommendFragment::class.java.name + "banner"
                    val json = JsonUtils.toJson(bannerList)
                    if (json != null) {
                        val editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                        editor.putString(key, json)
                        editor.apply()
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, since it touches the banner view.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: IndexedHolder<Any?>) {
        // For index 101, a value of 1 (this tab) resumes the banner and any other value pauses it.
        // The cast throws if the value is not an Int.
        if (holder.index == 101) {
            if (holder.value as Int == 1) {
                mBinding.b.onResume()
            } else {
                mBinding.b.onPause()
            }
        }
    }

    /**
     * Each image and its text label open the same activity; clicks from any other view are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.text_one, R.id.image_one -> {
                ActivityStack.startActivity(FreeActivity::class.java)
            }
            R.id.text_two, R.id.image_two -> {
                ActivityStack.startActivity(BookActivity::class.java)
            }
            R.id.text_three, R.id.image_three -> {
                ActivityStack.startActivity(CategoryActivity::class.java)
            }
            R.id.text_four, R.id.image_four -> {
                ActivityStack.startActivity(WelfareActivity::class.java)
            }
        }
    }
}
