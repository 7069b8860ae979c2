package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;

import app.settings.BaseActivity;

/**
 * The launcher's own "Widgets" app, an entry of the app list and the target of the widget
 * reminder notification. It is the theme screen opened on its widgets tab, so it starts
 * ThemeActivity with the "widgets" extra and closes.
 */
public class WidgetsThemeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ThemeActivity.class);
        // Asks ThemeActivity to open on its widgets tab. Finishing here means back from the theme
        // screen does not return to this empty screen.
        intent.putExtra("widgets", true);
        startActivity(intent);
        finish();
    }
}
