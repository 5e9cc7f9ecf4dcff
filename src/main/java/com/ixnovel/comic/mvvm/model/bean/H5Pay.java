package com.ixnovel.comic.mvvm.model.bean;

/**
 * Result of the H5 pay call.
 */
public class H5Pay {
}
