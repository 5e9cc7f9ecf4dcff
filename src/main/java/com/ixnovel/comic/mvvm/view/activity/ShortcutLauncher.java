/*
 * Passes the "shortcut" extra (null if absent) unchanged to MainActivity, then finishes so this
 * screen does not stay in the back stack.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.content.Intent;

import app.base.ui.BaseActivity;

/**
 * Target of the two launcher shortcuts: extra "shortcut" "1" opens the home tab, "2" the shelf.
 */
public final class ShortcutLauncher extends BaseActivity {

    @Override
    public void initViews() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("shortcut", getIntent().getStringExtra("shortcut"));
        startActivity(intent);
        finish();
    }
}
