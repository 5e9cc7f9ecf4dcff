/*
 * Wraps the CheckoutCounter pay methods; getList returns null, not an empty list, when none
 * arrived.
 */
package com.ixnovel.comic.mvvm.model.bean;

import java.util.List;

/**
 * Result of the H5 pay call: the cashier's pay methods for a pay page.
 */
public class H5Pay {
    private List<CheckoutCounter> list;

    public List<CheckoutCounter> getList() {
        return list;
    }
}
