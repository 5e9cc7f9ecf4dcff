/*
 * Declares the message calls a presenter makes, each returning an RxJava Observable of the
 * server's Bean. Both lists are chosen by page number and limit, and markRead takes one message's
 * id.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage;
import com.ixnovel.comic.mvvm.model.bean.message.MessageList;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * The user's messages: a page of system or interaction messages, and marking one read.
 */
public interface MessageGateway {
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(int page, int limit);

    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(int page, int limit);

    Observable<Bean<Object>> markRead(String messageId);
}
