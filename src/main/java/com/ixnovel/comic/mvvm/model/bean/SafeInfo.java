package com.ixnovel.comic.mvvm.model.bean;

/**
 * Account safety info.
 */
public class SafeInfo {
}
