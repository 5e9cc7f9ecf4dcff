/*
 * Drives a comic search screen whose layout switches between three states through switchState: the
 * entry area with history tags, the result list inside a refreshable SpringLayout, and a no-result
 * view that asks likeViewModel for suggestions. Typing a query and submitting it from the
 * keyboard, or tapping a history tag, records the tag, persists it, resets page to 1 and calls
 * searchViewModel.onPosition with a page size of 30. Refresh and load-more reuse the stored
 * keyword. Responses land in onPage, which picks the state on page 1 and appends on later pages,
 * while onError undoes a failed page step. The adapters are created in initView, and setListeners
 * reaches them with safe calls, so their click listeners attach only if initView has already run.
 */
package com.ixnovel.comic.mvvm.view.activity

import app.util2.PrefsUtils
import app.util2.JsonUtils
import com.google.gson.reflect.TypeToken
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.kwad.sdk.api.KsAdSDK
import com.ixnovel.comic.mvvm.model.bean.BannerInfo
import com.ixnovel.comic.mvvm.model.bean.Comic
import com.ixnovel.comic.mvvm.model.bean.Page
import com.ixnovel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.melvitix.tools.widget.tag.TagView
import app.ui.binding.RecyclerPageBinding2 as ActivitySearchBinding
import app.ui.binding.BookCardBinding2
import app.ui.binding.DialogButtonsBinding as DialogTipsNewEditionBinding
import app.ui.binding.ListItemBinding2
import app.activity.ads.DialogCancelListener
import app.activity.ads.SearchClearHistoryListener
import app.activity.ads.SearchInterstitialListener
import app.activity.bridge.KsAdLoader
import app.util.text.StringHelper
import app.ui.adapter.ComicList3Adapter
import app.ui.adapter.SearchComicAdapter
import app.ui.adapter.SearchHotAdapter
import app.mvp.contract.BannerCallback
import app.mvp.contract.ComicListCallback
import app.mvp.contract.ReadyCallback
import app.mvp.contract.ScrollCallback
import app.comic.viewmodel.LikeViewModel
import app.comic.viewmodel.SearchViewModel
import app.ad.AdState
import app.base.ui.BaseViewBindingActivity
import app.base.ui.BaseAdapter
import app.base.ui.ViewModelHelper
import app.util2.ActivityStack
import app.ui.dialog.DialogBuilder
import app.tag.Tag
import app.activity.bridge.StringDecoder

/**
 * The base class holds the binding as a plain ViewBinding, so every access goes through
 * getBinding, whose cast holds because inflateBinding creates that exact binding type.
 */
class SearchActivity : BaseViewBindingActivity<ViewBinding>(), BannerCallback, ComicListCallback {
    companion object {
        @JvmStatic
        fun getBinding(activity: SearchActivity): ActivitySearchBinding {
            return activity.binding as ActivitySearchBinding
        }
    }

    /**
     * Last submitted query. Refresh and load-more reuse it, and while it is still null they send
     * no request.
     */
    var keyword: String? = null


    var hotAdapter: SearchHotAdapter? = null
    /**
     * Declared as ScrollCallback but holds a SearchViewModel. onScrollEnd is called once in
     * initView, and onPosition(keyword, page, size) asks for one page of results.
     */
    lateinit var searchViewModel: ScrollCallback
    var userInfo: UserInfo? = null
    var likeAdapter: ComicList3Adapter? = null
    var searchAdapter: SearchComicAdapter? = null
    /**
     * Result page counter. onPage compares it with 1 to decide between replacing and appending.
     */
    var page = 0
    /**
     * Its onReady is triggered only from switchState(2), which onPage uses when a first page comes
     * back empty.
     */
    lateinit var likeViewModel: ReadyCallback

