/*
 * Runs on the Timer's thread and only sends an empty message with what 1 to the switch view's
 * handler, so the handling runs on the handler's own thread.
 */
package app.checkout.dialog;

import com.ixnovel.comic.mvvm.view.widget.TextSwitchView;

import java.util.TimerTask;

public final class SwitchTimerTask extends TimerTask {
    public final TextSwitchView switchView;

    public SwitchTimerTask(TextSwitchView textSwitchView) {
        this.switchView = textSwitchView;
    }

    @Override
    public void run() {
        this.switchView.handler.sendEmptyMessage(1);
    }
}
