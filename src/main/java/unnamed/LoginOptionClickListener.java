/*
 * Click handler that opens one of three login screens, chosen by mode. The three shared constants
 * cover modes 0 to 2, so one instance per screen can serve any number of views.
 */
package unnamed;

import android.view.View;

import app.analytics.ClickReporter;
import app.util2.ActivityStack;
import app.util2.DateUtils;

import com.ixnovel.comic.mvvm.view.activity.LoginPasswordActivity;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.ixnovel.comic.mvvm.view.activity.QQEntryActivity;

public final class LoginOptionClickListener implements View.OnClickListener {
  public static final LoginOptionClickListener SMS_LOGIN = new LoginOptionClickListener(0);
  public static final LoginOptionClickListener QQ_LOGIN = new LoginOptionClickListener(1);
  public static final LoginOptionClickListener PASSWORD_LOGIN = new LoginOptionClickListener(2);
  public final int mode;
  public LoginOptionClickListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        ClickReporter.reportViewClick(view);
        // Opens without the isClickAllowed check that gates the other two modes.
        ActivityStack.startActivity(LoginSmsActivity.class);
        break;
      case 1:
        ClickReporter.reportViewClick(view);
        // When isClickAllowed returns false the click is still recorded, but nothing opens.
        if (DateUtils.INSTANCE.isClickAllowed()) ActivityStack.startActivity(QQEntryActivity.class);
        break;
      case 2:
        ClickReporter.reportViewClick(view);
        if (DateUtils.INSTANCE.isClickAllowed()) ActivityStack.startActivity(LoginPasswordActivity.class);
        break;
      default:
        // Any mode other than 0 to 2 throws a NullPointerException.
        throw null;
    }
  }
}
