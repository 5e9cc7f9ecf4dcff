/*
 * Holds an id and a name; id is 0 and name null when not set.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * A category entry from the category list.
 */
public class Category {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
