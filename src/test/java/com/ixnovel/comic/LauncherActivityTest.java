/*
 * Covers LauncherActivity's first-run consent and the housekeeping it does at launch. The consent
 * dialog is checked after the launcher gains window focus. Agreeing stores a first start-up time
 * in the "first start-up" preferences and starts SplashRotationActivity, while an already stored
 * time skips the dialog. Other tests cover the agreement links, the config the splash keeps for
 * the next launch, the shelf shortcut the launcher publishes, and trimming of the history table.
 * Activities are built with Robolectric, and the next started intent is read from each activity's
 * shadow.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.ixnovel.comic.mvvm.view.activity.LauncherActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
import com.ixnovel.comic.mvvm.view.activity.ShortcutLauncher;
import com.ixnovel.comic.mvvm.view.activity.SplashRotationActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ad.AdState;
import app.comic.database.DaoSessionHolder;
import app.util2.ActivityStack;

/** First-run consent and the launcher's housekeeping, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends ServerTestBase {

    @Before
    public void clearStack() {
        // The activity stack is static, so it is emptied before each test.
        ActivityStack.activities.clear();
    }

    private LauncherActivity focusedLauncher() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Focus is given after setup, and idling lets work posted to the main looper run before
        // the test inspects dialogs and intents.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static TextView text(Dialog dialog, int id) {
        return (TextView) dialog.findViewById(id);
    }

    @Test
    public void firstRunShowsConsentAndAgreeMovesOn() {
        LauncherActivity activity = focusedLauncher();
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        // The title joins a fixed welcome text with the app name from resources.
        assertEquals("欢迎使用" + activity.getString(R.string.app_name), text(welcome, R.id.tv_title).getText().toString());

        text(welcome, R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing stores a positive value under the key "first start-up", which is also the
        // preference file's name.
        long startUp = activity.getSharedPreferences("first start-up", Context.MODE_PRIVATE).getLong("first start-up", 0);
        assertTrue(startUp > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashRotationActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself after starting the splash.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeShowsExitDialogThenConsentAgain() {
        LauncherActivity activity = focusedLauncher();
        Dialog welcome = ShadowDialog.getLatestDialog();
        // Declining replaces the consent dialog with a different dialog that has no title view.
        text(welcome, R.id.tv_cancel).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotSame(welcome, exit);
        assertNull(exit.findViewById(R.id.tv_title));

        // Confirming on the exit dialog brings the consent dialog back, with its title, and no
        // activity is started.
        text(exit, R.id.tv_confirm).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertTrue(text(again, R.id.tv_title) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        LauncherActivity activity = focusedLauncher();
        TextView content = text(ShadowDialog.getLatestDialog(), R.id.tv_content);
        android.text.Spanned spanned = (android.text.Spanned) content.getText();
        android.text.style.ClickableSpan[] links = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
        // The content carries exactly two clickable spans, in order the user agreement then the
        // privacy policy. Each opens WebViewActivity with its title and a URL under the server's
        // base URL.
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私政策"};
        String[] urls = {server.baseUrl() + "agreement/user.html", server.baseUrl() + "agreement/privacy.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent web = shadowOf(activity).getNextStartedActivity();
            // The page is built from the intent the link started, so its label and last loaded URL
            // can be read.
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
            assertEquals(titles[i], page.binding.label.getText().toString());
            assertEquals(urls[i], shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void splashKeepsServerConfigForTheNextLaunch() {
        // The config is cleared before each half, so each assertion shows where the config came
        // from. First the splash fetches it from the server; then the launcher brings it back at
        // once, without any wait.
        AdState.config = null;
        Robolectric.buildActivity(SplashRotationActivity.class).setup();
        Screens.waitFor(() -> AdState.config != null);
        assertEquals(1, AdState.config.getAdStatus());

        AdState.config = null;
        focusedLauncher();
        assertEquals(1, AdState.config.getAdStatus());
    }

    @Test
    public void storedStartUpSkipsConsent() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before the launcher reads it.
        context.getSharedPreferences("first start-up", Context.MODE_PRIVATE).edit().putLong("first start-up", 1L).commit();
        LauncherActivity activity = focusedLauncher();
        // No dialog was shown in this test, so getLatestDialog returns null.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashRotationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shelfShortcutOpensTheMainScreenOnTheShelf() {
        LauncherActivity launcher = focusedLauncher();
        // Dynamic shortcut id "2" is the shelf shortcut the launcher registered.
        ShortcutInfo shelf = launcher.getSystemService(ShortcutManager.class).getDynamicShortcuts().stream()
                .filter(s -> s.getId().equals("2")).findFirst().get();
        ShortcutLauncher shortcut = Robolectric.buildActivity(ShortcutLauncher.class, shelf.getIntent()).setup().get();
        // The shortcut launcher forwards to MainActivity with navigation index 1 selected. The
        // shelf page must be visible and the first page never added.
        MainActivity main = Screens.next(shortcut, MainActivity.class);
        assertEquals(1, main.binding.navigationBar.selectedIndex);
        assertTrue(main.pages.get(1).isVisible());
        assertTrue(!main.pages.get(0).isAdded());
    }

    @Test
    public void historyIsTrimmedToNewest200() {
        DtoComicHistoryDao dao = DaoSessionHolder.session.getDtoComicHistoryDao();
        // Inserts 230 rows with update times 1000 to 1229. Keeping the newest 200 drops the 30
        // oldest, so every remaining time is at least 1030.
        for (int i = 0; i < 230; i++) {
            DtoComicHistory row = new DtoComicHistory();
            row.setId("c" + i);
            row.setUid("");
            row.setUpdateTime(1000L + i);
            dao.insert(row);
        }
        // No focus is given here: setup alone must trim the history.
        Robolectric.buildActivity(LauncherActivity.class).setup();

        List<DtoComicHistory> rows = dao.loadAll();
        assertEquals(200, rows.size());
        for (DtoComicHistory row : rows) {
            assertTrue(row.getUpdateTime() >= 1030L);
        }
    }
}
