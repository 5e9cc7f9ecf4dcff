/*
 * Holds a chapter's id, its title and its content rows in list order for the reader; content is
 * null if the data has none.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * One chapter's reading data, sent scrambled by "v/comic/chapter_detail".
 */
public class ChapterDetails {
    private String chapter_id;
    private String title;
    private java.util.List<Content> content;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getTitle() {
        return title;
    }

    public java.util.List<Content> getContent() {
        return content;
    }

    /**
     * One row of the chapter: a page image (url, width, height) or, for type 1, an ad slot.
     */
    public static class Content {
        /**
         * Rows are told apart only by type, and an absent type reads as 0.
         */
        private int type;
        private String url;
        /**
         * width and height are ints, 0 when absent.
         */
        private int width;
        private int height;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
