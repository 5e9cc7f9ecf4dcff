/*
 * Carries one ad's fields as read from the response; the class has getters only, so nothing here
 * changes them after parsing.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * One ad from "ad": where it leads (dumpType 1-6), who may open it (loginType) and its icon.
 */
public class AD {
    /**
     * loginType and dumpType are plain ints, so they read as 0 when the data leaves them out.
     */
    private int loginType;
    private int dumpType;
    private String name;
    private String h5;
    private String bookId;
    private String chapterId;
    private String icon;

    public int getLoginType() {
        return loginType;
    }

    public int getDumpType() {
        return dumpType;
    }

    public String getName() {
        return name;
    }

    public String getH5() {
        return h5;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getIcon() {
        return icon;
    }
}
