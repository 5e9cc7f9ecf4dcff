package app.mvp.contract;

/**
 * Single-method listener taking three strings, same shape as TripleStringCallback.
 */
public interface TripleStringCallback3 {
    void onTriple(String a1, String a2, String a3);
}
