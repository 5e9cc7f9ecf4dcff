package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import app.mvp.contract.MessageGateway;
import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage;
import com.ixnovel.comic.mvvm.model.bean.message.MessageList;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import u2099.u18d8.u1c4f;

/**
 * Serves MessageGateway; both message lists page with the same page and limit arguments, forwarded
 * as given.
 */
public final class MessageRepository extends DataBinding implements MessageGateway {
    public final MessageService api = BaseApplication.retrofit().create(MessageService.class);

    @Override
    public u1c4f<Bean<MessageList<SystemMessage>>> getSystemMessages(int page, int limit) {
        return api.getSystemMessages(page, limit);
    }

    @Override
    public u1c4f<Bean<MessageList<InteractMessage>>> getInteractMessages(int page, int limit) {
        return api.getInteractMessages(page, limit);
    }

    @Override
    public u1c4f<Bean<Object>> markRead(String messageId) {
        // Forwards the id unchanged; the repository keeps no read state.
        return api.markRead(messageId);
    }
}
