/*
 * Single-method listener taking three strings named title, author and desc.
 */
package app.mvp.contract;

public interface TripleStringCallback2 {
    void onTriple(String title, String author, String desc);
}
