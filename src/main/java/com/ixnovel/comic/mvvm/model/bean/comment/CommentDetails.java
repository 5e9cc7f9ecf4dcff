/*
 * Wraps one Comment; getComment is null when the result carries none.
 */
package com.ixnovel.comic.mvvm.model.bean.comment;

/**
 * Result of "comment/comment_detail".
 */
public class CommentDetails {
    private Comment comment;

    public Comment getComment() {
        return comment;
    }
}
