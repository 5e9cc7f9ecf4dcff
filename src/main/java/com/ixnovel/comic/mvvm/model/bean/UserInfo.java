/*
 * The signed-in user's id, access token, name, VIP code and sex; only sex can change after
 * loading, through setSex.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * The signed-in user, also kept in prefs under "userInfo".
 */
public class UserInfo {
    private String id;
    private String access_token;
    private String username;
    /**
     * Boxed Integer, so an unfilled isvip stays null, which isWeekVip treats as not VIP.
     */
    private Integer isvip;
    private int sex;

    public String getId() {
        return id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getUsername() {
        return username;
    }

    public Integer getIsvip() {
        return isvip;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Whether the user is a VIP: isvip above 1 but not 9, as the home page, the free page and
     * search read it.
     */
    public boolean isWeekVip() {
        // The null check comes first so the comparisons never unbox null; e.g. isvip 2 gives true,
        // 9 gives false, and 1 or null gives false.
        return isvip != null && isvip > 1 && isvip != 9;
    }
}
