/*
 * Shows one comic's detail page and starts reading from it. initViews binds three view models to
 * the views, wires the buttons, and then asks for the comic, its chapters and the first 20
 * comments. The fields comic and chapters hold the latest answers, and the follow, read, share and
 * catalogue handlers check them for null because a tap can come before the data does. Comment
 * likes arrive as EventBus events and patch the adapter's rows in place.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.app.service.AdService;
import com.ixnovel.comic.mvvm.model.bean.ChapterList;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.comment.Comment;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.kwad.sdk.api.KsRewardVideoAd;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.activity.ads.ActionClickListener;
import app.activity.ads.ActionClickListener2;
import app.activity.ads.ComicDetailsCancelListener;
import app.activity.ads.ComicDetailsInterstitialListener;
import app.activity.ads.DetailsActionClickListener;
import app.activity.ads.DetailsRewardListener;
import app.activity.ads.FollowClickListener;
import app.activity.bridge.AdReporter;
import app.activity.bridge.KsAdLoader;
import app.activity.bridge.LoginAuthLauncher;
import app.ad.AdState;
import app.base.ui.BaseActivity;
import app.base.ui.ViewModelHelper;
import app.checkout.dialog.ChapterCatalogView;
import app.checkout.dialog.ShareDialog;
import app.comic.database.DaoSessionHolder;
import app.comic.viewmodel.ComicFollowViewModel;
import app.comic.viewmodel.ComicViewModel;
import app.comic.viewmodel.CommentViewModel;
import app.holder.IndexedHolder;
import app.image.ImageLoader;
import app.ui.adapter.ChapterCatalogAdapter;
import app.ui.adapter.CommentAdapter2;
import app.ui.dialog.DialogBuilder;
import app.util2.ActivityStack;

/**
 * A comic's details page, opened with the comic's id in the "id" extra: the detail, follow,
 * reading from the last chapter read, the chapters with the whole catalogue behind "more", the
 * comments, which a signed-in user likes and writes, and sharing the comic's page.
 */
public final class ComicDetailsActivity extends BaseActivity {

    /**
     * Read once from the "id" extra and used as the key for every request, the history lookup and
     * the share link.
     */
    public String comicId;
    /**
     * Null until the comic answer arrives, and null again if the server sends no data.
     */
    public Comic comic;
    /**
     * Null until the chapter list arrives; the read button and the catalogue both skip their work
     * while it is null.
     */
    public List<ChapterList> chapters;
    /**
     * The prompt on screen: unfollow, or login for a guest.
     */
    public DialogBuilder dialog;
    public ComicFollowViewModel followViewModel;
    public ComicViewModel comicViewModel;
    public CommentViewModel commentViewModel;
    public ChapterCatalogAdapter catalogAdapter;
    public CommentAdapter2 commentAdapter;

    @Override
    public void initViews() {
        comicId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_comic_details);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        comicViewModel = ViewModelHelper.getViewModel(this, ComicViewModel.class);
        followViewModel = ViewModelHelper.getViewModel(this, ComicFollowViewModel.class);
        commentViewModel = ViewModelHelper.getViewModel(this, CommentViewModel.class);
        comicViewModel.comic.observe(this, bean -> {
            // An answer without data leaves the views unchanged but clears comic, so the follow
            // and share handlers treat the comic as not loaded.
            comic = bean.getData();
            if (comic == null) {
                return;
            }
            ((TextView) findViewById(R.id.tv_title)).setText(comic.getTitle());
            ((TextView) findViewById(R.id.tv_author)).setText(comic.getAuthor());
            ((TextView) findViewById(R.id.tv_desc)).setText(comic.getDescribe());
            ImageLoader.with(this).load(comic.getvThumb()).into((ImageView) findViewById(R.id.iv_details_cover));
            // showFollow also writes the flag back into comic, so onFollowClick sees the current
            // state.
            showFollow(comic.getIsFollow());
        });
        // A follow or unfollow answer goes through the same path, which keeps the button text and
        // comic.isFollow in step.
        followViewModel.followed.observe(this, this::showFollow);

