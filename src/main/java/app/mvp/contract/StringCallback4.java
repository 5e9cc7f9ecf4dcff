/*
 * Listener for one string, or for two strings with an int size between them.
 */
package app.mvp.contract;

public interface StringCallback4 {
    void onString(String type);

    void onStringTriple(String content, int size, String content1);
}
