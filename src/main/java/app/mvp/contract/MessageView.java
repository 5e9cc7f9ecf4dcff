/*
 * Receives the results of MessageGateway's calls, one method per result type, and sends the
 * failure of any request to onError.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage;
import com.ixnovel.comic.mvvm.model.bean.message.MessageList;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

/**
 * A message page: each list arrives through its own method, a mark-read result through
 * onObjectResult.
 */
public interface MessageView {
    void onError(Throwable th);

    void onObjectResult(Bean<Object> bean);

    void handleSystemMessages(Bean<MessageList<SystemMessage>> bean);

    void handleInteractMessages(Bean<MessageList<InteractMessage>> bean);
}
