/*
 * Hosts four pages in one container and switches between them from a bottom bar. Fragments the
 * fragment manager restored after recreation are reused rather than added again. A position in
 * pages matches the bar item order, so an index from the bar or the launch shortcut picks the
 * fragment. A page is added only once and is then just shown or hidden. Back always asks before
 * leaving, and a PreviewFrame event on the main thread plays the open-book animation before the
 * reader starts.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.widget.OpenBookView;
import com.melvitix.tools.widget.BottomNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.ads.ExitAppClickListener;
import app.activity.ads.MainAdListener;
import app.activity.bridge.AdReporter;
import app.activity.bridge.KsAdLoader;
import app.base.ui.BaseActivity;
import app.comic.preview.PreviewFrame;
import app.home.HomeFragment;
import app.home.MessageFragment;
import app.home.MineFragment;
import app.home.PopupDismissListener;
import app.home.ShelfFragment;
import app.ui.binding.NavigationBinding;
import app.ui.dialog.DialogBuilder;

/**
 * The main screen: the bottom bar selects the page shown above it (the home page first); the
 * open-book view lies over everything for the cover animation.
 */
public final class MainActivity extends BaseActivity {

    /**
     * Assigned in initViews and read again by onEvent to reach the open-book view.
     */
    public NavigationBinding binding;

    /**
     * Index i holds the page for bar item i (0 home, 1 shelf, 2 message, 3 mine); showPage and the
     * shortcut check both rely on this order.
     */
    public final List<Fragment> pages = new ArrayList<>();

    @Override
    public void initViews() {
        binding = NavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After the activity is recreated, the manager already holds the old fragments, and taking
        // those keeps showPage from adding a second copy into fl_page. In that case the new
        // instance passed in is dropped.
        pages.add(restoredPage(HomeFragment.class, new HomeFragment()));
        pages.add(restoredPage(ShelfFragment.class, new ShelfFragment()));
        pages.add(restoredPage(MessageFragment.class, new MessageFragment()));
        pages.add(restoredPage(MineFragment.class, new MineFragment()));
        binding.navigationBar.addItem(getString(R.string.tab_home), R.mipmap.ic_tab_home);
        binding.navigationBar.addItem(getString(R.string.tab_shelf), R.mipmap.ic_tab_shelf);
        binding.navigationBar.addItem(getString(R.string.tab_message), R.mipmap.ic_tab_message);
        binding.navigationBar.addItem(getString(R.string.tab_mine), R.mipmap.ic_tab_mine);
        // The selected index goes straight to showPage; an index outside 0 to 3 would hide every
        // added page and show none.
        binding.navigationBar.setOnItemSelectedListener(new BottomNavigationBar.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showPage(index);
            }
        });
        // The shelf shortcut ("shortcut" "2") opens on the shelf; every other start on the home page.
        binding.navigationBar.selectItem("2".equals(getIntent().getStringExtra("shortcut")) ? 1 : 0);
    }

    /**
     * Shows the page of the bar item: its fragment is added once and then shown, the others hidden.
     */
    public void showPage(int index) {
        // One transaction covers the whole switch, so the chosen page's show and the others' hides
        // apply together.
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            Fragment page = pages.get(i);
            if (i == index) {
                // A restored page is already added, so it skips both the add and, for the shelf,
                // the ad load.
                if (!page.isAdded()) {
                    transaction.add(R.id.fl_page, page);
                    // The shelf's interstitial, once, when the shelf is first shown.
                    if (page instanceof ShelfFragment) {
                        AdReporter.reportAdRequest("shelfInstertitialAd");
                        // Runs only on the shelf's first add in this activity instance; later
                        // visits find it added and skip this block.
                        KsAdLoader.loadScreenInterstitialAd(7411000292L, new MainAdListener(this));
                    }
                }
                transaction.show(page);
            } else if (page.isAdded()) {
                transaction.hide(page);
            }
        }
        // commitNow applies the transaction before returning, so the next showPage already sees
        // this page's isAdded as true and never adds it twice.
        transaction.commitNow();
    }

    /**
     * The page of the given type restored by the fragment manager, else the newly created one.
     */
    private Fragment restoredPage(Class<? extends Fragment> type, Fragment created) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only an exact class match counts; a subclass of type is not taken.
            if (fragment.getClass() == type) {
                return fragment;
            }
        }
        return created;
    }

    /**
     * Back asks whether to leave the app; confirming finishes every screen and ends the process.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never closes the activity directly and only
        // the dialog's confirm leaves. The cast below requires dialog_confirm's root to be a
        // FrameLayout.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
        DialogBuilder dialog = new DialogBuilder(this, (FrameLayout) view, Gravity.CENTER);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.main_exit_prompt);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        confirm.setText(R.string.main_exit_confirm);
        confirm.setOnClickListener(new ExitAppClickListener(this, dialog));
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setText(R.string.details_cancel);
        // Cancel only dismisses the dialog; the activity stays.
        cancel.setOnClickListener(new PopupDismissListener(dialog));
        dialog.show();
    }

    /**
     * A shelf cover was tapped: the book opens from the cover's place, then the reader opens at the
     * frame's comic and chapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PreviewFrame frame) {
        // Each event replaces the listener, so the reader started is always the one for the latest
        // frame's extras.
        binding.openBookView.setOnOpenListener(new OpenBookView.OnOpenListener() {
            @Override
            public void onOpened() {
                startActivity(new Intent(MainActivity.this, ComicReadActivityV2.class).putExtras(frame.extras));
                // Closed after the reader starts, so the overlay does not stay over the pages when
                // the user comes back.
                binding.openBookView.close();
            }
        });
        binding.openBookView.open(frame.bitmap, frame.width, frame.height);
    }
}
