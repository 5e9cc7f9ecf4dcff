/*
 * Listener with one method that receives three strings at once.
 */
package app.mvp.contract;

public interface TripleStringCallback {
    void onTriple(String a, String b, String c);
}
