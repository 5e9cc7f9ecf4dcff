/*
 * A generic page of messages of type T; unread is a boxed Integer, so it is null when absent
 * rather than 0.
 */
package com.ixnovel.comic.mvvm.model.bean.message;

import java.util.List;

/**
 * One page of messages and the unread count.
 */
public class MessageList<T> {
    private List<T> list;
    private Integer unread;

    public List<T> getList() {
        return list;
    }

    public Integer getUnread() {
        return unread;
    }
}
