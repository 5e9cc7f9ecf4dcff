/*
 * One page of comics; the list stays null when unfilled, which CategoryActivity.onPage checks.
 */
package com.ixnovel.comic.mvvm.model.bean;

import java.util.List;

/**
 * One page of comics (search, followed comics, category lists).
 */
public class Page {
    private List<Comic> list;

    public List<Comic> getList() {
        return list;
    }
}
