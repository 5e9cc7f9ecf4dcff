/*
 * Listener taking three strings, or one string followed by three ints.
 */
package app.mvp.contract;

public interface TripleCallback {
    void onTriple(String static2, String typeStatic, String uid);

    void onQuad(String static1, int typeStatic1, int index, int chapterIndex);
}
