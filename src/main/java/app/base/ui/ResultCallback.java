/*
 * Callback pair: onSuccess receives a T value, and onError receives the failure.
 */
package app.base.ui;

/**
 * 把Rxjava创建接收者改成传统回调方式
 */
public interface ResultCallback<T> {
    void onSuccess(T t);
    void onError(Throwable t);
}
