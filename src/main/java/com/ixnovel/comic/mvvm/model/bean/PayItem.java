/*
 * Read-only plan row for the pay screens. Price is kept as text, is_first is an int flag rather
 * than a boolean, and each sub title is its own string field.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * A top-up or VIP plan: id (used as payUrl), title, price and the sub titles.
 */
public class PayItem {
    private String id;
    private String title;
    private String price;
    private String center_info;
    private String sub_title_b;
    private String sub_title_c;
    private int is_first;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCenter_info() {
        return center_info;
    }

    public String getSub_title_b() {
        return sub_title_b;
    }

    public String getSub_title_c() {
        return sub_title_c;
    }

    /**
     * Returns the raw int flag; callers compare it to a number.
     */
    public int is_first() {
        return is_first;
    }
}
