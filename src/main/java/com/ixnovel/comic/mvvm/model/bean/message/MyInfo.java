package com.ixnovel.comic.mvvm.model.bean.message;

/**
 * Result of "my/home".
 */
public class MyInfo {
    private String autoBuy;

    /**
     * "1" when chapters are bought automatically.
     */
    public String getAutoBuy() {
        return autoBuy;
    }
}
