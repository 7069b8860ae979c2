/*
 * Relays a broadcast to the home screen animation: each non-null intent is logged by action and
 * triggers HomeAnimator.update(), but only while a Home instance exists.
 */
package com.ralrefen.openlauncher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrefen.openlauncher.activity.Home;

import animation.HomeAnimator;

import common.Logger;

public class PetReceiver extends BroadcastReceiver {
    private static PetReceiver instance;
    /**
     * Creates the shared receiver on first call and returns that same object afterwards.
     */
    public static PetReceiver getInstance() {
        if ( instance == null) {
            instance = new PetReceiver();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Logger.info("PetReceiver " + intent.getAction());
            if (Home.instance != null) {
                HomeAnimator.update();
            }
        }

    }
}
