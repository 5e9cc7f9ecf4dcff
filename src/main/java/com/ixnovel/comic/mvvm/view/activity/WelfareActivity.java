/*
 * Shows the daily sign-in state and the task list, and loads an interstitial ad. The sign method
 * sends either the sign-in read or the sign-in action and passes a 200 answer to showSignIn, which
 * stores the state for the sign button. The task list comes back through onTask. After gold is
 * taken, onTaskCount loads the list again. Both the initial read and each reload in onResume go
 * through the TaskViewModel.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.SignIn;
import com.ixnovel.comic.mvvm.model.bean.Task;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;

import app.activity.ads.WelfareInterstitialListener;
import app.activity.bridge.AdNavigator;
import app.activity.bridge.KsAdLoader;
import app.base.ui.BaseActivity;
import app.base.ui.BeanObserver;
import app.base.ui.ResultCallback;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.TaskViewModel;
import app.holder.IndexedHolder;
import app.mvp.contract.TaskCallback;
import app.ui.adapter.TaskAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The screen of the welfare tasks, opened from the home page's quick entries: the daily sign-in
 * (days in a row, the button until today's is done) and the task list; a task still to do opens
 * where it is done, a finished task's button takes its gold, after which the list is loaded again.
 */
public final class WelfareActivity extends BaseActivity implements TaskCallback {

    public TaskViewModel viewModel;
    public TaskAdapter adapter;
    public SignIn signIn;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_welfare);
        adapter = new TaskAdapter(this);
        // viewModel is assigned later in initViews, but before any tap can run this listener.
        // Tasks with a status other than 0 or 1 do nothing on tap.
        adapter.listener = (view, binding, item, position) -> {
            // complete_status 1: done, gold not yet taken.
            if (item.getComplete_status() == 1) {
                viewModel.onPair(item.getId(), "0");
            } else if (item.getComplete_status() == 0 && item.getDump() != null) {
                // complete_status 0: still to do; "Go" opens where the task is done, if it says.
                AdNavigator.navigateToBanner(item.getDump());
            }
        };
        RecyclerView tasks = findViewById(R.id.rv_task);
        tasks.setLayoutManager(new LinearLayoutManager(this));
        tasks.setAdapter(adapter);
        findViewById(R.id.tv_sign).setOnClickListener(v -> {
            // Taps before the first answer (signIn still null) or after today's sign-in are
            // ignored.
            if (signIn != null && signIn.getSigned() != 1) {
                sign(viewModel.model.fetchSignInState("0"));
            }
        });
        viewModel = ViewModelHelper.getViewModel(this, TaskViewModel.class);
        // This first call only reads the sign-in state. The button sends fetchSignInState instead,
        // and both answers reach showSignIn.
        sign(viewModel.model.fetchSignIn());
        KsAdLoader.loadScreenInterstitialAd(7411000301L, new WelfareInterstitialListener(this));
    }

    /** The list is loaded each time the page is shown, so a task done elsewhere shows its state. */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onAction();
    }

    /** Sends a sign-in request and shows the state it answers; offline, event 99 is posted. */
    public void sign(Observable<Bean<SignIn>> request) {
        ResultCallback<Bean<SignIn>> callback = new ResultCallback<Bean<SignIn>>() {
            @Override
            public void onSuccess(Bean<SignIn> bean) {
                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSignIn(bean.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        // getActiveNetworkInfo returns null when there is no network, and null counts as offline
        // here.
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isAvailable()) {
            // subscribeOn applies to the source wherever it sits in the chain. The request runs on
            // the io scheduler, and the answer arrives on the main thread.
            request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new BeanObserver(callback));
        } else {
            // Offline, no request is made: the callback's empty onError runs and event 99 is
            // posted.
            callback.onError(new Throwable());
            EventBus.getDefault().post(new IndexedHolder<>(99, null));
        }
    }

    public void showSignIn(SignIn state) {
        // The stored state lets the sign button know whether today is done. For example, signed 1
        // with days 5 shows the signed label and 5 in the days text.
        signIn = state;
        ((TextView) findViewById(R.id.tv_sign_days)).setText(getString(R.string.welfare_sign_days, state.getDays()));
        ((TextView) findViewById(R.id.tv_sign)).setText(state.getSigned() == 1 ? R.string.welfare_signed : R.string.welfare_sign);
    }

    @Override
    public void onTask(Bean<Task> result) {
        // Any other answer keeps the list already shown.
        if (result.getCode() == 200 && result.getData() != null && result.getData().getList() != null) {
            adapter.setItems(result.getData().getList());
        }
    }

    /** The gold was taken: the list is loaded again to show the task's new state. */
    @Override
    public void onTaskCount(Bean<Integer> result) {
        // Any code other than 200 leaves the list unreloaded.
        if (result.getCode() == 200) {
            viewModel.onAction();
        }
    }

    /**
     * Task load failures are ignored, and the list already shown stays.
     */
    @Override
    public void onError(Throwable throwable) {
    }
}
