/*
 * Applies a sex choice from a dialog to the SetUpEditActivity's userInfo, where mode 0 picks 1 and
 * mode 1 picks 2. When userInfo exists, resetSex on the activity runs only if the choice differs
 * from the stored value; the value is then written, and the tvSex label is refreshed through
 * getSexLabel. With a null userInfo nothing is changed. In every case the DialogBuilder held in
 * callback is dismissed afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.ui.dialog.DialogBuilder;
import app.analytics.ClickReporter;
import kotlin.jvm.internal.Intrinsics;

import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.view.activity.SetUpEditActivity;

public final class SexSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final Object activity;
    public final Object callback;
    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ClickReporter.reportViewClick(view);
                Object object = this.activity;
                UserInfo userInfo = ((SetUpEditActivity)object).userInfo;
                // Example: with stored sex 2, mode 0 finds 2 != 1, so resetSex runs, then
                // setSex(1) and the label for 1 are applied; with stored sex 1, resetSex is
                // skipped and only the same value and label are written again.
                if (userInfo != null) {
                    Intrinsics.checkNotNull(userInfo);
                    if (userInfo.getSex() != 1) {
                        SetUpEditActivity.resetSex((SetUpEditActivity)((SetUpEditActivity)object));
                    }
                    // userInfo is read again after resetSex, and checkNotNull throws
                    // NullPointerException if it is null at this point.
                    UserInfo userInfo2 = ((SetUpEditActivity)object).userInfo;
                    Intrinsics.checkNotNull(userInfo2);
                    userInfo2.setSex(1);
                    TextView textView = SetUpEditActivity.accessBinding((SetUpEditActivity)((SetUpEditActivity)object)).tvSex;
                    Intrinsics.checkNotNullExpressionValue(textView, "this.binding.tvSex");
                    SetUpEditActivity setUpEditActivity = (SetUpEditActivity) this.activity;
                    UserInfo userInfo3 = setUpEditActivity.userInfo;
                    Intrinsics.checkNotNull(userInfo3);
                    // The label comes from the value just stored, not from the mode, so the text
                    // always matches userInfo.
                    textView.setText(SetUpEditActivity.getSexLabel(setUpEditActivity, userInfo3.getSex()));
                }
                Object object2 = this.callback;
                ((DialogBuilder)object2).dismiss();
                break;
            }
            case 1: {
                ClickReporter.reportViewClick(view);
                Object object = this.activity;
                UserInfo userInfo = ((SetUpEditActivity)object).userInfo;
                // Mirror of mode 0, with 2 as the chosen value.
                if (userInfo != null) {
                    Intrinsics.checkNotNull(userInfo);
                    if (userInfo.getSex() != 2) {
                        SetUpEditActivity.resetSex((SetUpEditActivity)((SetUpEditActivity)object));
                    }
                    UserInfo userInfo2 = ((SetUpEditActivity)object).userInfo;
                    Intrinsics.checkNotNull(userInfo2);
                    userInfo2.setSex(2);
                    TextView textView = SetUpEditActivity.accessBinding((SetUpEditActivity)((SetUpEditActivity)object)).tvSex;
                    Intrinsics.checkNotNullExpressionValue(textView, "this.binding.tvSex");
                    SetUpEditActivity setUpEditActivity = (SetUpEditActivity) this.activity;
                    UserInfo userInfo3 = setUpEditActivity.userInfo;
                    Intrinsics.checkNotNull(userInfo3);
                    textView.setText(SetUpEditActivity.getSexLabel(setUpEditActivity, userInfo3.getSex()));
                }
                Object object2 = this.callback;
                ((DialogBuilder)object2).dismiss();
                break;
            }
            default:
                // Any other mode throws NullPointerException.
                throw null;
        }
    }
    public SexSelectClickListener(int n, Object object, Object object2) {
        this.mode = n;
        this.activity = object;
        this.callback = object2;
    }
}
