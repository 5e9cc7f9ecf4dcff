/*
 * Read-only data from the response except position, the one field with a setter, which code can
 * assign after loading.
 */
package com.ixnovel.comic.mvvm.model.bean;

import java.util.List;

/**
 * A banner or section entry: cover, texts, tags and where a tap leads (dumpType 1-5).
 */
public class BannerInfo {
    private int dumpType;
    private String title;
    private String h5Url;
    private String bookId;
    private String chapterId;
    private String thumb;
    private String desc;
    private String author;
    /**
     * categories stays null unless the parsed data sets it.
     */
    private List<String> categories;
    /**
     * is_new is an int flag and reads as 0 when absent.
     */
    private int is_new;
    /**
     * position is not tied to any index here; it holds whatever setPosition stored, 0 by default.
     */
    private int position;

    public int getDumpType() {
        return dumpType;
    }

    public String getTitle() {
        return title;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDesc() {
        return desc;
    }

    public String getAuthor() {
        return author;
    }

    public List<String> getCategories() {
        return categories;
    }

    public int is_new() {
        return is_new;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
