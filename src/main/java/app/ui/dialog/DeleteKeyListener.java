/*
 * Handles the delete key for a VerifyCodeView by removing the last typed character from its input
 * buffer, notifying its text-change listener and redrawing it.
 */
package app.ui.dialog;

import android.view.KeyEvent;
import android.view.View;

import com.melvitix.tools.widget.VerifyCodeView;

/**
 * 删除按键监听
 */
public final class DeleteKeyListener implements View.OnKeyListener {
    public final VerifyCodeView codeView;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Acts only on key down with a non-empty buffer, so the matching key up and deletes on
            // empty input change nothing; "123" becomes "12".
            if (event.getAction() == KeyEvent.ACTION_DOWN && codeView.inputBuilder.length() > 0) {
                codeView.lastInputTime = System.currentTimeMillis();
                codeView.inputBuilder.deleteCharAt(codeView.inputBuilder.length() - 1);
                if (codeView.getOnTextChangeListener() != null) {
                    VerifyCodeView.OnTextChangeListener listener = codeView.getOnTextChangeListener();
                    listener.onTextChanged(codeView.inputBuilder.toString());
                }
                codeView.invalidate();
            }
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }

    public DeleteKeyListener(VerifyCodeView viewL) {
        codeView = viewL;
    }

}
