/*
 * Shows one chapter of a comic as a vertical list of page images and moves between chapters,
 * buying or unlocking paid ones. initViews wires the view models, the list, the pull layout and
 * the panels, then asks for the comic, its chapters and the opening chapter. Every chapter answer
 * goes through showChapter. tryOpenChapter claims a chapter first by setting openingChapterId and
 * pendingChapterLoad. A purchase (bought) or a video unlock (onCount) then calls reopenChapter to
 * ask for that chapter again.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.content.Context;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.app.service.AdService;
import com.ixnovel.comic.mvvm.model.bean.ChapterDetails;
import com.ixnovel.comic.mvvm.model.bean.ChapterList;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.FinishTaskBean;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.melvitix.tools.bean.Bean;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.activity.ads.BrightnessSeekBarListener;
import app.activity.ads.ComicChapterNavListener;
import app.activity.ads.ComicReadGestureListener;
import app.activity.ads.ComicReadTaskClickListener;
import app.activity.ads.ReadBannerAdTask;
import app.activity.ads.ReadCancelListener;
import app.activity.ads.ReadDismissListener;
import app.activity.ads.ReadRetryClickListener;
import app.activity.ads.ReadScrollListener;
import app.activity.ads.ReadViewClickListener;
import app.activity.ads.RemoveAdClickListener;
import app.activity.bridge.KsAdLoader;
import app.ad.AdState;
import app.activity.bridge.ToastUtils;
import app.base.ui.BaseActivity;
import app.base.ui.ViewModelHelper;
import app.cache.SubscriberRegistry;
import app.checkout.dialog.ChapterCatalogView;
import app.comic.core.mvvm.viewmodel.AutoBuyViewModel;
import app.comic.database.DaoSessionHolder;
import app.comic.viewmodel.ChapterNavViewModel;
import app.comic.viewmodel.ComicFollowViewModel;
import app.comic.viewmodel.ComicViewModel;
import app.comic.viewmodel.FinishTaskViewModel;
import app.mvp.contract.ChapterCallback;
import app.mvp.contract.FinishTaskCallback;
import app.mvp.contract.MyInfoCallback;
import app.ui.adapter.ChapterImageAdapter;
import app.ui.binding.DialogBuyChapterBinding;
import app.ui.binding.ReaderBinding;
import app.mvp.contract.StringCallback6;
import app.ui.dialog.DialogBuilder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BrightnessClickListener;
import unnamed.ChapterLoadRunnable;

/**
 * The reader (extras comicId, chapterId): one chapter's pages at screen width, bars and panels
 * toggled by taps, previous/next chapter by pulling past either end, the chapter catalogue, paid
 * chapters bought with gold or unlocked by a reward video, and on leaving a prompt to follow the
 * comic.
 */
