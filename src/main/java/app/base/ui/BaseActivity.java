/*
 * Base activity that, on create, registers the instance with the default EventBus, adds it to
 * ActivityStack.activities, runs the subclass's initViews and, on API 28 and up, sets the window's
 * cutout mode. onDestroy undoes the registration and removes the stack entry before calling super.
 * Results for permission request 43096 end in one call to onPermissionsResolved.
 */
package app.base.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.ActivityStack;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    @java.lang.Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register with the event bus unless already registered
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        boolean registered;
        // EventBus.register throws if this subscriber is already registered, so this check lets
        // onCreate run again on the same instance without throwing.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (!registered) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        ActivityStack.activities.add(this);
        initViews();
        // layoutInDisplayCutoutMode exists only from API 28, and the changed attributes take
        // effect once they are passed back through setAttributes.
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // draw into the display cutout on the short edges
            attributes.layoutInDisplayCutoutMode = 1;
            Window window1 = getWindow();
            window1.setAttributes(attributes);
        }
    }

    @java.lang.Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (registered) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }

    /**
     * 在这里初始化View
     */
    public abstract void initViews();

    /**
     * 权限被同意或者拒绝时会回调
     */
    public void onPermissionsResolved() {
    }

    @java.lang.Override
    public void onRequestPermissionsResult(int requestCode, java.lang.String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loop returns at the first result that is not PERMISSION_GRANTED (0). Otherwise the
        // call after the loop runs, including when grantResults is empty, so the hook fires
        // exactly once either way.
        if (requestCode == 43096) {
            for (int result : grantResults) {
                if (result != 0) {
                    onPermissionsResolved();
                    return;
                }
            }
            onPermissionsResolved();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(java.lang.String action) {
    }
}
