/*
 * A comment as lists show it: the author's name, avatar and level, its time, the chapter it
 * belongs to, its text and its like state. Only the like flag and like count change after loading,
 * so a like toggle can update the row in place.
 */
package com.ixnovel.comic.mvvm.model.bean.comment;

/**
 * A comment on a comic or chapter.
 */
public class Comment {
    private String id;
    private String userName;
    private String userAvatar;
    private int level;
    private long commentTime;
    private String chapterId;
    private String chapterTitle;
    private String content;
    /**
     * An int flag, not a boolean. setLike and setLikeCount are independent, so a toggle must call
     * both: e.g. liking a comment with 4 likes sets isLike to 1 and the count to 5.
     */
    private int isLike;
    private int likeCount;
    private int count;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getLevel() {
        return level;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getContent() {
        return content;
    }

    public int isLike() {
        return isLike;
    }

    public void setLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCount() {
        return count;
    }
}
