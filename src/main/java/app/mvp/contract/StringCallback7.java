/*
 * Listener with two hooks, each taking one string: onString and onSecondString.
 */
package app.mvp.contract;

public interface StringCallback7 {
    void onString(String s);

    void onSecondString(String followStatus);
}
