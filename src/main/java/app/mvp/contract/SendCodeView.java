/*
 * Callback pair for a code request, matching the Bean<Object> answer of AccountApi.sendCode.
 */
package app.mvp.contract;

import com.melvitix.tools.bean.Bean;

/**
 * Screens that ask for an SMS code: the server's answer to the request, or the request's failure.
 */
public interface SendCodeView {
    void onCodeSent(Bean<Object> result);

    void onError(Throwable throwable);
}
