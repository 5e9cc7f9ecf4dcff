/*
 * Read-only comic summary shared by search, lists and the shelf. Only isFollow can change after
 * loading, through setIsFollow, so a follow toggle can update the shown comic in place without
 * fetching it again.
 */
package com.ixnovel.comic.mvvm.model.bean;

import java.util.List;

/**
 * A comic in search results, lists and the shelf.
 */
public class Comic {
    private String id;
    private String title;
    private String author;
    private String describe;
    private String vThumb;
    private List<String> categories;
    private int isNew;
    private int isEnd;
    /**
     * 1 when the signed-in user follows the comic (comic/detail only).
     */
    private int isFollow;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescribe() {
        return describe;
    }

    public String getvThumb() {
        return vThumb;
    }

    public List<String> getCategories() {
        return categories;
    }

    /**
     * Returns the raw int flag, not a boolean, despite the is-prefix; isEnd works the same way, so
     * callers compare both to numbers.
     */
    public int isNew() {
        return isNew;
    }

    public int isEnd() {
        return isEnd;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
