/*
 * Both counters are plain ints, so an unfilled result reads as zero days and not signed today.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * Sign-in state from "my/sign_detail" and "my/sign": the days signed in a row, and 1 when
 * today's sign-in is done.
 */
public class SignIn {
    private int days;
    private int signed;

    public int getDays() {
        return days;
    }

    public int getSigned() {
        return signed;
    }
}
