/*
 * Subclasses supply the binding, the setup and the listeners, and initViews fixes their order.
 * initView and setListeners can therefore rely on getBinding, which is null before initViews runs.
 */
package app.base.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

/**
 * BaseActivity with a view binding: initViews inflates the binding, shows its root, then calls
 * initView and setListeners. Every screen is its own click listener.
 */
public abstract class BaseViewBindingActivity<B extends ViewBinding> extends BaseActivity implements View.OnClickListener {

    private B binding;

    public B getBinding() {
        return binding;
    }

    @Override
    public void initViews() {
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initView();
        setListeners();
    }

    public abstract B inflateBinding();

    public abstract void initView();

    public abstract void setListeners();

    /**
     * Lets the content draw under a transparent status bar; darkIcons asks for dark status bar
     * icons.
     */
    public void setTransparentStatusBar(boolean darkIcons) {
        Window window = getWindow();
        // A translucent-status flag would override the color set below. It is cleared and the
        // bar-background flag added before color 0, fully transparent, is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lays the content out under the status bar with
        // steady insets. Without LIGHT_STATUS_BAR the icons stay light.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
