/*
 * Profile fields for the mine page and settings; unLockTimes and isvip are boxed and stay null
 * when absent.
 */
package com.ixnovel.comic.mvvm.model.bean.message;

/**
 * Result of "my/home": the signed-in user as the "mine" page and settings show it.
 */
public class MyInfo {
    private String autoBuy;
    private Integer unLockTimes;
    private String username;
    private String avatar;
    /**
     * A primitive int, so an absent gold value reads as 0.
     */
    private int gold;
    private Integer isvip;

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

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Whether the user is a VIP: isvip above 1 but not 9, as UserInfo.isWeekVip reads it.
     */
    public boolean isVip() {
        // The null check comes first so unboxing never fails; e.g. isvip 3 gives true, 9 gives
        // false, and 1 or null gives false.
        return isvip != null && isvip > 1 && isvip != 9;
    }
}