        catalogAdapter = new ChapterCatalogAdapter(this);
        // The cast is needed because the listener passes the chapter untyped; the tapped chapter
        // opens directly in the reader.
        catalogAdapter.listener = (view, binding, chapter, position) -> read(((ChapterList) chapter).getChapter_id());
        // The adapter's "more" item opens the full catalogue popup.
        catalogAdapter.itemClickListener = (view, binding) -> showCatalogue();
        RecyclerView catalog = findViewById(R.id.rv_catalog);
        catalog.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        catalog.setAdapter(catalogAdapter);
        comicViewModel.chapters.observe(this, list -> {
            // Kept for the read button, which falls back to the first chapter, and for the
            // catalogue popup.
            chapters = list;
            catalogAdapter.setItems(list);
        });

        commentAdapter = new CommentAdapter2(this);
        RecyclerView comments = findViewById(R.id.rv_comment);
        comments.setLayoutManager(new LinearLayoutManager(this));
        comments.setNestedScrollingEnabled(false);
        comments.setAdapter(commentAdapter);
        commentViewModel.comments.observe(this, list -> commentAdapter.setItems(list));
        commentViewModel.posted.observe(this, bean -> {
            if (bean.getCode() == 200) {
                ((EditText) findViewById(R.id.et_comment)).setText("");
                // Reloads the first page of 20 comments so the new comment shows up.
                commentViewModel.getComments(comicId, 1, 20);
            }
        });

