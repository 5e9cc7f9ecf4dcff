package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<B extends u1e4e.u1d0b.u18d8> extends Fragment implements View.OnClickListener {

    public B binding;

    @java.lang.Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored before its root view is returned, so getBinding works from
        // onViewCreated on.
        B created = createBinding();
        binding = created;
        return created.ᣘ();
    }

    @java.lang.Override
    public void onDestroy() {
        // Registration happens in onViewCreated but removal only here, so the registration check
        // there keeps a recreated view from registering twice.
        super.onDestroy();
        u1fa5.u18d8.u18d8.u1844 eventBus = u1fa5.u18d8.u18d8.u1844.ᡄ();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.ᦏ.containsKey(this);
        }
        if (registered) {
            u1fa5.u18d8.u18d8.u1844.ᡄ().Ḻ(this);
        }
    }

    @java.lang.Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // register with the event bus unless already registered
        u1fa5.u18d8.u18d8.u1844 eventBus = u1fa5.u18d8.u18d8.u1844.ᡄ();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.ᦏ.containsKey(this);
        }
        if (!registered) {
            u1fa5.u18d8.u18d8.u1844.ᡄ().ṽ(this);
        }
        // initView always runs before initData, and both run after the bus registration check.
        initView();
        initData();
    }

    public final B getBinding() {
        return binding;
    }

    public abstract B createBinding();

    public abstract void initView();

    public abstract void initData();

    @u1fa5.u18d8.u18d8.u1e7d(threadMode = ThreadMode.MAIN)
    public void onEvent(java.lang.String action) {
    }
}
