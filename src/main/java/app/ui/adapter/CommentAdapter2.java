/*
 * Binds CommentList entries to comment rows. Each row shows the top-level comment's avatar, name,
 * level badge, relative time, source chapter, like state and collapsible text, with a nested list
 * of replies below. The like row is handled by CommentLikeClickListener, and the text, content row
 * and more-replies link are handled by CommentClickListener with codes 0, 1 and 2. indexOfComment
 * lets callers map a comment id back to a row index in the adapter's items.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.model.bean.comment.Comment;
import com.ixnovel.comic.mvvm.model.bean.comment.CommentList;
import com.ixnovel.comic.mvvm.model.bean.comment.Reply;

import java.util.List;
import java.util.Objects;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.service.api.CommentRepository;
import app.ui.binding.DetailInfoBinding;
import app.ui.binding.TextPairBinding;
import app.util2.DateUtils;
import unnamed.CommentClickListener;

/**
 * 评论适配器
 */
public final class CommentAdapter2 extends BaseAdapter<DetailInfoBinding, CommentList> {

    public final Activity activity;
    public final CommentRepository pageHelper;
    public UserInfo userInfo;

    public CommentAdapter2(Activity activity) {
        super(activity);
        this.activity = activity;
        pageHelper = new CommentRepository();
    }

    @Override
    public DetailInfoBinding inflateBinding(LayoutInflater inflater,
                                                         ViewGroup parent,
                                                         boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand when requested, because
        // inflating with true would return the parent, and the binding must be built from the item
        // view itself.
        View view = inflater.inflate(R.layout.item_comic_details_comment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return DetailInfoBinding.bind(view);
    }

    @Override
    public void bindItem(DetailInfoBinding binding, CommentList data, int position) {
        Comment comment = data.getComment();
        if (comment != null) {
            ImageRequest request = ImageLoader.with(context).load(comment.getUserAvatar());
            request.placeholder = R.drawable.img_default_cover;
            request.into(binding.avatar);

            binding.tvNickName.setText(comment.getUserName());

            // Levels above 1 show a badge: level 5 gets svip2, and any other level from 2 upward
            // gets vip. Level 1 or below uses GONE, so the badge takes no space.
            if (comment.getLevel() > 1) {
                if (comment.getLevel() == 5) {
                    binding.ivVip.setImageResource(R.drawable.svip2);
                } else {
                    binding.ivVip.setImageResource(R.drawable.vip);
                }
                binding.ivVip.setVisibility(View.VISIBLE);
            } else {
                binding.ivVip.setVisibility(View.GONE);
            }
            binding.tvTime.setText(DateUtils.INSTANCE.friendlyTime(comment.getCommentTime()));

            // A null chapter id or an id equal to "" hides the source line.
            if (comment.getChapterId() != null && !"".equals(comment.getChapterId())) {
                String text = new StringBuilder("来自：").append(comment.getChapterTitle()).toString();
                SpannableString spannableString = new SpannableString(text);

                // The title is located inside the built text so that only the title is colored and
                // the prefix is not. For example, title "Ch 3" in "来自：Ch 3" starts at index 3, so
                // the span covers 3 to 7.
                int start = text.indexOf(Objects.requireNonNull(comment.getChapterTitle()));
                if (start >= 0) {
                    ForegroundColorSpan colorSpan =
                            new ForegroundColorSpan(ContextCompat.getColor(context, R.color.unc_ff8830));
                    spannableString.setSpan(colorSpan, start, start + Objects.requireNonNull(
                            comment.getChapterTitle()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                binding.tvFrom.setText(spannableString);
                binding.tvFrom.setVisibility(View.VISIBLE);
            } else {
                binding.tvFrom.setVisibility(View.GONE);
            }

            // isLike is an int flag, and only the value 1 shows the liked icon; any other value
            // shows the plain one.
            if (comment.isLike() == 1) {
                binding.cover.setImageResource(R.drawable.myzan);
            } else {
                binding.cover.setImageResource(R.drawable.zan);
            }

            // 点赞数最多显示 9999
            binding.tvLikeCount.setText(String.valueOf(Math.min(comment.getLikeCount(), 9999)));

            // A new listener is created on every bind so that it holds this row's comment and
            // binding, because recycled views get rebound with other data.
            binding.tagRow.setOnClickListener(new CommentLikeClickListener(comment, this, binding));

            binding.description.setMax(3);
            binding.description.setSuffix("全文");
            binding.description.setSuffixColor(R.color._808080);
            binding.description.setContent(Objects.requireNonNull(comment.getContent()));
            // The integer given to CommentClickListener selects the action: 0 for the text body, 1
            // for the content row and 2 for the more-replies link.
            binding.description.setOnClickListener(new CommentClickListener(0, comment));

            binding.contentRow.setOnClickListener(new CommentClickListener(1, comment));
            binding.tvReplyMore.setOnClickListener(new CommentClickListener(2, comment));
        }

        // The reply block shows only for a non-null, non-empty reply list. Each bind creates a
        // fresh ReplyAdapter and layout manager, and nested scrolling is turned off so the replies
        // move with the outer list.
        if (data.getReplies() != null && !data.getReplies().isEmpty()) {
            BaseAdapter<TextPairBinding, Reply> adapter = new ReplyAdapter(context);
            binding.rvReply.setLayoutManager(new LinearLayoutManager(context));
            binding.rvReply.setAdapter(adapter);
            binding.rvReply.setNestedScrollingEnabled(false);

            List<Reply> replies = data.getReplies();
            if (replies != null)
                adapter.setItems(replies);

            if (data.getComment() != null) {
                Comment currentComment = data.getComment();
                // The more-replies link shows only when the comment's count is above 1; for
                // example, count 4 gives "查看4条回复 > ". It is hidden for a count of 1 or less, or
                // when there is no comment.
                if (currentComment.getCount() > 1) {
                    String text =
                            new StringBuilder("查看").append(data.getComment().getCount()).append("条回复 > ").toString();
                    binding.tvReplyMore.setText(text);
                    binding.tvReplyMore.setVisibility(View.VISIBLE);
                } else {
                    binding.tvReplyMore.setVisibility(View.GONE);
                }
            } else {
                binding.tvReplyMore.setVisibility(View.GONE);
            }

            binding.flReply.setVisibility(View.VISIBLE);
        } else {
            binding.flReply.setVisibility(View.GONE);
        }
    }

    @Override
    public DetailInfoBinding bindingOf(@NonNull View view) {
        return DetailInfoBinding.bind(view);
    }

    /**
     * Scans the current items in order, comparing ids with Objects.equals, and returns the first
     * match or -1. Rows without a comment count as id null, so a null commentId matches the first
     * such row.
     */
    public int indexOfComment(String commentId) {
        for (int i = 0, len = items.size(); i < len; i++) {
            CommentList commentList = items.get(i);
            Comment comment = commentList.getComment();
            String id = comment != null ? comment.getId() : null;
            if (Objects.equals(id, commentId)) {
                return i;
            }
        }
        return -1;
    }
}
