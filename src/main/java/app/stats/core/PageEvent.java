/*
 * Plain data holder whose public fields the tracking code fills. The shallow clone from
 * ComicReadOwner gives the paused copy its own primitive and string fields, so changing duration
 * on the copy leaves the original unchanged.
 */
package app.stats.core;

/**
 * One page view. pageId holds the activity name; duration is -1 on the resume event and the
 * elapsed millis on its paused copy.
 */
public class PageEvent extends ComicReadOwner {
    public String pageId;
    public long duration;
    public String referrer;
    public String title;
    public String lastTitle;
    public String path;
    public String lastPath;
    /**
     * 1 when the page resumes without a fresh create (coming back to it), else 0.
     */
    public int freshStart;
}
