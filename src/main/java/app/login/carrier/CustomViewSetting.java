package app.login.carrier;

import android.view.View;

import app.login.sdk.listener.ViewListener;

/**
 * A view the app adds to the one-key page (AuthUiConfig.Builder.addCustomView) and how the page
 * treats its clicks.
 */
public class CustomViewSetting {
    public View view;
    public boolean isFinish;
    public boolean type;
    public ViewListener listener;

    /**
     * Returns a fixed string that never reflects instance state.
     */
    @Override
    public String toString() {
        return "CLCustomViewSetting{marginLeft=0, marginRight=0, marginTop=0, marginBottom=0, width=-1, height=-1, verticalRule=10, horizontalRule=14, isFinish=false, type=false, view=null, shanYanCustomInterface=null}";
    }
}
