/*
 * The view side of cancelling the account.
 */
package app.mvp.contract;

import com.melvitix.tools.bean.Bean;

/**
 * The cancel-account screen: the server's answer, or the request's failure.
 */
public interface CancelAccountView {
    void onCancelResult(Bean<Object> result);

    /**
     * Called instead of onCancelResult when the request fails.
     */
    void onError(Throwable throwable);
}