    /**
     * Dispatches by view id for the three views registered at the end of setListeners. Any other
     * id falls through without effect.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == 2131231846) {
            finish()
        } else if (viewId == 2131231089) {
            // Builds a confirmation dialog whose message is the string resource run through
            // StringDecoder.unscrambleWithSalt, or empty text if getString gives null.
            val dialogButtonsBinding =
                DialogTipsNewEditionBinding.inflate(layoutInflater)
            val string: String? = getString(2131689648)
            dialogButtonsBinding.messageText.text =
                if (string != null) StringDecoder.unscrambleWithSalt(string, "") else ""
            val customDialog =
                DialogBuilder(this, dialogButtonsBinding.root, Gravity.CENTER)
            customDialog.apply()
            // The confirm button hands both the activity and the dialog to
            // SearchClearHistoryListener. The cancel button only gets the dialog.
            dialogButtonsBinding.confirmButton.setOnClickListener(
                SearchClearHistoryListener(
                    this,
                    customDialog
                )
            )
            dialogButtonsBinding.cancelButton.setOnClickListener(
                DialogCancelListener(
                    customDialog
                )
            )
            customDialog.show()
        } else if (viewId == 2131231082) {
            // Empties the query, returns to the entry state, then focuses the field and shows the
            // keyboard so a new query can be typed at once.
            getBinding(this).etSearch.setText("")
            switchState(0)
            val editText = getBinding(this).etSearch
            val objectSystemService = editText.context.getSystemService("input_method")
            val manager = objectSystemService!! as InputMethodManager?
            editText.requestFocus()
            manager!!.showSoftInput(editText, 0)
        }
    }

    /**
     * Keeps the history tags, newest first, in prefs "search_history", which settings clear.
     */
    fun saveHistory() {
        // Stores only the labels, in the TagView's current order, as a JSON array.
        val labels = getBinding(this).tagView.getTags().map { it.label }
        // apply() commits the edit in memory and writes it to disk in the background.
        getSharedPreferences("search_history", MODE_PRIVATE).edit().putString("search_history", JsonUtils.toJson(labels)).apply()
    }

