package com.ralrefen.openlauncher.activity.tmp;

import android.app.Activity;
import android.os.Bundle;

/**
 * A second home activity that is enabled only for the moment LauncherHelper opens the home
 * chooser, so that the system shows the chooser instead of starting the current default. It is
 * never meant to be picked; if it is, it closes at once.
 */
public class HomeReset extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closing in onCreate means picking this entry never shows a screen.
        finish();
    }
}
