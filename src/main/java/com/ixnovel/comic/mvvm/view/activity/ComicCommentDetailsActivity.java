/*
 * Shows one comment with its replies and posts new replies to it. initViews reads the ids from the
 * intent and attaches three CommentViewModel observers: detail fills the header, replies fills the
 * list, and posted reacts to a post. It then asks for page 1 with 50 replies. A successful post
 * asks for that same page again, so the list refreshes through the replies observer. replyTo, set
 * by tapping a reply, decides what a post answers, and canLike gates both liking and sending.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.comment.Comment;
import com.ixnovel.comic.mvvm.model.bean.comment.Reply;

import java.util.ArrayList;
import java.util.List;

import app.activity.bridge.LoginAuthLauncher;
import app.ad.AdState;
import app.base.ui.BaseActivity;
import app.base.ui.BaseBinder;
import app.base.ui.ViewModelHelper;
import app.comic.comment.detail.CommentDetailsItem;
import app.comic.comment.detail.CommentReplyNullHolder;
import app.comic.comment.detail.ReplyItem;
import app.comic.viewmodel.CommentViewModel;
import app.ui.adapter.ComicListPanel;
import app.ui.binding.AvatarItemBinding;

/**
 * One comment and its replies (extras commentId and, from a tapped reply, replyId, which is
 * listed first). A signed-in user likes replies and replies to the comment, or to a reply after
 * tapping it.
 */
public final class ComicCommentDetailsActivity extends BaseActivity
        implements CommentDetailsItem.LikeGate, ReplyItem.OnReplyClickListener {
    public String commentId;
    public String replyId;
    public CommentViewModel commentViewModel;
    public ComicListPanel adapter;
    /**
     * The reply the next post answers, or null for the comment itself.
     */
    public Reply replyTo;

    @Override
    public void initViews() {
        commentId = getIntent().getStringExtra("commentId");
        // replyId is null when the screen is opened from the comment itself; it is passed on to
        // getDetail unchanged.
        replyId = getIntent().getStringExtra("replyId");
        setContentView(R.layout.activity_comic_comment_details);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new ComicListPanel(this);
        RecyclerView replies = findViewById(R.id.rv_replies);
        replies.setLayoutManager(new LinearLayoutManager(this));
        replies.setAdapter(adapter);

        commentViewModel = ViewModelHelper.getViewModel(this, CommentViewModel.class);
        commentViewModel.detail.observe(this, details -> {
            Comment comment = details.getComment();
            ((TextView) findViewById(R.id.tv_comment_name)).setText(comment.getUserName());
            ((TextView) findViewById(R.id.tv_comment_content)).setText(comment.getContent());
        });
        commentViewModel.replies.observe(this, list -> {
            List<BaseBinder<?, ?>> rows = new ArrayList<>();
            for (Reply reply : list.getList()) {
                ReplyItem item = new ReplyItem(reply, R.layout.avatar_item);
                item.setLikeGate(this);
                item.setClickListener(this);
                rows.add(item);
            }
            // An empty reply page still gets one placeholder row, so the list never shows blank.
            if (rows.isEmpty()) {
                rows.add(new CommentReplyNullHolder("", 0, 2));
            }
            adapter.setItems(rows);
        });
        commentViewModel.posted.observe(this, bean -> {
            // Only code 200 counts as posted; on any other code the text stays in the box for
            // another try.
            if (bean.getCode() == 200) {
                ((EditText) findViewById(R.id.et_reply)).setText("");
                // The reload uses the same page and size as the first load, so the new reply
                // appears in the refreshed list.
                commentViewModel.getDetail(commentId, replyId, 1, 50);
            }
        });
        findViewById(R.id.tv_reply_send).setOnClickListener(v -> {
            String content = ((EditText) findViewById(R.id.et_reply)).getText().toString().trim();
            // canLike runs first and has a side effect: a guest is sent to login even when the box
            // is empty.
            if (canLike() && !content.isEmpty()) {
                // With no reply tapped, both target ids are empty strings. replyTo stays set after
                // a post until another reply is tapped.
                commentViewModel.postReply(commentId, replyTo != null ? replyTo.getId() : "",
                        replyTo != null ? replyTo.getFromId() : "", content);
            }
        });
        commentViewModel.getDetail(commentId, replyId, 1, 50);
    }

    /**
     * Likes and replies need a signed-in user; a guest is sent to login.
     */
    @Override
    public boolean canLike() {
        if (AdState.userInfo == null) {
            LoginAuthLauncher.INSTANCE.openLoginAuth(this);
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(View view, AvatarItemBinding binding, Reply bean, int position) {
        // The hint names the reply's author, so the user can see who the next post answers.
        replyTo = bean;
        ((EditText) findViewById(R.id.et_reply)).setHint(getString(R.string.comment_reply_hint, bean.getFromName()));
    }
}
