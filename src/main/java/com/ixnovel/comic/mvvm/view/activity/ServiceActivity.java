/*
 * A navigation screen. inflateBinding builds the binding, initView pads the header below a
 * transparent status bar, and onClick sends three view IDs to finishing the screen or to starting
 * ReimburseActivity or ServiceChatActivity. Three binding views get the activity as their click
 * listener, so all routing happens in onClick by view ID.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

import app.ui.binding.DetailBinding;
import app.base.ui.BaseViewBindingActivity;
import app.util2.ActivityStack;

/**
 * 平台客服
 */
public final class ServiceActivity extends BaseViewBindingActivity {
    /**
     * The activity is the listener for all three views; which ID each view carries is fixed by the
     * layout.
     */
    @Override
    public void setListeners() {
        ((DetailBinding) getBinding()).cover.setOnClickListener(this);
        ((DetailBinding) getBinding()).divider.setOnClickListener(this);
        ((DetailBinding) getBinding()).spacer.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // keep the top bar below the status bar
        View viewFl = ((DetailBinding) getBinding()).container;
        // Reads the system status_bar_height dimension by name, using -1 when the resource is
        // absent.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;
        viewFl.setPadding(0, statusHeight, 0, 0);
        setTransparentStatusBar(true);
    }

    @Override
    public void onClick(View v) {
        // An ID that matches none of the cases falls to default and is ignored.
        switch (v.getId()) {
            // back
            case 2131231023:
                finish();
                break;
            // reimburse entry
            case 2131231960:
                // Launches go through ActivityStack rather than this activity's own startActivity.
                ActivityStack.startActivity(ReimburseActivity.class);
                break;
            // service chat entry
            case 2131231961:
                ActivityStack.startActivity(ServiceChatActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public ViewBinding inflateBinding() {
        // Nine views are looked up in sequence. Each ID is stored in missingId before its lookup,
        // so a failure reports the first view that is absent.
        View root = getLayoutInflater().inflate(2131427381, null, false);
        // id of the first required view missing from the layout
        int missingId = 2131230956;
        FrameLayout flContainer = root.findViewById(2131230956);
        if (flContainer != null) {
            missingId = 2131231023;
            ImageView backIcon = root.findViewById(2131231023);
            if (backIcon != null) {
                // This lookup uses the R.id.title constant rather than a literal ID.
                missingId = R.id.title;
                TextView titleText = root.findViewById(R.id.title);
                if (titleText != null) {
                    missingId = 2131231905;
                    TextView firstLabel = root.findViewById(2131231905);
                    if (firstLabel != null) {
                        missingId = 2131231906;
                        TextView secondLabel = root.findViewById(2131231906);
                        if (secondLabel != null) {
                            missingId = 2131231914;
                            TextView thirdLabel = root.findViewById(2131231914);
                            if (thirdLabel != null) {
                                missingId = 2131231915;
                                TextView fourthLabel = root.findViewById(2131231915);
                                if (fourthLabel != null) {
                                    missingId = 2131231960;
                                    View reimburseEntry = root.findViewById(2131231960);
                                    if (reimburseEntry != null) {
                                        missingId = 2131231961;
                                        View chatEntry = root.findViewById(2131231961);
                                        if (chatEntry != null) {
                                            // The root cast fails with a ClassCastException unless
                                            // the layout's top element is a ConstraintLayout.
                                            return new DetailBinding((ConstraintLayout) root, flContainer, backIcon,
                                                    titleText, firstLabel, secondLabel, thirdLabel, fourthLabel,
                                                    reimburseEntry, chatEntry);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception message carries the full
        // resource name of that view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
