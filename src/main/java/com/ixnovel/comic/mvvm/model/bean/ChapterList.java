/*
 * Holds one chapter row's ids, title, cover and int flags; status, is_buy, is_new and is_read read
 * as 0 when absent.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * One catalogue row from "v/comic/chapter_list": ids, cover, title and the lock/buy/read flags.
 */
public class ChapterList {
    /**
     * work_id and chapter_id are strings and stay null when absent.
     */
    private String work_id;
    private String chapter_id;
    private String title;
    private String thumb;
    private int status;
    private int is_buy;
    private int is_new;
    private int is_read;

    public String getWork_id() {
        return work_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public int getStatus() {
        return status;
    }

    public int is_buy() {
        return is_buy;
    }

    public int is_new() {
        return is_new;
    }

    public int is_read() {
        return is_read;
    }

    /**
     * The only setter: is_read is the single value here that can change after parsing.
     */
    public void set_read(int is_read) {
        this.is_read = is_read;
    }
}
