/*
 * Each of the three calls sends one MessageRepository request and writes a successful answer into
 * its own LiveData, whose observer calls the matching MessageView method; failures skip the holder
 * and go to onError. The observers are added on helper, so results arrive only while that
 * lifecycle is active. Each holder keeps its last answer for a view that becomes active again.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.MessageGateway
import app.mvp.contract.MessageView
import app.mvp.contract.PositionCallback2
import app.service.api.MessageRepository
import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage
import com.ixnovel.comic.mvvm.model.bean.message.MessageList
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage
import com.melvitix.tools.bean.Bean

/**
 * The message page's view model: onRangeRemoved(page, limit) loads interaction messages,
 * onRangeChanged(page, limit) system messages and onTextChanged(id) marks one read. Results reach
 * the view through LiveData observed on its lifecycle.
 */
class MessageViewModel : BasePresenter<MessageView, MessageGateway>(), PositionCallback2 {

    lateinit var interactMessages: MutableLiveData<Bean<MessageList<InteractMessage>>>
    lateinit var systemMessages: MutableLiveData<Bean<MessageList<SystemMessage>>>
    lateinit var markRead: MutableLiveData<Bean<Any>>

    override fun createRepository(): DataBinding {
        interactMessages = MutableLiveData()
        // helper!! throws if the presenter has no lifecycle owner when the repository is created.
        interactMessages.observe(helper!!, Observer { view?.handleInteractMessages(it) })
        systemMessages = MutableLiveData()
        systemMessages.observe(helper!!, Observer { view?.handleSystemMessages(it) })
        markRead = MutableLiveData()
        markRead.observe(helper!!, Observer { view?.onObjectResult(it) })
        return MessageRepository()
    }

    override fun onRangeRemoved(positionStart: Int, itemCount: Int) {
        // The range callback's two arguments are used as page number and page size. For example,
        // (2, 30) asks for the second page of 30.
        request(model!!.getInteractMessages(positionStart, itemCount), { view?.onError(it) }) { interactMessages.value = it }
    }

    override fun onRangeChanged(positionStart: Int, itemCount: Int) {
        request(model!!.getSystemMessages(positionStart, itemCount), { view?.onError(it) }) { systemMessages.value = it }
    }

    override fun onTextChanged(text: String) {
        request(model!!.markRead(text), { view?.onError(it) }) { markRead.value = it }
    }

}
