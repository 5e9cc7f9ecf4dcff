package com.ixnovel.comic.mvvm.model.bean;

/**
 * Result of "task/finishTask".
 */
public class FinishTaskBean {
}