        findViewById(R.id.tv_follow).setOnClickListener(v -> onFollowClick());
        findViewById(R.id.tv_read).setOnClickListener(v -> {
            // The reader saves one history row per comic, keyed by the comic id. Reading therefore
            // resumes at the last chapter shown.
            DtoComicHistory history = DaoSessionHolder.session.getDtoComicHistoryDao().load(comicId);
            if (history != null) {
                read(history.getChapterId());
            } else if (chapters != null && !chapters.isEmpty()) {
                read(chapters.get(0).getChapter_id());
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            // The comic's page on the share host, with its cover.
            ShareDialog share = new ShareDialog(this);
            // Each tap builds a new ShareDialog, so the id query is appended to a fresh default
            // URL and never repeated.
            share.targetUrl = share.targetUrl + "?id=" + comicId;
            if (comic != null) {
                share.imageUrl = comic.getvThumb();
            }
            share.dialog.show();
        });
        // -1 asks for no new video when this one fails or is closed.
        findViewById(R.id.tv_reward_video).setOnClickListener(v -> showRewardVideo(-1));
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = ((EditText) findViewById(R.id.et_comment)).getText().toString().trim();
            // A guest is sent to login whatever was typed; an empty comment is never posted.
            if (AdState.userInfo == null) {
                LoginAuthLauncher.INSTANCE.openLoginAuth(this);
            } else if (!content.isEmpty()) {
                commentViewModel.postComment(comicId, "", content);
            }
        });

        comicViewModel.getComic(comicId);
        comicViewModel.getChapters(comicId);
        commentViewModel.getComments(comicId, 1, 20);
        // The request is reported before the interstitial is loaded, and both happen after the
        // data requests have been sent.
        AdReporter.reportAdRequest("comicDetialInstertitialAd");
        KsAdLoader.loadScreenInterstitialAd(7411000281L, new ComicDetailsInterstitialListener(this));
    }

    /**
     * A reward video (the free-video scenes); a negative position asks for no new one when it fails
     * or is closed. One loaded ahead (AdService) plays at once, and the next one is loaded.
     */
    public void showRewardVideo(int position) {
        // An ad preloaded into AdState is used only once. Clearing the slot first keeps a second
        // tap from showing the same ad.
        KsRewardVideoAd ad = AdState.rewardVideoAd;
        if (ad != null) {
            AdState.rewardVideoAd = null;
            ad.setRewardAdInteractionListener(new DetailsRewardListener(this, position));
            ad.showRewardVideoAd(this, null);
            AdReporter.reportAdShow("freeVideoAd");
            // Starting AdService preloads the next video for a later tap.
            startService(new Intent(this, AdService.class));
        } else {
            // With nothing preloaded, a video is loaded now, and the callback shows it for the
            // same position.
            KsAdLoader.loadRewardVideoAd(this, 3, new RewardVideoAdCallback(this, position, 2));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a login done on another screen, so the comment rows reflect the current user
        // when the page is back in front.
        commentAdapter.userInfo = AdState.userInfo;
    }

    /**
     * 1 means followed; any other value shows the follow text.
     */
    private void showFollow(int followed) {
        if (comic != null) {
            comic.setIsFollow(followed);
        }
        ((TextView) findViewById(R.id.tv_follow)).setText(followed == 1 ? R.string.details_followed : R.string.details_follow);
    }

    /**
     * A guest is asked to log in; a followed comic is unfollowed after a confirmation.
     */
    private void onFollowClick() {
        // Taps are ignored until the comic has loaded.
        if (comic == null) {
            return;
        }
        if (AdState.userInfo == null) {
            dialog = prompt(R.string.details_login_prompt, R.string.details_login);
            dialog.contentView.findViewById(R.id.tv_confirm).setOnClickListener(new DetailsActionClickListener(this));
        } else if (comic.getIsFollow() == 1) {
            dialog = prompt(R.string.details_unfollow_prompt, R.string.details_confirm);
            dialog.contentView.findViewById(R.id.tv_confirm).setOnClickListener(new FollowClickListener(this, dialog));
            dialog.contentView.findViewById(R.id.tv_cancel).setOnClickListener(new ActionClickListener2(dialog));
        } else {
            // Following needs no confirmation. The method returns early because no prompt was
            // built.
            followViewModel.onSecondString(comicId);
            return;
        }
        // dialog holds whichever prompt was built last.
        dialog.show();
    }

    /**
     * Builds the shared confirm layout. By default Cancel only closes the prompt, and closing it
     * runs ComicDetailsCancelListener.
     */
    private DialogBuilder prompt(int text, int confirm) {
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
        DialogBuilder builder = new DialogBuilder(this, view, Gravity.CENTER);
        ((TextView) view.findViewById(R.id.tv_content)).setText(text);
        ((TextView) view.findViewById(R.id.tv_confirm)).setText(confirm);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setText(R.string.details_cancel);
        // The unfollow prompt replaces this listener with its own cancel handler after prompt
        // returns.
        cancel.setOnClickListener(new ActionClickListener(builder));
        builder.setOnCancelListener(new ComicDetailsCancelListener(this));
        return builder;
    }

    private void showCatalogue() {
        // Before the chapter list arrives, the catalogue cannot be filled, so "more" does nothing.
        if (chapters == null) {
            return;
        }
        ChapterCatalogView catalogue = new ChapterCatalogView(this);
        catalogue.setChapters(chapters);
        catalogue.bindComic(comic);
        catalogue.getAdapter().listener = (view, holder, chapter, position) -> {
            catalogue.popup.dismiss();
            read(chapter.getChapter_id());
        };
        // Called last, once the chapters, the comic and the tap listener are all set on the
        // catalogue.
        catalogue.reset();
    }

    private void read(String chapterId) {
        Bundle bundle = new Bundle();
        // These keys match the extras ComicReadActivityV2 reads in initViews.
        bundle.putString("comicId", comicId);
        bundle.putString("chapterId", chapterId);
        ActivityStack.startActivityWithExtras(ComicReadActivityV2.class, bundle);
    }

    /**
     * Events 126 and 127: a comment was liked or unliked on the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedHolder<Object> event) {
        if (event.index != 126 && event.index != 127) {
            return;
        }
        // The event carries the comment id. indexOfComment gives a negative position when that
        // comment is not in the loaded page, and the event is then ignored.
        int position = commentAdapter.indexOfComment((String) event.value);
        if (position >= 0) {
            Comment comment = commentAdapter.items.get(position).getComment();
            comment.setLike(event.index == 126 ? 1 : 0);
            // For example, a like on a comment with 4 likes sets like to 1 and the count to 5; an
            // unlike on 5 sets like to 0 and the count to 4.
            comment.setLikeCount(comment.getLikeCount() + (event.index == 126 ? 1 : -1));
            commentAdapter.notifyItemChanged(position);
        }
    }
}
