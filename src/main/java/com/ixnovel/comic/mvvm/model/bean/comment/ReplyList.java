/*
 * Wraps one page of Reply rows; the list stays null when unfilled.
 */
package com.ixnovel.comic.mvvm.model.bean.comment;

/**
 * Result of "comment/replies_list".
 */
public class ReplyList {
    private java.util.List<Reply> list;

    public java.util.List<Reply> getList() {
        return list;
    }
}
