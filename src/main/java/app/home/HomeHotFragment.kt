/*
 * Shows a home tab made of an image carousel with a blurred backdrop, four shortcut entries and a
 * list of recommendation rows inside a scroll view with pull-to-refresh. initView must run first:
 * it sizes the header and assigns viewModel, and initData relies on both. initData wires the
 * listeners, draws whatever banner and recommendation lists were cached in shared preferences, and
 * asks viewModel for fresh data. Results come back through onBannerLoaded and onRecommendLoaded,
 * which rebuild the views and write the lists back to the cache. EventBus carries pause and resume
 * events in and overscroll amounts out.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.activity.bridge.AdNavigator
import app.activity.bridge.StringDecoder
import app.activity.bridge.ToastUtils
import app.banner.pager.ImageLoader
import app.banner.pager.TextLoader
import app.base.ui.BaseBinder
import app.base.ui.BaseFragment
import app.base.ui.ViewModelHelper
import app.comic.viewmodel.HomeViewModel
import app.holder.IndexedHolder
import jp.wasabeef.glide.transformations.BlurTransformation
import app.mvp.contract.HomeCallback
import app.mvp.contract.IntCallback
import app.home.recommend.RankingItem
import app.home.recommend.RecommendBannerHolder
import app.home.recommend.RecommendBannerItem
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendCardHolder
import app.home.recommend.RecommendItemThreeCol
import app.home.recommend.RecommendItemTwoCol
import app.home.recommend.RecommendListItem
import app.ui.adapter.ComicTagView
import app.ui.binding.BannerHomeBinding as FragmentHomeHotBinding
import app.ui.keyboard.SizeChangeListener
import app.util2.ActivityStack
import app.util2.JsonUtils
import app.util2.PrefsUtils

class HomeHotFragment : BaseFragment<FragmentHomeHotBinding>(), HomeCallback, View.OnClickListener {
    /**
     * Row binders for the recommendation list; cleared and refilled on each setupRecommendList
     * call, then handed to the adapter.
     */
    val items: MutableList<BaseBinder<*, *>> = ArrayList()

    /**
     * When set, is told the banner's bottom edge and the scroll offset on every scroll change.
     */
    var pageScrollHelper: SizeChangeListener? = null

    /**
     * Filled from the cache in initData, then replaced by onRecommendLoaded only when the server
     * list differs.
     */
    var recommendList: MutableList<Recommend>? = null

    /**
     * Position i in the carousel indexes this list, because setupBanner adds one image per entry
     * in list order.
     */
    var bannerList: List<BannerInfo>? = null

    var adapter: ComicTagView? = null

    /**
     * Assigned only in initView when a context exists; requestData fails if it runs before that.
     */
    lateinit var viewModel : IntCallback

    /**
     * Inflates without a parent and without attaching; attaching is left to the fragment's own
     * view handling.
     */
    public override fun createBinding(): FragmentHomeHotBinding {
        return FragmentHomeHotBinding.inflate(
            getLayoutInflater(), null,
            false
        )
    }

    public override fun initView() {
        val context = getContext()
        if (context != null) {
            // Sizes the backdrop, its shadow and the header from the banner's 16:9 area
            mBinding.b.post(Runnable {
                // The post defers the math until b has been laid out and has a width. Example at
                // 1080 px wide and density 3: (1080 - 84) / 1.7777778 gives 560.25, plus 30 gives
                // 590.25, plus 120 truncates to 710 for the backdrop, plus 36 gives a header of
                // 746 plus the status bar height.
                val ratioHeight =
                    (mBinding.b.getWidth() - (28 * context.getResources().getDisplayMetrics().density).toInt()) / 1.7777778f
                val bannerHeight =
                    ratioHeight + (10 * context.getResources().getDisplayMetrics().density).toInt()
                val backdropHeight =
                    (bannerHeight + (40 * context.getResources().getDisplayMetrics().density).toInt()).toInt()
                mBinding.bbv.getLayoutParams().height = backdropHeight
                mBinding.vShadow.getLayoutParams().height = backdropHeight
                val layoutParams = mBinding.fl.getLayoutParams()
                val headerHeight =
                    backdropHeight + (12 * context.getResources().getDisplayMetrics().density).toInt()
                val i = context.getResources().getIdentifier(
                    "status_bar_height", "dimen",
                    "android"
                )
                // When the platform status_bar_height dimen is not found, the header gets -1 added
                // instead of a status bar height.
                layoutParams.height =
                    headerHeight + (if (i > 0) context.getResources().getDimensionPixelSize(i) else -1)
            })
            // Registering b as a lifecycle observer lets it follow the fragment's lifecycle
            // events.
            lifecycle.addObserver(mBinding.b)
            mBinding.rv.setLayoutManager(LinearLayoutManager(getContext()))
            // Nested scrolling is off so the scroll view, not the list, handles scrolling.
            mBinding.rv.setNestedScrollingEnabled(false)
            viewModel = ViewModelHelper.getViewModel(this, HomeViewModel::class.java)
        }
    }

    public override fun initData() {
        // The image and the text of each shortcut share one handler, which maps both to the same
        // screen.
        mBinding.indicator.imageTwo.setOnClickListener(this)
        mBinding.indicator.textTwo.setOnClickListener(this)
        mBinding.indicator.imageOne.setOnClickListener(this)
        mBinding.indicator.textOne.setOnClickListener(this)
        mBinding.indicator.imageThree.setOnClickListener(this)
        mBinding.indicator.textThree.setOnClickListener(this)
        mBinding.indicator.imageFour.setOnClickListener(this)
        mBinding.indicator.textFour.setOnClickListener(this)
        // Pull-to-refresh repeats the same request as the first load; load-more is left empty.
        mBinding.springLayout.setRefreshEnabled(true)
        mBinding.springLayout.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                this@HomeHotFragment.requestData()
            }

            override fun onLoadMore() {
            }
        })
        mBinding.springLayout.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(f: Float) {
                // Only non-negative overscroll amounts are broadcast, tagged with index 125.
                if (f >= 0) {
                        EventBus.getDefault().post(
                            IndexedHolder<Float>(
                            125,
                            f
                        )
                    )
                }
            }
        })
        mBinding.b.setImageLoader(object : ImageLoader {
            public override fun loadImage(context: Context, path: Any, imageView: ImageView) {
                val request = app.image.ImageLoader.with(context)
                    .load(path)
                // The placeholder drawable shows until the carousel image arrives.
                request.placeholder = R.drawable.shape_default
                request.into(imageView)
            }
        })
        val bannerSubscript: BannerSubscript = mBinding.b
        val bannerBackdropView: BannerBackdropView = mBinding.bbv
        bannerSubscript.backdropView = bannerBackdropView
        bannerBackdropView.setImageLoader(object : ImageLoader {
            override fun loadImage(context: Context, path: Any, imageView: ImageView) {
                val request = app.image.ImageLoader.with(context)
                    .load(path)
                // The backdrop gets a blurred copy of each carousel image.
                request.transform(BlurTransformation(3, 5))
                request.into(imageView)
            }
        })
        mBinding.b.setIndicatorView(mBinding.indicatorView)
        mBinding.b.setOnItemClickListener(object : BannerSubscript.OnItemClickListener {
            public override fun onItemClick(view: View, i: Int) {
                // The clicked position is used directly as an index into bannerList.
                AdNavigator.navigateToBanner(bannerList!!.get(i))
            }
        })
        mBinding.b.setImageLoaderSubscript(object : TextLoader {
            public override fun loadText(
                context: Context,
                path: Any,
                textView: TextView,
                i: Int
            ) {
                // The guard skips positions past the end of bannerList. The label text comes from
                // a string resource passed through StringDecoder, and it shows only when is_new is
                // not 0.
                if (i < bannerList!!.size) {
                    val isNew = bannerList!!.get(i).is_new
                    textView.setBackgroundResource(R.drawable.shape_new_banner)
                    val string = this@HomeHotFragment.getString(2131690093)
                    textView.setText(string?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: "")
                    textView.setVisibility (if (isNew == 0) View.GONE else View.VISIBLE)
                }
            }
        })
        mBinding.scrollView.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                view: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (this@HomeHotFragment.pageScrollHelper != null) {
                    // The first argument is the y of b's bottom edge, for comparison with scrollY.
                    pageScrollHelper!!.onSizeChanged(mBinding.b.top + mBinding.b.height, scrollY)
                }
                // Shifting the backdrop and its shadow up by the scrolled distance keeps them
                // level with the scrolled banner.
                mBinding.bbv.translationY = -scrollY.toFloat()
                mBinding.vShadow.translationY = -scrollY.toFloat()
            }
        })
        // The cache keys are the class name plus "banner" or "recommend", built the same way as
        // the keys written in onBannerLoaded and onRecommendLoaded.
        bannerList = PrefsUtils.getObject(
            this@HomeHotFragment.activity!!, (HomeHotFragment::class.java.name + "banner"), object :
                TypeToken<List<BannerInfo>>() {}
        )
        recommendList = PrefsUtils.getObject(
            this@HomeHotFragment.activity!!, (HomeHotFragment::class.java.name + "recommend"), object :
                TypeToken<MutableList<Recommend>>() {}
        )
        // The two setup calls right after the request draw the cached lists; fresh data reaches
        // the screen later through the callbacks.
        requestData()
        setupBanner()
        setupRecommendList()
    }

    fun requestData() {
        // Both calls pass 2; the answers arrive through onBannerLoaded and onRecommendLoaded.
        viewModel.onIndex(2)
        viewModel.onInt(2)
    }

    /**
     * Does nothing when recommendList is null; otherwise it builds a new adapter and a full row
     * list every time.
     */
    fun setupRecommendList() {
        if (recommendList != null) {
            adapter = ComicTagView(
                this@HomeHotFragment.activity!!
            )
            mBinding.rv.setAdapter(adapter)
            items.clear()
            for (recommend in recommendList!!) {
                // Each styleType picks one row binder. Values 6 and any value not listed add no
                // row, so the list can have fewer rows than recommendations.
                when (recommend.styleType) {
                    1 -> items.add(RecommendItemThreeCol(recommend))
                    2 -> items.add(RecommendItemTwoCol(recommend))
                    3 -> items.add(RecommendCardHolder(recommend))
                    4 -> items.add(RecommendListItem(recommend))
                    5 -> items.add(RecommendBannerItem(recommend))
                    7 -> items.add(
                        RankingItem(
                            JsonUtils.convert(
                                recommend,
                                Recommend::class.java
                            )
                        )
                    )

                    8 -> items.add(RecommendBannerHolder(recommend, 0, 2))
                }
            }
            val string = this.getString(R.string.app_base_data)
            val text = string?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: ""
            // A bottom row built from a string resource always ends the list, even when no
            // recommendation matched a style.
            items.add(RecommendBottomItem(text))
            adapter!!.setItems(items)
        }
    }

    public override fun onError(e: Throwable) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedHolder<Any>) {
        // A value of 0 (this tab) resumes b and any other value pauses it. The cast throws if the
        // value is not an Int.
        if (event.index == 101) {
            if ((event.value as Int) == 0) {
                mBinding.b.onResume()
            } else {
                mBinding.b.onPause()
            }
        }
    }

    /**
     * Does nothing when bannerList is null. Every entry's thumb must be non-null here, since each
     * one becomes an image in order.
     */
    fun setupBanner() {
        if (bannerList != null) {
            val arrayList = java.util.ArrayList<String>()
            for (bannerInfo in bannerList!!) {
                arrayList.add(bannerInfo.thumb!!)
            }
            mBinding.b.setDuration(3500L)
            mBinding.b.setSpeed(800)
            mBinding.b.setImages(arrayList)
            val subscript = mBinding.b
            // Checking the flag first means a refresh that calls this again does not start
            // autoplay a second time.
            if (!subscript.isAutoPlay) {
                subscript.startAutoPlay()
                subscript.isAutoPlay = true
            }
        }
    }

    public override fun onBannerLoaded(bean: Bean<MutableList<BannerInfo>>) {
        // A response whose code is not 200, or one with no data, shows its msg in a toast and
        // changes nothing.
        if (bean.code == 200 && bean.data != null) {
            // Banners without a picture are left out, so positions in the pager index this list.
            bannerList = bean.data!!.filter { it.thumb != null }
            setupBanner()
            val context = this@HomeHotFragment.context!!
            val title = HomeHotFragment::class.java.name + "banner"
            val content = JsonUtils.toJson(bannerList)
            if (content != null) {
                // The JSON goes into a preferences file named by the key, under that same key; a
                // null JSON result is not saved.
                val editor = context.getSharedPreferences(title, Context.MODE_PRIVATE).edit()
                editor.putString(title, content)
                editor.apply()
            }
            return
        }
        ToastUtils.showToast(bean.msg)
    }

    public override fun onRecommendLoaded(bean: Bean<MutableList<Recommend>?>) {
        // A response whose code is not 200, or one with no data, is dropped without a message,
        // unlike a failed banner response.
        if (bean.code == 200 && bean.data != null) {
            var same = false
            val mutableList = recommendList

            // The lists count as the same only when they have equal sizes and every pair of
            // elements gives the same JSON. For example, five cached entries against five
            // identical new ones skip the rebuild, while four against five always rebuild.
            if (mutableList != null && bean.data != null && mutableList.size == bean.data!!.size) {
                var allEqual = true
                for (i in 0 until mutableList.size) {
                    if (JsonUtils.toJson(mutableList.get(i)) != JsonUtils.toJson(
                            bean.data!!.get(i)
                        )
                    ) {
                        allEqual = false
                        break
                    }
                }
                same = allEqual
            }
            if (!same) {
                recommendList = bean.data

                setupRecommendList()
                // With no context the new list is still shown but not cached.
                val context = this@HomeHotFragment.context
                if (context != null) {
                    val title = HomeHotFragment::class.java.name + "recommend"
                    val content = JsonUtils.toJson(recommendList)
                    if (content != null) {
                        val editor = context.getSharedPreferences(title, Context.MODE_PRIVATE).edit()
                        editor.putString(title, content)
                        editor.apply()
                    }
                }
            }
        }
    }

    public override fun onClick(v: View) {
        // Each shortcut's image and text open the same screen; any other id is ignored.
        when (v.getId()) {
            R.id.text_one -> ActivityStack.startActivity(FreeActivity::class.java)
            R.id.text_two -> ActivityStack.startActivity(BookActivity::class.java)
            R.id.text_three -> ActivityStack.startActivity(CategoryActivity::class.java)
            R.id.image_one -> ActivityStack.startActivity(FreeActivity::class.java)
            R.id.image_two -> ActivityStack.startActivity(BookActivity::class.java)
            R.id.text_four -> ActivityStack.startActivity(WelfareActivity::class.java)
            R.id.image_three -> ActivityStack.startActivity(CategoryActivity::class.java)
            R.id.image_four -> ActivityStack.startActivity(WelfareActivity::class.java)
        }
    }
}
