/*
 * Tests the welfare page end to end against StubServer. openWelfare sets AdState's uid and token,
 * builds MainActivity, taps the home quick entry and starts WelfareActivity from the intent that
 * tap produced. It then waits until three tasks and the sign-in data have loaded. gold() reads the
 * user's gold through the app's own Retrofit client, so a claim is checked on the server side and
 * not just on screen. Each test signs in as a different user and token, so task and gold state on
 * the server stay separate.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.app.App;
import com.ixnovel.comic.mvvm.model.bean.SignIn;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
import com.ixnovel.comic.mvvm.view.activity.WelfareActivity;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.ad.AdState;
import app.comic.mvp.feature.repository.TaskRepository;
import app.core.BaseApplication;
import app.util2.ActivityStack;
import io.reactivex.Observable;
import retrofit2.http.POST;

/** The welfare page, opened from the home page's quick entry, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest extends ServerTestBase {
    @Before
    public void setUp() {
        ActivityStack.activities.clear();
    }

    /** The user's own page on the stand-in, read through the app's client for the gold. */
    interface MyHome {
        @POST("my/home")
        Observable<Bean<Map<String, Object>>> home();
    }

    static double gold() {
        // Gson turns numbers in a Map<String, Object> into Double, hence the cast. blockingFirst()
        // waits for the reply on the calling thread.
        return (Double) BaseApplication.getRetrofit().create(MyHome.class).home().blockingFirst().getData().get("gold");
    }

    static ActivityController<WelfareActivity> openWelfare(String uid, String token) {
        // The token is set before MainActivity is built, so the page's requests carry this user's
        // token.
        AdState.uid = uid;
        AdState.token = token;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeTest.home(main).getHotFragment().mBinding.indicator.imageFour.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // This confirms that imageFour is the entry that opens the welfare page.
        assertEquals(WelfareActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WelfareActivity> page = Robolectric.buildActivity(WelfareActivity.class, intent).setup();
        // Rows 0 to 2 are indexed later, so both the three tasks and the sign-in data must have
        // loaded first.
        Screens.waitUntil(() -> page.get().adapter.getItemCount() == 3 && page.get().signIn != null);
        return page;
    }

    static TextView go(WelfareActivity page, int position) {
        RecyclerView tasks = page.findViewById(R.id.rv_task);
        // position is a child index among the rows laid out, not an adapter position. The two
        // match here because all three rows are on screen.
        return tasks.getChildAt(position).findViewById(R.id.tv_go);
    }

    @Test
    public void claimingAFinishedTaskAddsItsGoldToTheUser() {
        ComicDetailsActivityTest.signIn("u1", "Alice", "tok-alice");
        AdState.config = app.util2.JsonUtils.fromJson("{adStatus:1,adDisplay:{ad945684964:1}}", com.ixnovel.comic.mvvm.model.bean.Config.class);
        App.initSdks(RuntimeEnvironment.getApplication());
        double before = gold();
        ActivityController<WelfareActivity> welfare = openWelfare("u1", "tok-alice");
        WelfareActivity page = welfare.get();
        // Task 1 goes from 0 (to do) to 1 (claimable) after reading, then to 2 (claimed) after the
        // claim, which adds 20 gold.
        assertEquals(0, page.adapter.items.get(1).getComplete_status());
        // Alice goes to the reading task (22), reads the chapter to its end and claims it in the reader's dialog.
        go(page, 1).performClick();
        // The welfare page is taken through pause and stop as the reader opens. restart().resume()
        // later brings it back, and the tasks are then read again.
        welfare.pause().stop();
        ComicReadActivityV2 reader = Screens.next(page, ComicReadActivityV2.class);
        Screens.waitUntil(() -> reader.imageAdapter.getItemCount() > 0);
        // Scrolling to the last image finishes the chapter. The test waits for taskPending before
        // it reads the reader's dialog.
        reader.binding.recyclerView.scrollToPosition(reader.imageAdapter.getItemCount() - 1);
        Screens.waitUntil(() -> reader.taskPending);
        Dialog task = ShadowDialog.getLatestDialog();
        assertEquals(reader.getString(R.string.reader_task_done), ((TextView) task.findViewById(R.id.tv_content)).getText().toString());
        task.findViewById(R.id.tv_confirm).performClick();
        // A fresh TaskRepository reads the server, so this waits for the completion to be stored
        // there and not only in the reader.
        Screens.waitUntil(() -> new TaskRepository().fetchTask().blockingFirst().getData().getList().get(1).getComplete_status() == 1);
        // Back on the welfare page, shown again, the task is there to claim.
        welfare.restart().resume();
        Screens.waitUntil(() -> page.adapter.items.get(1).getComplete_status() == 1);
        // The title carries the progress "1/1" once the task is claimable.
        assertEquals("Read a chapter1/1", ((TextView) ((RecyclerView) page.findViewById(R.id.rv_task)).getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Claim", go(page, 1).getText().toString());

        go(page, 1).performClick();
        Screens.waitUntil(() -> page.adapter.items.get(1).getComplete_status() == 2);
        assertEquals("Done", go(page, 1).getText().toString());
        assertEquals(before + 20, gold(), 0);

        // A task still to do opens where it is done; neither it nor one already claimed takes gold.
        go(page, 0).performClick();
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Task 0 opens ComicDetailsActivity with id "1".
        assertEquals("1", details.getStringExtra("id"));
        // A task that names no destination opens nothing.
        go(page, 2).performClick();
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        go(page, 1).performClick();
        // The 300 ms give any request from this second claim time to run. The status stays 2 and
        // the gold stays at before + 20.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(2, page.adapter.items.get(1).getComplete_status());
        assertEquals(before + 20, gold(), 0);
    }

    @Test
    public void signingInShowsTheDayInSignDetail() {
        WelfareActivity page = openWelfare("u2", "tok-bob").get();
        assertEquals(0, page.signIn.getSigned());
        // The sign button's label changes from the unsigned text to the signed one, and the day
        // count reads 1 afterwards.
        assertEquals("签到", ((TextView) page.findViewById(R.id.tv_sign)).getText().toString());

        page.findViewById(R.id.tv_sign).performClick();
        Screens.waitUntil(() -> page.signIn.getSigned() == 1);
        assertEquals("已签到", ((TextView) page.findViewById(R.id.tv_sign)).getText().toString());
        assertEquals("已连续签到 1 天", ((TextView) page.findViewById(R.id.tv_sign_days)).getText().toString());
        SignIn detail = new TaskRepository().fetchSignIn().blockingFirst().getData();
        assertEquals(1, detail.getDays());
        assertEquals(1, detail.getSigned());
    }

    @Test
    public void offlineAClaimPostsEvent99AndTheGoldStaysOnTheStandIn() {
        AdState.token = "tok-carol";
        // Task 21 is finished on the server before the page opens, so row 0 arrives claimable
        // (status 1).
        new TaskRepository().finishTask("21").blockingFirst();
        double before = gold();
        WelfareActivity page = openWelfare("u3", "tok-carol").get();
        MessageTest.Events events = new MessageTest.Events();
        // The listener is registered just before the click and removed right after the idle, so it
        // records only what this claim posts.
        EventBus.getDefault().register(events);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the claim posts EventBus code 99 and reaches no server. Row 0
        // stays at 1 and the gold stays unchanged.
        shadowOf(cm).setActiveNetworkInfo(null);
        go(page, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(events);
        assertEquals(List.of(99), events.seen);
        assertEquals(1, page.adapter.items.get(0).getComplete_status());
        assertEquals(before, gold(), 0);
    }
}
