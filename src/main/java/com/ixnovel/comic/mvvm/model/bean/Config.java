/*
 * Ad settings holder: an int ad status and a nested AdDisplay block, both read-only here.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * App settings from "about/config_v3", kept in prefs under "config".
 */
public class Config {
    private int adStatus;
    private AdDisplay adDisplay;

    public int getAdStatus() {
        return adStatus;
    }

    public AdDisplay getAdDisplay() {
        return adDisplay;
    }
}
