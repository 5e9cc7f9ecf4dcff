package com.ixnovel.comic.mvvm.model.bean;

/**
 * A category entry from the category list.
 */
public class Category {
}
