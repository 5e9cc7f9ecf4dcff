/*
 * Holds the welfare task list. Each Item carries its progress as complete_num out of max_num, an
 * int complete_status with the button text in msg, and a BannerInfo dump that the Go action
 * follows.
 */
package com.ixnovel.comic.mvvm.model.bean;

import java.util.List;

/**
 * The welfare task list from "task/list".
 */
public class Task {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One task row: icon, title, progress, description with its highlighted part, and the
     * button state and text, and where "Go" leads while the task is still to do (dump, in the
     * banners' form: dumpType 1-5).
     */
    public static class Item {
        private String id;
        private String icon;
        private String title;
        /**
         * Progress toward max_num, e.g. 2 with a max of 5 means two of five steps are done; both
         * are ints and read 0 when unfilled.
         */
        private int complete_num;
        private int max_num;
        private String desc;
        /**
         * The part of desc to emphasise; nothing here checks that desc actually contains it.
         */
        private String highlight;
        /**
         * An int status code; this class never interprets its values, and msg carries the matching
         * button text.
         */
        private int complete_status;
        private String msg;
        private BannerInfo dump;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getComplete_num() {
            return complete_num;
        }

        public int getMax_num() {
            return max_num;
        }

        public String getDesc() {
            return desc;
        }

        public String getHighlight() {
            return highlight;
        }

        public int getComplete_status() {
            return complete_status;
        }

        public String getMsg() {
            return msg;
        }

        public BannerInfo getDump() {
            return dump;
        }
    }
}
