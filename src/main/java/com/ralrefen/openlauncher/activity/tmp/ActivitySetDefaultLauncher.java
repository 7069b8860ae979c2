/*
 * A screen with no layout that asks LauncherHelper about the default launcher, passes the result
 * on to a default-launcher request, then closes itself.
 */
package com.ralrefen.openlauncher.activity.tmp;

import android.app.Activity;
import android.os.Bundle;

import app.launcher.util.LauncherHelper;

public class ActivitySetDefaultLauncher extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LauncherHelper.checkDefaultLauncher(this, new LauncherHelper.ResultCallback() {
            @Override
            public void onResult(int code) {
                // Code 1 requests with true and code 2 with false; any other code requests
                // nothing, and finish runs in every case.
                if (code == 1) {
                    LauncherHelper.requestDefaultLauncher(ActivitySetDefaultLauncher.this, true);
                } else if (code == 2) {
                    LauncherHelper.requestDefaultLauncher(ActivitySetDefaultLauncher.this, false);
                }
                finish();
            }
        });
    }
}
