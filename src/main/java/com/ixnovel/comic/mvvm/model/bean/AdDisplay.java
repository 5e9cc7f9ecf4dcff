/*
 * floatingAd is an Integer and can be null when absent; unboxing it into an int then throws
 * NullPointerException.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * Per-placement ad switches inside {@link Config}.
 */
public class AdDisplay {
    private Integer floatingAd;
    private int ad945684964;

    public Integer getFloatingAd() {
        return floatingAd;
    }

    public int getAd945684964() {
        return ad945684964;
    }
}
