/*
 * A fragment with no view that listens on EventBus for the one-key page's token and passes it to
 * UserViewModel. It registers in onCreate and unregisters in onDestroy, so it hears events only
 * between those two calls. If the server request fails, the error's message is shown as a toast.
 */
package app.login.carrier;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.bridge.ToastUtils;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.UserViewModel;
import app.holder.IndexedHolder;
import app.mvp.contract.StringPairCallback2;
import app.mvp.contract.UserInfoCallback;

/**
 * Added by LoginAuthLauncher to the screen that opened the one-key page: the token the page
 * answers (event 104) goes to UserViewModel, which fetches the user from the server and stores it
 * (event 103 "SHANYAN").
 */
public final class OneKeyTokenFragment extends Fragment implements UserInfoCallback {
    public static final String TAG = "one_key_token";
    /**
     * Typed as the StringPairCallback2 interface; the object is the UserViewModel obtained in
     * onCreate.
     */
    public StringPairCallback2 userViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained before registering, so an event delivered right after
        // registration finds it set.
        userViewModel = ViewModelHelper.getViewModel(this, UserViewModel.class);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedHolder<Object> event) {
        // Only event 104 with a String value is used; any other event or value type is ignored.
        if (event.index == 104 && event.value instanceof String) {
            userViewModel.onString((String) event.value);
        }
    }

    @Override
    public void onUserInfo(Bean<UserInfo> result) {
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
    }
}
