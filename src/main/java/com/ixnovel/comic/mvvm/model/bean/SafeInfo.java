/*
 * Account safety state: the bound mobile and whether a password is set; hasPassword reads false
 * when unfilled.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * Account safety info.
 */
public class SafeInfo {
    private String mobile;
    private boolean hasPassword;

    /**
     * The bound mobile, null when none is bound.
     */
    public String getMobile() {
        return mobile;
    }

    public boolean getHasPassword() {
        return hasPassword;
    }
}
