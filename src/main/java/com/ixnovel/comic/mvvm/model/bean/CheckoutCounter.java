/*
 * Holds one cashier pay method read-only: its type code, icon and display name, with no setters to
 * change them after loading.
 */
package com.ixnovel.comic.mvvm.model.bean;

/**
 * A payment method in the cashier list; type "7" shows the reduce badge.
 */
public class CheckoutCounter {
    private String type;
    private String icon;
    private String name;

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
