/*
 * Hosts a two-page tabbed pager under a header that fades in and gains elevation as the visible
 * page scrolls, plus a search icon, a teenager-mode cover and a draggable floating ad button.
 * initView builds the pages, the tab listener and the user observer; initData then wires each
 * page's scroll callback, which stores a clamped 0–1 progress per page that the tab listener
 * reuses on every switch. EventBus events with indexes 100, 124 and 125 echo the tab, toggle
 * teenager mode and fade the top bar. User changes apply the ad config, which requests the
 * floating ad delivered to onAds, while tab selection may load an interstitial ad once per key.
 */
package app.home

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alipay.sdk.app.PayResultActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.kwad.sdk.api.KsAdSDK
import com.ixnovel.comic.R
import com.ixnovel.comic.mvvm.model.bean.AD
import com.ixnovel.comic.mvvm.model.bean.Config
import com.ixnovel.comic.mvvm.model.bean.UserInfo
import com.ixnovel.comic.mvvm.view.activity.SearchActivity
import com.ixnovel.comic.mvvm.view.activity.TeenagerPasswordActivity
import com.ixnovel.comic.mvvm.view.widget.DragFloatActionView
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.activity.bridge.AdNavigator
import app.activity.bridge.AdReporter
import app.activity.bridge.KsAdLoader
import app.base.ui.BaseFragment
import app.base.ui.HomePagerAdapter
import app.base.ui.ViewModelHelper
import app.checkout.dialog.AdDialog
import app.comic.viewmodel.AdViewModel
import app.holder.IndexedHolder
import app.mvp.contract.AdCallback
import app.ad.AdState
import app.ad.AdState as AdShowRecord
import app.ui.binding.MainTabsBinding as FragmentHomeBinding
import app.ui.keyboard.SizeChangeListener
import app.util.text.StringHelper
import app.util2.ActivityStack
import app.util2.JsonUtils
import app.util2.PrefsUtils
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * 首页容器：热门 / 推荐两个标签页、搜索入口和悬浮广告按钮。
 */
class HomeFragment : BaseFragment<ViewBinding>(), AdCallback {

    /**
     * Position of the last tab selected, 0 for the hot page and 1 for the recommend page; sent
     * back in index-101 events.
     */
    var selectedTab: Int = 0

    /** Set by a screen that shows this page on its own, without the main screen's bottom bar. */
    @JvmField
    var fullScreen: Boolean = false
    var pagerAdapter: HomePagerAdapter? = null

    /**
     * Receives every scroll size from both pages, with the width already reduced by the header
     * height.
     */
    var offsetListener: SizeChangeListener? = null

    private lateinit var fragments: MutableList<Fragment>

    /**
     * Order must match the order of fragments in initView, so position 0 is the hot page and
     * position 1 the recommend page.
     */
    val tabTitles: Array<String?> = arrayOf<String?>("热门", "推荐")

    lateinit var advertisementViewModel: AdViewModel

    /**
     * Scroll progress of each page, clamped to at most 1; values above 0.5 mean the header is in
     * its raised state, and the tab listener reapplies them when switching pages.
     */
    var hotProgress: Float = 0f
    var recommendProgress: Float = 0f

    /**
     * Whether the header is currently in its raised state; updateHeaderElevation compares against
     * it so icon and elevation change only on a transition.
     */
    var headerCollapsed: Boolean = false

    /**
     * Copied from preferences on each hot-tab selection; the stored value only ever becomes 1,
     * written when it was still 0.
     */
    private var adShowCount: Int = 0

    /** 当前登录用户信息；未登录时为 null */
    private var userInfo: UserInfo? = null

    /**
     * Dispatch on the holder index; value casts assume each index carries the matching type (Int,
     * Boolean, Float).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedHolder<*>) {
        when (event.index) {
            // Index 100 with value 0 is answered with index 101 carrying the current tab; any
            // other value answers with -1.
            100 -> {
                val range = event.value as Int
                if (range == 0) {
                    EventBus.getDefault().post(IndexedHolder<Any?>(101, selectedTab))
                } else {
                    EventBus.getDefault().post(IndexedHolder<Any?>(101, -1))
                }
            }

            124 -> {
                val isTeen = event.value as Boolean
                setTeenagerMode(isTeen)
            }

            125 -> {
                // Maps an offset onto the top bar's alpha: 100 gives change 0.5 and alpha 0.5,
                // while 300 gives 1.5, clamped to 1, so alpha 0.
                var change = (event.value as Float) / 200f
                if (change > 1) {
                    change = 1f
                }
                getBinding(this).flTop.setAlpha(1 - change)
            }
        }
    }

    /**
     * Casts the base class's binding to the tab layout binding inflated by createBinding.
     */
    fun getBinding(fragment: HomeFragment): FragmentHomeBinding {
        return fragment.mBinding as FragmentHomeBinding
    }

