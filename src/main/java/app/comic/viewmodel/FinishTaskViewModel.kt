/*
 * Reports one welfare task as finished through TaskRepository.finishTask and passes the answer or
 * the error straight to the view.
 */
package app.comic.viewmodel

import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.comic.mvp.feature.repository.TaskRepository
import app.mvp.contract.FinishTaskCallback
import app.mvp.contract.StringCallback6
import app.mvp.contract.UserApi

/**
 * The reader's finishTaskViewModel: onString reports a welfare task done (task/finishTask) and
 * hands the answer to the view's onFinishTask; the task's gold is then taken on the welfare page.
 */
class FinishTaskViewModel : BasePresenter<FinishTaskCallback, UserApi>(), StringCallback6 {
    override fun onString(position: String) {
        // The parameter is handed over unchanged as the task key. Nothing is stored here, so
        // repeated calls send repeated reports.
        request(model!!.finishTask(position), { view?.onError(it) }) { view?.onFinishTask(it) }
    }

    override fun createRepository(): DataBinding = TaskRepository()
}
