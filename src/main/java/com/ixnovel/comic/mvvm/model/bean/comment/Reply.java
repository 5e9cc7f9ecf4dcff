/*
 * A reply in a comment thread: commentId ties it to its Comment, the from fields describe the
 * sender and the to fields the user replied to. Its like state mirrors Comment, with an int isLike
 * flag and a likeCount as the only fields that have setters, so a toggle updates the row in place
 * and must set both.
 */
package com.ixnovel.comic.mvvm.model.bean.comment;

/**
 * A reply to a comment.
 */
public class Reply {
    private String id;
    private String commentId;
    private String fromId;
    private String fromName;
    private String fromAvatar;
    private String toId;
    private String toName;
    private String content;
    private int level;
    private long replyTime;
    private int isLike;
    private int likeCount;

    public String getId() {
        return id;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getToId() {
        return toId;
    }

    public String getToName() {
        return toName;
    }

    public String getContent() {
        return content;
    }

    public int getLevel() {
        return level;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public int isLike() {
        return isLike;
    }

    public void setLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