    override fun initView() {
        AdState.userInfoLiveData.observe(this, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                // Unchecked cast. A payload of another type would throw ClassCastException here.
                this@SearchActivity.userInfo = (data as Bean<UserInfo>).data
                // Skips the ad when userInfo exists with isvip above 1 and not 9. For example,
                // isvip 2 returns here, while a null userInfo, isvip 0 or 1, or isvip 9 goes on to
                // the ad check.
                if (this@SearchActivity.userInfo != null && (this@SearchActivity.userInfo!!.isvip > 1 && this@SearchActivity.userInfo!!.isvip != 9)) return
                // A missing or false flag means no interstitial has been requested under this key.
                // Once it is set, later emissions skip the request.
                if (AdState.shownAds["interstitialAdBySearch"] == null || !AdState.shownAds["interstitialAdBySearch"]!!) {
                    val searchInterstitialListener = SearchInterstitialListener(
                        this@SearchActivity
                    )
                    val interstitialScene = StringHelper.buildRewardScene(7411000282L)
                    // Fetches the KsAdSDK load manager only once and keeps it in KsAdLoader.
                    if (KsAdLoader.loadManager == null) KsAdLoader.loadManager =
                        KsAdSDK.getLoadManager()
                    KsAdLoader.loadManager?.loadInterstitialAd(
                        interstitialScene,
                        searchInterstitialListener
                    )
                    // The flag is set as soon as the request is issued, whatever the load outcome.
                    AdState.shownAds["interstitialAdBySearch"] = true
                }
            }
        })

        setTransparentStatusBar(true)
        // The history kept by saveHistory, oldest added first so the newest ends up in front.
        PrefsUtils.getObject(this, "search_history", object : TypeToken<List<String>>() {})?.reversed()?.forEach {
            // Every restored tag gets the same colour and drawable resources as tags added during
            // a search.
            getBinding(this).tagView.addTag(0, Tag(it, ContextCompat.getColor(this, 2131034176), 2131165332))
        }
        val frameLayout = getBinding(this).fl
        // getIdentifier returns 0 when the dimen is absent, which leads to the -1 fallback.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else -1
        frameLayout.setPadding(0, statusBarHeight, 0, 0)
        // Runs after the history is restored, because state 0 shows or hides the history section
        // depending on whether tags exist.
        switchState(0)

        searchAdapter = SearchComicAdapter(this);
        getBinding(this).rv.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        getBinding(this).rv.adapter = searchAdapter

        hotAdapter = SearchHotAdapter(this);
        // Hot entries use a two-column grid.
        getBinding(this).rvHot.layoutManager = GridLayoutManager(this, 2)
        getBinding(this).rvHot.adapter = hotAdapter

        likeAdapter = ComicList3Adapter(this);
        getBinding(this).rvLike.layoutManager = GridLayoutManager(this, 3)
        getBinding(this).rvLike.adapter = likeAdapter
        // The three-column liked grid doesn't scroll on its own, so it moves with its scrolling
        // parent.
        getBinding(this).rvLike.isNestedScrollingEnabled = false

        searchViewModel = ViewModelHelper.getViewModel(this, SearchViewModel::class.java)
        searchViewModel.onScrollEnd()

        likeViewModel = ViewModelHelper.getViewModel(this, LikeViewModel::class.java)
    }


    fun switchState(i: Int) {
        var z = true
        if (i == 0) {
            getBinding(this).ll.visibility = View.VISIBLE
            getBinding(this).sl.visibility = View.GONE
            getBinding(this).nsvNull.visibility = View.GONE
            val tagList = getBinding(this).tagView.getTags()
            // z stays true when the tag list is null or empty, which hides the history section.
            if (tagList != null && tagList.isNotEmpty()) z = false
            if (!z) {
                getBinding(this).llHistory.visibility = View.VISIBLE
            } else {
                getBinding(this).llHistory.visibility = View.GONE
            }
        } else if (i == 1) {
            getBinding(this).ll.visibility = View.GONE
            getBinding(this).sl.visibility = View.VISIBLE
            getBinding(this).nsvNull.visibility = View.GONE
        } else if (i == 2) {
            getBinding(this).ll.visibility = View.GONE
            getBinding(this).sl.visibility = View.GONE
            getBinding(this).nsvNull.visibility = View.VISIBLE
            // Showing the no-result view also starts the request for suggested comics, which
            // arrive in onComicList.
            likeViewModel.onReady()
        }
    }

    override fun setListeners() {
        // Shows the clear icon only while the field holds text.
        getBinding(this).etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().length > 0) {
                    getBinding(this@SearchActivity).ivSearchClear.visibility = View.VISIBLE
                } else {
                    getBinding(this@SearchActivity).ivSearchClear.visibility = View.GONE
                }
            }
        })
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Other editor actions are ignored.
        getBinding(this).etSearch.setOnEditorActionListener { textView: TextView, i: Int, _: KeyEvent? ->
            if (i == 3) {
                keyword = textView.getText().toString()
                // A blank query adds no tag and sends no request.
                if (keyword != "") {
                    // Hides the input area right away, before results arrive. Which view appears
                    // next is then decided by onPage.
                    getBinding(this).ll.visibility = View.GONE
                    val tag = Tag(
                        keyword, ContextCompat.getColor(
                            this, 2131034176
                        ), 2131165332
                    )
                    getBinding(this).tagView.addTag(0, tag)
                    saveHistory()
                    // Resetting to 1 makes onPage replace the list and choose between the results
                    // and no-result states.
                    page = 1
                    searchViewModel.onPosition(keyword!!, page, 30)
                    val view = getBinding(this).etSearch
                    val objectSystemService = view.context.getSystemService("input_method")
                    val manager = objectSystemService!! as InputMethodManager?
                    if (manager!!.isActive) {
                        manager.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
            // Returning false reports the action as not consumed.
            false
        }
        getBinding(this).sl.setRefreshEnabled(true)
        getBinding(this).sl.setLoadMoreEnabled(true)
        getBinding(this).sl.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                // page resets even when there is no keyword, but a request goes out only for a
                // non-null one.
                page = 1
                keyword?.let { searchViewModel.onPosition(it, 1, 30) }
            }

            override fun onLoadMore() {
                // The page advances before the request, so onPage sees a value above 1 and
                // appends instead of replacing. For example, after page 1 a load-more asks for
                // page 2 with 30 items.
                page += 1
                keyword?.let { searchViewModel.onPosition(it, page, 30) }
            }
        })
        getBinding(this).tagView.setOnItemClickListener(object : TagView.OnItemClickListener {
            // Follows the same path as a keyboard submit, putting the label in the field with the
            // caret after its last character.
            override fun onItemClick(view: View, tag: Tag) {
                getBinding(this@SearchActivity).ll.visibility = View.GONE
                keyword = tag.label
                getBinding(this@SearchActivity).etSearch.setText(keyword)
                getBinding(this@SearchActivity).etSearch.setSelection(keyword!!.length)
                // Re-adds the clicked tag at the front before the history is saved.
                getBinding(this@SearchActivity).tagView.addTag(0, tag)
                saveHistory()
                page = 1
                searchViewModel.onPosition(keyword!!, page, 30)
                val view2 = getBinding(this@SearchActivity).etSearch
                val objectSystemService = view2.context.getSystemService("input_method")
                val manager = objectSystemService!! as InputMethodManager?
                if (manager!!.isActive) {
                    manager.hideSoftInputFromWindow(view2.windowToken, 0)
                }
            }
        })
        // Casts the adapter's generic item to Comic and opens ComicDetailsActivity with its id
        // under the "id" key.
        searchAdapter?.listener = (object : BaseAdapter.OnItemClickListener<Any, Any> {
            override fun onItemClick(
                v: View,
                bind: Any,
                item: Any,
                position: Int
            ) {
                bind as BookCardBinding2
                item as Comic
                var bundle = Bundle()
                bundle.putString("id", item.getId())
                ActivityStack.startActivityWithExtras(
                    ComicDetailsActivity::class.java,
                    bundle
                )
            }
        })
        // Clicks in the liked grid are handled by ComicDetailsItemClickListener.
        likeAdapter?.listener = ComicDetailsItemClickListener()
        getBinding(this).ivSearchClear.setOnClickListener(this)
        getBinding(this).textView.setOnClickListener(this)
        getBinding(this).imageView2.setOnClickListener(this)
    }

    /**
     * Fills the liked grid and reveals its section only for code 200 with data. Otherwise the
     * section keeps its current visibility.
     */
    override fun onComicList(result: Bean<MutableList<Comic?>?>) {
        if (result.code == 200 && result.data != null) {
            likeAdapter?.setItems(result.data!!)
            getBinding(this).llLike.visibility = View.VISIBLE
        }
    }

    /**
     * Same rule for the hot list: code 200 with data fills it and makes llHot visible.
     */
    override fun onBanners(result: Bean<MutableList<BannerInfo?>?>) {
        if (result.code == 200 && result.data != null) {
            hotAdapter?.setItems(result.data!!)
            getBinding(this).llHot.visibility = View.VISIBLE
        }
    }

    override fun inflateBinding(): ViewBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * For example, page 1 with 0 items shows the no-result view, page 1 with 30 items replaces the
     * list, page 3 with 12 items appends them, and page 2 with 0 items changes nothing.
     */
    override fun onPage(result: Bean<Page?>) {
        if (result.code == 200 && result.data?.list != null) {
            if (page == 1) {
                switchState(if (result.data!!.list!!.size > 0) 1 else 2)
                if (result.data!!.list!!.size > 0) {
                    // The keyword is passed to the adapter before the items are set.
                    searchAdapter?.keyword = keyword
                    searchAdapter?.setItems(result.data!!.list!!)
                }
            } else if (result.data!!.list!!.size > 0) {
                searchAdapter?.addItems(result.data!!.list!!)
            }
        }
    }

    /**
     * Only the page counter changes. The visible state and the list stay as they were.
     */
    override fun onError(e: Throwable) {
        // A failed load-more steps the page back so the next load-more asks for it again.
        if (page > 1) page -= 1
    }
}
