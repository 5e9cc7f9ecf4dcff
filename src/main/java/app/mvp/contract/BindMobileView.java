/*
 * The view side of binding a mobile number: it receives the server's answer or the request's
 * failure.
 */
package app.mvp.contract;

import com.melvitix.tools.bean.Bean;

/**
 * Screens that bind a mobile with an SMS code (a first mobile, or a new one in place of the bound
 * one): the server's answer, or the request's failure.
 */
public interface BindMobileView {
    void onBindResult(Bean<Object> result);

    /**
     * Called instead of onBindResult when the request fails.
     */
    void onError(Throwable throwable);
}
