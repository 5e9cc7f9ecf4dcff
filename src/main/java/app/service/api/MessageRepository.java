/*
 * Serves the MessageGateway contract by forwarding the paging and mark-read calls unchanged to a
 * Retrofit proxy of MessageService.
 */
package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import app.mvp.contract.MessageGateway;
import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage;
import com.ixnovel.comic.mvvm.model.bean.message.MessageList;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

public final class MessageRepository extends DataBinding implements MessageGateway {
    /**
     * Named api like the other repositories' proxies, but typed as MessageService, so the endpoint
     * paths are declared in that interface.
     */
    public final MessageService api = BaseApplication.getRetrofit().create(MessageService.class);

    @Override
    public Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(int page, int limit) {
        return api.getSystemMessages(page, limit);
    }

    @Override
    public Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(int page, int limit) {
        return api.getInteractMessages(page, limit);
    }

    @Override
    public Observable<Bean<Object>> markRead(String messageId) {
        // messageId is passed as it is; nothing here checks for a null or empty id.
        return api.markRead(messageId);
    }
}
