package com.ixnovel.comic.mvvm.model.bean.message;

/**
 * Result of "my/home".
 */
public class MyInfo {
    private String autoBuy;
    private Integer unLockTimes;

    /**
     * "1" when chapters are bought automatically.
     */
    public String getAutoBuy() {
        return autoBuy;
    }

    /**
     * The chapters the user may still unlock by watching a video.
     */
    public Integer getUnLockTimes() {
        return unLockTimes;
    }
}
