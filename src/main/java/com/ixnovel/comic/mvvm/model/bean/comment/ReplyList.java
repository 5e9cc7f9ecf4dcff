package com.ixnovel.comic.mvvm.model.bean.comment;

/**
 * Result of "comment/replies_list".
 */
public class ReplyList {
}
