package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;

import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;
import com.ixnovel.comic.mvvm.view.widget.TextSwitchView;
import com.ixnovel.comic.mvvm.view.widget.VipIconView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.ActivityStack;

/** The app's widgets, hosted in a screen of the app. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private Activity activity;

    @Before
    public void setUp() {
        ActivityStack.activities.clear();
        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
    }

    private static AttributeSet attrs() {
        return Robolectric.buildAttributeSet().build();
    }

    @Test
    public void textSwitcherCyclesThroughItsLines() {
        TextSwitchView view = new TextSwitchView(activity, attrs());
        view.setData(Arrays.asList("新作上架", "限时免费"));
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            view.handler.sendEmptyMessage(1);
            shadowOf(Looper.getMainLooper()).idle();
            shown.add(view.index);
        }
        assertEquals(Arrays.asList(0, 1, 0), shown);
        assertEquals("新作上架", ((android.widget.TextView) view.getCurrentView()).getText().toString());
        view.handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.index);
    }

    @Test
    public void vipIconShowsTitleAndTipFromItsAttributes() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.vip_title, "VIP")
                .addAttribute(R.attr.vip_tip, "7天")
                .build();
        VipIconView icon = new VipIconView(activity, set);
        assertEquals("VIP", icon.binding.title.getText().toString());
        assertEquals("7天", icon.binding.subtitle.getText().toString());
    }
}
