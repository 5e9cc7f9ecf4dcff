/*
 * The requests the category view model accepts from its page.
 */
package app.mvp.contract;

/**
 * What the category page asks its view model for: the categories, and a page of one category's
 * comics.
 */
public interface CategoryContract {
    void getCategory();

    /**
     * Parameters pass through to the gateway's call of the same name.
     */
    void getCategoryDetails(int categoryId, int ea, int ts, int gender, int page, int limit);
}
