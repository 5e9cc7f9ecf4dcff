/*
 * Base fragment whose view comes from the subclass's createBinding; the binding is kept in
 * mBinding and its root becomes the fragment view. After the view is created, it registers with
 * the default EventBus and then calls initView and initData, so both can use the binding. It
 * unregisters only in onDestroy. Subclasses must also implement onClick, because the class
 * declares View.OnClickListener.
 */
package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<B extends androidx.viewbinding.ViewBinding> extends Fragment implements View.OnClickListener {

    public B mBinding;

    @java.lang.Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B created = createBinding();
        mBinding = created;
        return created.getRoot();
    }

    @java.lang.Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (registered) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @java.lang.Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // register with the event bus unless already registered
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        boolean registered;
        // onViewCreated runs again whenever the view is recreated while the fragment lives on, and
        // a second register would make EventBus throw, hence the check.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (!registered) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    /**
     * Both getters return mBinding, which is null before the first onCreateView and is replaced by
     * each later one.
     */
    public final B getBinding() {
        return mBinding;
    }

    public final B getMBinding() {
        return mBinding;
    }

    public abstract B createBinding();

    public abstract void initView();

    public abstract void initData();

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(java.lang.String action) {
    }
}
