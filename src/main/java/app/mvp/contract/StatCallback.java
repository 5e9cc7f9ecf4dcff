/*
 * Listener with four hooks, each taking two values: two strings, or a string with an int.
 */
package app.mvp.contract;

public interface StatCallback {
    void onEvent(String eventId, String tag);

    void onCount(String type, int offset);

    void onText(String text, String dockerCmd);

    void onRecord(String chapterId, String comicId);
}
