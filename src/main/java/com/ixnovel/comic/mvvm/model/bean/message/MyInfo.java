package com.ixnovel.comic.mvvm.model.bean.message;

/**
 * Result of "my/home".
 */
public class MyInfo {
}