public final class ComicReadActivityV2 extends BaseActivity
        implements ChapterCallback, MyInfoCallback, FinishTaskCallback {
    public ReaderBinding binding;
    public String comicId;
    /**
     * The chapter on screen; it changes once the server has sent another.
     */
    public String chapterId;
    /**
     * The chapter last asked for: the one being opened, or the locked one that the buy dialog
     * buys or unlocks.
     */
    public String openingChapterId;
    public Comic comic;
    /**
     * The reading-history row of the chapter shown last.
     */
    public DtoComicHistory history;
    /**
     * Sends the chapter requests (onText) and the unlock count (onCount); its answers come back
     * through the ChapterCallback methods.
     */
    public ChapterNavViewModel readViewModel;
    public ComicViewModel comicViewModel;
    public ComicFollowViewModel followViewModel;
    /**
     * The catalogue popup. It also maps chapter ids to positions for the selection mark.
     */
    public ChapterCatalogView adapter;
    public ChapterImageAdapter imageAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * A value from 0 to 255: it defaults to the system SCREEN_BRIGHTNESS setting, which in turn
     * falls back to 127, and it is divided by 255 to set the window.
     */
    public int brightness;
    /**
     * 1 applies the reader's own brightness to the window; 0 follows the system.
     */
    public int brightnessMode;
    public boolean nightMode;
    /**
     * Starts true; hideBars and showBars keep it in step with the two bar layouts.
     */
    public boolean barsVisible = true;
    /**
     * At most one of the brightness and progress panels is open: opening one first hides the
     * other.
     */
    public boolean brightnessPanelVisible;
    public boolean progressPanelVisible;
    /**
     * Set once the user has paged or scrolled, so leaving asks whether to follow the comic.
     */
    public boolean showFollowPrompt;
    /**
     * A paid chapter: the buy dialog, the free-unlock dialog it leads to, and the login prompt a
     * guest gets instead.
     */
    public DialogBuilder buyDialog;
    public DialogBuyChapterBinding buyBinding;
    public DialogBuilder readerDialog;
    public DialogBuilder loginDialog;
    public AnimatorSet animatorSet;
    public AnimatorSet pulseAnimatorSet;
    /**
     * The user's auto-buy setting (my/home); a change in the buy dialog is pending until the
     * dialog closes, then sent to my/auto_buy.
     */
    public boolean autoBuyEnabled;
    /**
     * Cleared by the buy dialog's dismiss listener, which sends the change only once.
     */
    public boolean autoBuyPending;
    public AutoBuyViewModel autoBuyViewModel;
    /**
     * Refreshed on every resume, so it follows a login made on another screen.
     */
    public UserInfo userInfo;
    /**
     * A reward video to show once the reader dialog closes (ReadDismissListener).
     */
    public boolean rewardPending;
    /**
     * The reading task (ComicReadTaskClickListener): running while a signed-in user reads, waiting
     * to be claimed once a chapter has been read to its end, and the view model that claims it.
     */
    public boolean taskRunning;
    /**
     * Set together with clearing taskRunning when the task dialog appears, so the end-of-chapter
     * check fires only once.
     */
    public boolean taskPending;
    public StringCallback6 finishTaskViewModel;

    /**
     * The previous (mode 0) or next (mode 1) chapter a pull asked for; once tryOpenChapter has
     * refused it, it is opened when bought or unlocked.
     */
    public ChapterLoadRunnable pendingChapterLoad;

    /**
     * A chapter that ChapterLoadRunnable loads later.
     */
    public static final class ChapterLoadTask {
        /**
         * Holds the activity and the chapter that the deferred load will request.
         */
        public final ComicReadActivityV2 activity;
        public final ChapterList chapter;

        public ChapterLoadTask(ComicReadActivityV2 activity, ChapterList chapter) {
            this.activity = activity;
            this.chapter = chapter;
        }
    }

    /**
     * Returns the field as it stands; it is null before initViews has run.
     */
    public static ReaderBinding getBinding(ComicReadActivityV2 activity) {
        return activity.binding;
    }

    public static ChapterNavViewModel getReadViewModel(ComicReadActivityV2 activity) {
        return activity.readViewModel;
    }

    @Override
    public void initViews() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Stored in AdState for other code to read.
        AdState.screenWidth = metrics.widthPixels;
        AdState.screenHeight = metrics.heightPixels;
        binding = ReaderBinding.bind(getLayoutInflater().inflate(R.layout.activity_comic_read, null, false));
        setContentView(binding.getRoot());
        comicId = getIntent().getStringExtra("comicId");
        chapterId = getIntent().getStringExtra("chapterId");
        // Null when the reader is opened without a chapter; onChapterList then opens the first
        // chapter.
        openingChapterId = chapterId;
        // The reading task runs only for a user signed in when the reader opens.
        taskRunning = AdState.userInfo != null;

        readViewModel = ViewModelHelper.getViewModel(this, ChapterNavViewModel.class);
        followViewModel = ViewModelHelper.getViewModel(this, ComicFollowViewModel.class);
        comicViewModel = ViewModelHelper.getViewModel(this, ComicViewModel.class);
        comicViewModel.comic.observe(this, bean -> {
            comic = bean.getData();
            adapter.bindComic(comic);
            // A chapter that answered first saved its history row without the comic's title.
            if (history != null && comic != null) {
                history.setName(comic.getTitle());
                history.setCover(comic.getvThumb());
                DaoSessionHolder.session.getDtoComicHistoryDao().insertOrReplace(history);
            }
        });
        comicViewModel.chapters.observe(this, this::onChapterList);
        comicViewModel.bought.observe(this, bean -> {
            // After a purchase, the chapter list is reloaded so its lock marks refresh, and the
            // chapter just bought is requested.
            if (bean.getCode() == 200) {
                buyDialog.dismiss();
                comicViewModel.getChapters(comicId);
                reopenChapter();
            } else {
                ToastUtils.showErrorToast(this, bean.getMsg());
            }
        });

        layoutManager = new LinearLayoutManager(this);
        imageAdapter = new ChapterImageAdapter(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(imageAdapter);
        binding.recyclerView.setEnableScale(true);
        binding.recyclerView.setOnEventListener(new ComicReadGestureListener(this));
        binding.recyclerView.addOnScrollListener(new ReadScrollListener(this));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A chapter read to its end finishes the reading task.
                if (taskRunning && imageAdapter.getItemCount() > 0 && !recyclerView.canScrollVertically(1)) {
                    showTaskDialog();
                }
            }
        });
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new ComicChapterNavListener(this));

        adapter = new ChapterCatalogView(this);
        // Tapping a catalogue entry dismisses the popup and opens the chapter.
        adapter.getAdapter().listener = (view, holder, chapter, position) -> {
            adapter.popup.dismiss();
            // Direction 0 clears any pending pull. getWork_id serves as the comic id here.
            if (tryOpenChapter(this, chapter, 0)) {
                readViewModel.onText(chapter.getWork_id(), chapter.getChapter_id());
            }
        };

        binding.imageView1.setOnClickListener(v -> onBackPressed());
        binding.removeAd.setOnClickListener(new RemoveAdClickListener(this));
        // The bars are hidden before the catalogue is shown.
        binding.linearLayout3.setOnClickListener(v -> {
            hideBars();
            adapter.reset();
        });
        binding.linearLayout4.setOnClickListener(v -> {
            hideBrightnessPanel(this);
            progressPanelVisible = true;
            binding.frameLayout.setVisibility(View.VISIBLE);
        });
        binding.linearLayout5.setOnClickListener(v -> {
            hideProgressPanel(this);
            brightnessPanelVisible = true;
            binding.relativeLayout.setVisibility(View.VISIBLE);
        });
        binding.linearLayout6.setOnClickListener(new BrightnessClickListener(1, this));
        binding.imageView10.setOnClickListener(new BrightnessClickListener(0, this));
        binding.seekBar1.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        binding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    showChapterContent(progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Each setting lives in its own preferences file under a key with the same name.
        brightnessMode = getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).getInt("brightnessMode", 0);
        brightness = getSharedPreferences("brightness", Context.MODE_PRIVATE).getInt("brightness",
                Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127));
        nightMode = getSharedPreferences("night", Context.MODE_PRIVATE).getBoolean("night", false);
        // In mode 1, for example, a brightness of 204 sets the window to 0.8.
        if (brightnessMode == 1) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.screenBrightness = brightness / 255.0F;
            getWindow().setAttributes(attributes);
        }
        binding.seekBar1.setProgress(brightness);
        updateBrightnessIcon();
        updateNightMode();

        // The reader banner: a feed ad now and then, each hidden again by the task after 11 s.
        Observable.interval(0, 60, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadBannerAdTask(this, getClass().getName()));

        finishTaskViewModel = ViewModelHelper.getViewModel(this, FinishTaskViewModel.class);
        autoBuyViewModel = ViewModelHelper.getViewModel(this, AutoBuyViewModel.class);
        // my/home for the user signed in as the reader opens, or later from its login prompt.
        AdState.userInfoLiveData.observe(this, bean -> {
            if (bean.getData() != null) {
                autoBuyViewModel.load();
            }
        });
        // Without a comic id nothing is loaded. Without a chapter id only the chapter list is
        // requested, and onChapterList picks the first chapter.
        if (comicId != null) {
            comicViewModel.getComic(comicId);
            comicViewModel.getChapters(comicId);
            if (chapterId != null) {
                readViewModel.onText(comicId, chapterId);
            }
        }
    }

    private void onChapterList(List<ChapterList> chapters) {
        adapter.setChapters(chapters);
        if (chapterId != null) {
            // Keeps the catalogue's selection on the chapter on screen each time the list reloads,
            // for example after a purchase.
            adapter.getAdapter().selectItem(adapter.indexOfChapter(chapterId));
        }
        // Opened without a chapter (a comic not read yet): its first chapter.
        if (openingChapterId == null && !chapters.isEmpty() && tryOpenChapter(this, chapters.get(0), 0)) {
            // tryOpenChapter has just set openingChapterId to the first chapter's id.
            readViewModel.onText(comicId, openingChapterId);
        }
    }

    /**
     * Whether the chapter may be asked for, by the rule the catalogue draws its lock with: a paid
     * chapter that a signed-in user has neither bought nor reads as VIP is refused, unless auto-buy
     * buys it on opening, and its buy dialog opens instead. Either way it is the chapter being
     * opened; chapterId changes only when the server sends it.
     */
    public static boolean tryOpenChapter(ComicReadActivityV2 activity, ChapterList chapter, int direction) {
        // Set before the lock check, so that even when the chapter is refused, the buy dialog and
        // reopenChapter target it.
        activity.openingChapterId = chapter.getChapter_id();
        // A negative direction maps to mode 0 (previous), a positive one to mode 1 (next); for
        // example -1 gives mode 0.
        activity.pendingChapterLoad = direction == 0 ? null
                : new ChapterLoadRunnable(direction < 0 ? 0 : 1, new ChapterLoadTask(activity, chapter));
        UserInfo user = AdState.userInfo;
        // status 1 marks a paid chapter and is_buy 1 a bought one. An isvip of null or at most 1
        // counts as not VIP. A guest is never refused here; if the server then answers 403,
        // showChapter opens the login prompt.
        if (chapter.getStatus() == 1 && chapter.is_buy() != 1 && user != null
                && (user.getIsvip() == null || user.getIsvip() <= 1) && !activity.autoBuyEnabled) {
            activity.showBuyDialog();
            return false;
        }
        return true;
    }

    @Override
    public void onChapter(Bean<ChapterDetails> result) {
        showChapter(result);
    }

    @Override
    public void onPrevChapter(Bean<ChapterDetails> result) {
        showChapter(result);
    }

    @Override
    public void onNextChapter(Bean<ChapterDetails> result) {
        showChapter(result);
    }

    private void showChapter(Bean<ChapterDetails> result) {
        ChapterDetails details = result.getData();
        // 403 is checked before the data, so a locked chapter opens the buy dialog instead of an
        // error toast.
        if (result.getCode() == 403) {
            showBuyDialog();
            return;
        }
        if (result.getCode() != 200 || details == null) {
            ToastUtils.showErrorToast(this, result.getMsg());
            return;
        }
        // The chapter id changes only here, from the server's answer.
        chapterId = details.getChapter_id();
        binding.textView1.setText(details.getTitle());
        imageAdapter.setItems(details.getContent());
        layoutManager.scrollToPositionWithOffset(0, 0);
        // The slider runs from 0 to one less than the page count: 12 pages give 0 to 11, and an
        // empty chapter gives 0.
        binding.seekBar2.setMax(Math.max(details.getContent().size() - 1, 0));
        // This resets the label to the first page, for example "1/12".
        showChapterContent(0, true);
        adapter.getAdapter().selectItem(adapter.indexOfChapter(chapterId));
        // The row is keyed by the comic id, so insertOrReplace keeps one row per comic, holding
        // the latest chapter. The details page reads it back with load(comicId).
        history = new DtoComicHistory();
        history.setId(comicId);
        history.setUid(AdState.uid);
        // The name and cover are null if the comic has not answered yet; the comic observer fills
        // them in later.
        history.setName(comic != null ? comic.getTitle() : null);
        history.setCover(comic != null ? comic.getvThumb() : null);
        history.setChapterId(chapterId);
        history.setChapterName(details.getTitle());
        history.setUpdateTime(System.currentTimeMillis());
        DaoSessionHolder.session.getDtoComicHistoryDao().insertOrReplace(history);
    }

    @Override
    public void onError(Throwable throwable) {
    }

    /**
     * A locked chapter: a guest is asked to log in; a user may buy it with gold, unlock it free
     * (reward video) or go VIP.
     */
    private void showBuyDialog() {
        // A guest gets a login prompt instead of the buy options.
        if (AdState.userInfo == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
            loginDialog = new DialogBuilder(this, view, Gravity.CENTER);
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.reader_login_prompt);
            TextView login = view.findViewById(R.id.tv_confirm);
            login.setText(R.string.reader_login);
            login.setOnClickListener(new ReadViewClickListener(this));
            TextView cancel = view.findViewById(R.id.tv_cancel);
            cancel.setText(R.string.reader_cancel);
            cancel.setOnClickListener(new ReadRetryClickListener(loginDialog));
            loginDialog.setOnCancelListener(new ReadCancelListener(this));
            loginDialog.show();
            return;
        }
        buyBinding = DialogBuyChapterBinding.inflate(getLayoutInflater());
        buyBinding.image1.setOnClickListener(new ComicReadBuyClickListener(0, this));
        buyBinding.tvUnlock.setOnClickListener(new ComicReadBuyClickListener(1, this));
        buyBinding.image2.setOnClickListener(new ComicReadBuyClickListener(2, this));
        buyBinding.tvVip.setOnClickListener(new ComicReadBuyClickListener(3, this));
        // The chapter bought is openingChapterId, the one refused. chapterId still holds the
        // chapter shown before it.
        buyBinding.tvBuy.setOnClickListener(v -> comicViewModel.buyChapter(comicId, openingChapterId));
        // The auto-buy box starts from the setting last loaded by onMyInfo.
        buyBinding.image2.setImageResource(autoBuyEnabled ? R.mipmap.ic_row_checked : R.mipmap.ic_row_unchecked);
        buyDialog = new DialogBuilder(this, buyBinding.root, Gravity.BOTTOM);
        buyDialog.setSize(true, false);
        // A toggle in the dialog is sent as "1" or "0" only when the dialog closes, and only once.
        buyDialog.setOnDismissListener(dialog -> {
            if (autoBuyPending) {
                autoBuyPending = false;
                autoBuyViewModel.onString(autoBuyEnabled ? "1" : "0");
            }
        });
        buyDialog.apply();
        buyDialog.show();
    }

    /**
     * The user's settings: the auto-buy switch, shown in a buy dialog already open, and the free
     * unlocks left.
     */
    @Override
    public void onMyInfo(Bean<MyInfo> result) {
        if (result.getCode() == 200 && result.getData() != null) {
            // Only the string "1" turns auto-buy on; any other value, or none, turns it off.
            autoBuyEnabled = "1".equals(result.getData().getAutoBuy());
            if (buyBinding != null) {
                buyBinding.image2.setImageResource(autoBuyEnabled ? R.mipmap.ic_row_checked : R.mipmap.ic_row_unchecked);
            }
            // The free unlocks left are cached in preferences, and only when the server sends a
            // count.
            if (result.getData().getUnLockTimes() != null) {
                getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).edit()
                        .putInt("unLockTimes", result.getData().getUnLockTimes()).apply();
            }
        }
    }

    /**
     * A reward video for unlocking the chapter; its verified reward reaches handleRewardAction. An
     * unlock video loaded ahead (AdService) plays at once, and the next one is loaded.
     */
    public void showRewardVideo(int mode) {
        // Only mode 1 uses the unlock video preloaded into AdState. The slot is cleared so the ad
        // plays once, and it is handed to the listener as if just loaded.
        ComicReadRewardVideoListener listener = new ComicReadRewardVideoListener(this, mode);
        KsRewardVideoAd ad = AdState.extraRewardVideoAd;
        if (mode == 1 && ad != null) {
            AdState.extraRewardVideoAd = null;
            listener.onRewardVideoAdLoad(Collections.singletonList(ad));
            // Starting AdService preloads the next unlock video.
            startService(new Intent(this, AdService.class));
        } else {
            KsAdLoader.loadRewardVideoAd(this, mode, listener);
        }
    }

    public static void handleRewardAction(ComicReadActivityV2 activity, int mode) {
        // Asks the server to unlock the chapter being opened; the answer comes back in onCount.
        activity.readViewModel.onCount(activity.openingChapterId, mode);
    }

    /**
     * The server unlocked the chapter for the video and answers the free unlocks left; 405: none
     * are left, and the unlock dialog closes. The answer shows above the ad page, which is still open.
     */
    @Override
    public void onCount(Bean<Integer> result) {
        if (result.getCode() != 200) {
            if (result.getCode() == 405) {
                // 405 sets the cached count to 0. Any other failure only shows the message.
                getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).edit().putInt("unLockTimes", 0).apply();
                readerDialog.dismiss();
            }
            ToastUtils.showGlobalToast(this, result.getMsg());
            return;
        }
        // On success the count left is cached, for example 2, and the chapter list is reloaded so
        // the chapter no longer shows as locked.
        getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).edit().putInt("unLockTimes", result.getData()).apply();
        if (readerDialog != null) {
            readerDialog.dismiss();
        }
        comicViewModel.getChapters(comicId);
        reopenChapter();
    }

    /**
     * The chapter being opened, once bought or unlocked; a pull goes on as the previous or next one.
     */
    private void reopenChapter() {
        // A pending pull replays the previous- or next-chapter load. Otherwise the chapter being
        // opened is requested by id.
        if (pendingChapterLoad != null) {
            pendingChapterLoad.run();
        } else {
            readViewModel.onText(comicId, openingChapterId);
        }
    }

    /**
     * The reading task's dialog: claiming it reports the task done (task/finishTask).
     */
    private void showTaskDialog() {
        // Clearing taskRunning stops the scroll listener from opening this dialog again.
        taskRunning = false;
        taskPending = true;
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
        DialogBuilder dialog = new DialogBuilder(this, view, Gravity.CENTER);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.reader_task_done);
        TextView claim = view.findViewById(R.id.tv_confirm);
        claim.setText(R.string.reader_task_claim);
        claim.setOnClickListener(new ComicReadTaskClickListener(this, dialog));
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setText(R.string.reader_cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(new ReadDismissListener(this));
        dialog.show();
    }

    /**
     * The server has counted the reading task; its gold is taken on the welfare page.
     */
    @Override
    public void onFinishTask(Bean<FinishTaskBean> result) {
    }

    @Override
    public void onObject2(Bean<Object> result) {
    }

    /**
     * Shows the page position on the progress panel; from the panel's own slider it also scrolls
     * there.
     */
    public void showChapterContent(int position, boolean fromScroll) {
        // The slider's path scrolls the list to the page. The scroll path only moves the slider,
        // so neither one triggers the other.
        if (!fromScroll) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            binding.seekBar2.setProgress(position);
        }
        // Positions count from 0, so page 0 of 12 reads "1/12".
        binding.textView2.setText((position + 1) + "/" + imageAdapter.getItemCount());
    }

    public void hideBars() {
        barsVisible = false;
        binding.linearLayout1.setVisibility(View.GONE);
        binding.linearLayout2.setVisibility(View.GONE);
    }

    public void showBars() {
        barsVisible = true;
        binding.linearLayout1.setVisibility(View.VISIBLE);
        binding.linearLayout2.setVisibility(View.VISIBLE);
    }

    public static void hideBrightnessPanel(ComicReadActivityV2 activity) {
        activity.brightnessPanelVisible = false;
        activity.binding.relativeLayout.setVisibility(View.GONE);
    }

    public static void hideProgressPanel(ComicReadActivityV2 activity) {
        activity.progressPanelVisible = false;
        activity.binding.frameLayout.setVisibility(View.GONE);
    }

    /**
     * The mode icon is lit while the system brightness is followed (mode 0).
     */
    public void updateBrightnessIcon() {
        binding.imageView10.setImageResource(brightnessMode == 0 ? R.mipmap.ic_brightness_system_on
                : R.mipmap.ic_brightness_system_off);
        // The slider is also set back to the stored brightness, so it matches after a mode change.
        binding.seekBar1.setProgress(brightness);
    }

    public void updateNightMode() {
        // view2 covers the pages in night mode. The icon and label show the mode a tap switches
        // to.
        binding.view2.setVisibility(nightMode ? View.VISIBLE : View.GONE);
        binding.imageView5.setImageResource(nightMode ? R.mipmap.ic_read_day : R.mipmap.ic_read_night);
        binding.textView4.setText(nightMode ? R.string.reader_day : R.string.reader_night);
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = AdState.userInfo;
    }

    /**
     * After the user has read, leaving asks once whether to follow a comic not yet followed.
     */
    @Override
    public void onBackPressed() {
        // Back leaves at once unless the user has read, the comic has loaded and it is not
        // followed yet.
        if (!showFollowPrompt || comic == null || comic.getIsFollow() == 1) {
            super.onBackPressed();
            return;
        }
        // Cleared first, so a second back press leaves without asking again.
        showFollowPrompt = false;
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
        // 17 is the value of Gravity.CENTER. The cast requires the confirm layout's root to be a
        // FrameLayout.
        DialogBuilder dialog = new DialogBuilder(this, (FrameLayout) view, 17);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.reader_follow_prompt);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        confirm.setText(R.string.reader_follow_confirm);
        confirm.setOnClickListener(new ComicReadExitClickListener(0, this, dialog));
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setText(R.string.reader_follow_cancel);
        cancel.setOnClickListener(new ComicReadExitClickListener(1, this, dialog));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Removes and disposes the banner subscription registered under this class name, so the 60
        // s ticks stop with the reader.
        if (SubscriberRegistry.holder.getInstance().subscribers.containsKey(getClass().getName())) {
            SubscriberRegistry.holder.getInstance().subscribers.remove(getClass().getName()).dispose();
        }
        super.onDestroy();
    }
}
