/*
 * Pairs a Comment with its Reply rows; replies stays null, not empty, when none arrive.
 */
package com.ixnovel.comic.mvvm.model.bean.comment;

import java.util.List;

/**
 * One row of "comment/comment_list": the comment and its first replies.
 */
public class CommentList {
    private Comment comment;
    private List<Reply> replies;

    public Comment getComment() {
        return comment;
    }

    public List<Reply> getReplies() {
        return replies;
    }
}
