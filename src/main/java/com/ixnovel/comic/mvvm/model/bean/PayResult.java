package com.ixnovel.comic.mvvm.model.bean;

/**
 * Result of the pay-result query.
 */
public class PayResult {
}