    override fun createBinding(): ViewBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    var isTeenager: Boolean = false
    override fun initView() {
        val context = getContext() ?: return
        AdState.userInfoLiveData.observe(this, Observer { o: Any? ->
            val bean = o as Bean<*>
            // The user is replaced only when the new data differs by equals; the ad config is applied
            // for a first user and whenever the VIP level changes.
            if (userInfo != bean.data as UserInfo?) {
                val info = userInfo
                userInfo = bean.data as UserInfo?
                val data = userInfo
                if (data != null && (info == null || info.isvip != data.isvip)) {
                    applyAdConfig(AdState.config)
                }
            }
        })

        // 顶部两层布局都留出状态栏高度。
        getBinding(this).fl.setPadding(
            0, getStatusBarHeight(
                context
            ), 0, 0
        )
        getBinding(this).flTop.setPadding(
            0, getStatusBarHeight(
                context
            ), 0, 0
        )

        // Hot page first and recommend page second, matching tab positions and tabTitles.
        fragments = ArrayList<Fragment>()
        recommendFragment = RecommendFragment()
        hotFragment = HomeHotFragment()
        fragments.add(hotFragment!!)
        fragments.add(recommendFragment!!)
        advertisementViewModel = ViewModelHelper.getViewModel(
            this,
            AdViewModel::class.java
        )
        getBinding(this).tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                when (tab.position) {
                    0 -> {
                        val homeMap: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
                        homeMap.put("hotShow", "showSuccess")
                        val homeObject = JSONObject(homeMap)
                        JsonUtils.toJson(homeObject)
                        PayResultActivity.PayUtils.reportEvent("PageShow", homeObject, 0)

                        // On first use the stored count is 0: preferences get 1, but the field
                        // stays 0 for this call, so showInterstitialAd below treats it as the
                        // first hot show.
                        adShowCount = context.getSharedPreferences(
                            AdState.prefKey, Context.MODE_PRIVATE
                        ).getInt(AdState.prefKey, 0)
                        if (adShowCount == 0) {
                            context.getSharedPreferences(AdState.prefKey, Context.MODE_PRIVATE)
                                .edit()
                                .putInt(AdState.prefKey, (adShowCount + 1)).apply()
                        }
                        showInterstitialAd(this@HomeFragment, 0, "interstitialAdByHot")
                        // Restores the header and tab colours this page had when last scrolled, so
                        // switching tabs never shows the other page's state.
                        if (hotProgress > 0.5f) {
                            updateTabColors(true)
                            updateHeaderElevation(this@HomeFragment, true, hotProgress)
                        } else {
                            updateTabColors(false)
                            updateHeaderElevation(this@HomeFragment, false, hotProgress)
                        }
                    }

                    1 -> {
                        val recommendMap: MutableMap<String?, String?> =
                            LinkedHashMap<String?, String?>()
                        recommendMap.put("recommendShow", "showSuccess")
                        val homeObject1 = JSONObject(recommendMap)
                        JsonUtils.toJson(homeObject1)
                        PayResultActivity.PayUtils.reportEvent("PageShow", homeObject1, 0)
                        showInterstitialAd(this@HomeFragment, 1, "interstitialAdByTanmei")
                        if (recommendProgress > 0.5f) {
                            updateHeaderElevation(this@HomeFragment, true, recommendProgress)
                            updateTabColors(true)
                        } else {
                            updateHeaderElevation(this@HomeFragment, false, recommendProgress)
                            updateTabColors(false)
                        }
                    }
                }
                // Announces the newly selected tab with the same index-101 event that onEvent
                // uses.
                EventBus.getDefault()
                    .post(IndexedHolder<Any?>(101, selectedTab))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        pagerAdapter = HomePagerAdapter(getChildFragmentManager(), tabTitles, fragments)
        getBinding(this).vp.setAdapter(pagerAdapter)
        // With two pages this limit is 1, keeping both fragments alive so their scroll callbacks
        // and stored progress survive tab switches.
        getBinding(this).vp.setOffscreenPageLimit(fragments.size - 1)
        getBinding(this).tabs.setupWithViewPager(getBinding(this).vp)

        // The teenager notice is left through the PIN screen.
        getBinding(this).llTeenager.setOnClickListener { ActivityStack.startActivity(TeenagerPasswordActivity::class.java) }
        // Teenager mode starts from the stored flag and can later be switched by index-124 events.
        setTeenagerMode(context.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE)
            .getBoolean("teenagerStatus", false))
    }

    /** 状态栏高度；取不到时为 -1 */
    private fun getStatusBarHeight(context: Context): Int {
        // An identifier of 0 means the platform has no such dimension.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else -1
    }

    /**
     * Created in initView; initData attaches its scroll callback, so initView must have run first.
     */
    var hotFragment: HomeHotFragment? = null

    var recommendFragment: RecommendFragment? = null

    /**
     * Teenager mode hides the page content behind the notice; the two views are always in opposite
     * visibility.
     */
    fun setTeenagerMode(isTeenager: Boolean) {
        this.isTeenager = isTeenager
        getBinding(this).llTeenager.setVisibility(if (this.isTeenager) View.VISIBLE else View.GONE)
        getBinding(this).flContent.setVisibility(if (this.isTeenager) View.GONE else View.VISIBLE)
    }

    /**
     * Dark mode draws tab text and indicator in white over the raised header; otherwise both use
     * the navTxt colour.
     */
    fun updateTabColors(isDark: Boolean) {
        if (isDark) {
            getBinding(this).tabs.setSelectedTabIndicatorColor(
                resources.getColor(R.color.white)
            )
            getBinding(this).tabs
                .setTabTextColors(
                    resources.getColor(R.color.white),
                    resources.getColor(R.color.white)
                )
        } else {
            getBinding(this).tabs
                .setTabTextColors(
                    resources.getColor(R.color.navTxt),
                    resources.getColor(R.color.navTxt)
                )
            getBinding(this).tabs.setSelectedTabIndicatorColor(resources.getColor(R.color.navTxt))
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun initData() {
        // Touches on the content area make a button resting at a side edge slide half out of view,
        // then re-snap it shortly after the finger lifts.
        getBinding(this).flContent.setDisTouchEvent { ev: MotionEvent ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    val dragView = getBinding(this@HomeFragment).dragView
                    // True only when the button is marked snapped and sits exactly at x 0 or flush
                    // with the right edge.
                    val snappedLeftOrRightEdge: Boolean =
                        dragView.isSnapped
                                && (dragView.x == 0f
                                || dragView.x == (dragView.parentWidth - dragView.width).toFloat())

                    if (snappedLeftOrRightEdge) {
                        // Uses the button's centre to pick a side: with parent width 1080 and
                        // button width 120 at x 960, centre 1020 exceeds 540, so it moves to 1020,
                        // half off the right edge.
                        val x = dragView.x + dragView.width.toFloat() / 2
                        val centerX = dragView.parentWidth / 2f

                        // Skips the move while the parent width is still 0.
                        if (x != 0f && centerX != 0f) {
                            // 按钮在左侧：向左移出一半
                            if (x < centerX) {
                                dragView
                                    .animate()
                                    .x(-dragView.width * 0.5f)
                                    .setDuration(200)
                                    .setInterpolator(
                                        LinearInterpolator()
                                    )
                                    .start()
                            } else {
                                // 按钮在右侧：向右移出一半
                                dragView.animate()
                                    .x(dragView.parentWidth - dragView.width * 0.5f)
                                    .setDuration(200)
                                    .setInterpolator(
                                        LinearInterpolator()
                                    )
                                    .start()
                            }
                            dragView.animate()
                                .alpha(0.5f).start()
                            // Clearing the flag stops later touches from repeating the slide until
                            // snapToEdge runs again.
                            dragView.isSnapped = false
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // Removing the pending runnable first restarts the 500 ms delay on every lift,
                    // so only the last lift re-snaps.
                    handler.removeCallbacks(snapDragRunnable)
                    handler.postDelayed(snapDragRunnable, 500)
                }
            }
        }

        recommendFragment?.scrollCallback = object : SizeChangeListener {
            override fun onSizeChanged(w: Int, h: Int) {
                // Subtracts the header height from the scroll range: with 600 and a 200 header the
                // range is 400, so h 100 gives 0.25 and h 500 gives 1.25, clamped to 1.
                val w = w - getBinding(this@HomeFragment).fl.getHeight()
                var progress = h * 1.0f / w
                if (progress > 1) {
                    progress = 1f
                }
                recommendProgress = progress
                if (recommendProgress > 0.5f) {
                    updateHeaderElevation(this@HomeFragment, true, recommendProgress)
                } else {
                    updateHeaderElevation(this@HomeFragment, false, recommendProgress)
                }
                if (offsetListener != null) {
                    offsetListener!!.onSizeChanged(w, h)
                }
            }
        }

        // Same progress rule as the recommend page, stored in hotProgress instead.
        hotFragment?.pageScrollHelper = object : SizeChangeListener {
            override fun onSizeChanged(w: Int, h: Int) {
                // 设置渐变效果
                val w = w - getBinding(this@HomeFragment).fl.getHeight()
                var progress = h * 1.0f / w
                if (progress > 1) {
                    progress = 1f
                }
                hotProgress = progress
                if (hotProgress > 0.5f) {
                    updateHeaderElevation(this@HomeFragment, true, hotProgress)
                } else {
                    updateHeaderElevation(this@HomeFragment, false, hotProgress)
                }
                if (offsetListener != null) {
                    offsetListener!!.onSizeChanged(w, h)
                }
            }
        }

        getBinding(this).icon.setOnClickListener(this)
    }

    /**
     * Created with the thread that builds the fragment, so delayed snaps run on that thread's
     * looper.
     */
    val handler: Handler = Handler()
    private val snapDragRunnable = Runnable {
        getBinding(
            this@HomeFragment
        ).dragView.snapToEdge()
    }

    /**
     * Icon and elevation change only when crossing between states, but the header's alpha follows
     * the progress on every call, so it fades in as the page scrolls.
     */
    fun updateHeaderElevation(v: HomeFragment, isDragOrOpen: Boolean, alpha: Float) {
        if (isDragOrOpen) {
            if (!v.headerCollapsed) {
                v.getBinding(v).icon.setImageResource(R.drawable.gif_icon)
                v.getBinding(v).fl.setElevation(2f)
                v.getBinding(v).flTop.setElevation(2f)
            }
        } else {
            if (v.headerCollapsed) {
                v.getBinding(v).icon.setImageResource(R.drawable.ic_icon)
                v.getBinding(v).fl.setElevation(0f)
                v.getBinding(v).flTop.setElevation(0f)
            }
        }
        v.getBinding(v).fl.setAlpha(alpha)
        v.headerCollapsed = isDragOrOpen
    }

    /**
     * Only the header icon is registered, in initData, and it opens search.
     */
    override fun onClick(v: View) {
        val id = v.getId()
        if (id == R.id.icon) {
            ActivityStack.startActivity(SearchActivity::class.java)
        }
    }

    /**
     * 根据 VIP 等级和广告配置显隐悬浮按钮；未关闭悬浮广告时请求悬浮广告数据。
     */
    fun applyAdConfig(bean: Config) {
        // isvip > 1 的用户（9 除外）隐藏悬浮按钮，其余按 floatingAd 决定
        val userInfo = userInfo
        // For example, isvip 3 hides the button, while isvip 9 or 1 falls through to the
        // floatingAd setting, where only an explicit 0 hides it.
        if (userInfo != null && userInfo.isvip!! > 1 && userInfo.isvip != 9) {
            getBinding(this).dragView.visibility = View.GONE
        } else {
            getBinding(this).dragView.visibility =
                if (bean.adDisplay != null && bean.adDisplay!!.floatingAd == 0
                ) View.GONE else View.VISIBLE
        }
        // The ad request follows the same config value: anything but an explicit 0, including a
        // missing setting, requests floating ad data.
        val floatingAd = bean.adDisplay?.floatingAd
        if (floatingAd == null || floatingAd != 0) {
            advertisementViewModel.getAds(floatingAd.toString())
        }
    }

    override fun onAds(bean: Bean<List<AD>>) {
        // Only a successful response with at least one ad is used, and only its first entry.
        if (bean.code == 200 && bean.data != null && !bean.data!!.isEmpty()) {
            val ad = bean.data!!.get(0)
            val icon = ad.icon
            if (icon != null) {
                getBinding(this).dragView.setImageResource(icon)
            }
            getBinding(this).dragView.setOnClickListener(object : DragFloatActionView.OnFloatClickListener {
                override fun onFloatClick() {
                    // Tapping the floating button opens the ad with the source tag "floating".
                    AdNavigator.navigateToAdFrom(ad, "floating")
                    val context = getContext()
                    if (context != null) {
                        val userInfo = PrefsUtils.getObject<UserInfo>(
                            context, "userInfo",
                            object : TypeToken<UserInfo>() {})
                        if (userInfo != null) {
                            getActivity()
                            HashMap<String, String>().put("userId", userInfo.id ?: "Unknow")
                        } else {
                            getActivity()
                            HashMap<String, String>().put("userId", "Unknow")
                        }
                    }
                }

                override fun onCloseClick() {
                }
            })
            // The ad also pops up once, in AdDialog, which opens it when its picture is tapped.
            val activity = getActivity()
            // AdState.currentAd gates the popup: it is set before showing, so later responses skip
            // the dialog while it stays set.
            if (AdState.currentAd == null && activity != null) {
                AdState.currentAd = ad
                AdDialog(activity, ad.icon).dialog?.show()
            }
        }
    }

    /**
     * 插屏广告：VIP 用户（isvip 为 9 的除外）不展示；每个 reportKey 只请求一次，
     * 广告位按本地计数在两个 id 之间轮换。
     */
    fun showInterstitialAd(
        meta: HomeFragment,
        type: Int,
        reportKey: String
    ) {
        // isvip 3 returns here, while isvip 9 or any value of 1 or less goes on.
        val info = AdState.userInfo
        if (info != null && info.isvip!! > 1) {
            val current = AdState.userInfo
            if (current == null || current.isvip != 9) {
                return
            }
        }
        // The key is marked before loading, so selecting the same tab again never requests a
        // second interstitial while the entry stays true.
        val shown = AdShowRecord.shownAds[reportKey]
        if (shown == null || !shown) {
            AdShowRecord.shownAds[reportKey] = true
            // 首次进入热门页时使用单独的广告位
            val firstHotShow = meta.adShowCount == 0 && type == 0
            // Requires the fragment to be attached to an activity.
            val activity = meta.activity!!
            val adListener = HomeTabInterstitialAdListener(meta, type)
            if (type == 0) {
                AdReporter.reportAdRequest("hotInstertitialAd")
                val count = activity.getSharedPreferences("adRecommend", Context.MODE_PRIVATE)
                    .getInt("adRecommend", 0)
                // Chooses among three ids: the first hot show takes its own id, a stored count of
                // 1 takes another, and count 0 uses this default.
                var posId = 7411000314L
                if (firstHotShow) {
                    posId = 7411000315L
                } else if (count == 1) {
                    posId = 7411000313L
                }
                val scene = StringHelper.buildRewardScene(posId)
                // The loader is fetched once and cached in KsAdLoader for later requests.
                if (KsAdLoader.loadManager == null) {
                    KsAdLoader.loadManager = KsAdSDK.getLoadManager()
                }
                KsAdLoader.loadManager?.loadInterstitialAd(scene, adListener)
                // The stored count alternates 0, 1, 0, so successive hot-tab requests take turns
                // between the two non-first ids.
                var next = count + 1
                if (next > 1) {
                    next = 0
                }
                activity.getSharedPreferences("adRecommend", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("adRecommend", next).apply()
            } else if (type == 1) {
                AdReporter.reportAdRequest("recommendInstertitialAd")
                val count = activity.getSharedPreferences("adHot", Context.MODE_PRIVATE)
                    .getInt("adHot", 0)
                // The recommend tab alternates the same way between two ids, with its count stored
                // under its own preference name.
                val scene = StringHelper.buildRewardScene(if (count == 1) 7411000293L else 7411000294L)
                if (KsAdLoader.loadManager == null) {
                    KsAdLoader.loadManager = KsAdSDK.getLoadManager()
                }
                KsAdLoader.loadManager?.loadInterstitialAd(scene, adListener)
                var next = count + 1
                if (next > 1) {
                    next = 0
                }
                activity.getSharedPreferences("adHot", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("adHot", next).apply()
            }
        }
    }
}
