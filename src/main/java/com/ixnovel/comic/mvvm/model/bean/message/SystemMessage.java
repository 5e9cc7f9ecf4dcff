/*
 * A system notice with title, avatar, icon, time and content. Only isRead can change after
 * loading, through setRead.
 */
package com.ixnovel.comic.mvvm.model.bean.message;

import java.util.List;

/**
 * A system message; highlights are parts of content drawn in colour.
 */
public class SystemMessage {
    private String id;
    private String title;
    private String avatar;
    private String icon;
    private long time;
    private String content;
    /**
     * Nothing here checks that each entry occurs in content, and the list stays null when absent.
     */
    private List<String> highlights;
    private int isRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIcon() {
        return icon;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public List<String> getHighlights() {
        return highlights;
    }

    public int isRead() {
        return isRead;
    }

    public void setRead(int isRead) {
        this.isRead = isRead;
    }
}
