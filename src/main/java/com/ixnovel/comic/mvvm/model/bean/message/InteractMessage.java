/*
 * A reply or like notice about the user's comments. An int type code tells the kinds apart,
 * fromName, fromAvatar and level describe the sender and toName the target, fromContent and
 * content hold the two texts, and commentId and replyId point into the thread. Only isRead changes
 * after loading, through setRead, so marking a notice read updates it in place.
 */
package com.ixnovel.comic.mvvm.model.bean.message;

/**
 * A reply/like message about the user's comments.
 */
public class InteractMessage {
    private String id;
    private int type;
    private String fromName;
    private String fromAvatar;
    private String toName;
    private int level;
    private long time;
    private String fromContent;
    private String content;
    private String commentId;
    private String replyId;
    private int isRead;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getToName() {
        return toName;
    }

    public int getLevel() {
        return level;
    }

    public long getTime() {
        return time;
    }

    public String getFromContent() {
        return fromContent;
    }

    public String getContent() {
        return content;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public int isRead() {
        return isRead;
    }

    public void setRead(int isRead) {
        this.isRead = isRead;
    }
}
