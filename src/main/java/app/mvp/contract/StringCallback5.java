/*
 * Single-method listener taking one string, with no return value.
 */
package app.mvp.contract;

public interface StringCallback5 {
    void onString(String dockerId);
}
