package com.ralrefen.openlauncher.model;

import android.content.Context;

import com.launcher.launcher2022.R;

/**
 * One default-app slot and the app chosen for it. The slot numbers are those of
 * AppSettings.getAppDefault: 1 browser, 2 calendar, 3 camera, 4 clock, 5 gallery, 6 file manager,
 * 7 voice recorder, 8 email, 9 phone, 10 contacts.
 */
public class AppDefaultItem {
    /**
     * A slot number from 1 to 10, as listed above.
     */
    private final int id;
    private final App app;

    public AppDefaultItem(int id, App app) {
        this.id = id;
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    /**
     * The slot's name; empty for a number that is no slot.
     */
    public String getName(Context context) {
        // The cases must stay in step with the slot numbers of AppSettings.getAppDefault. A new
        // slot needs its own case here.
        switch (id) {
            case 1:
                return context.getString(R.string.app_default_browser);
            case 2:
                return context.getString(R.string.app_default_calendar);
            case 3:
                return context.getString(R.string.app_default_camera);
            case 4:
                return context.getString(R.string.app_default_clock);
            case 5:
                return context.getString(R.string.app_default_gallery);
            case 6:
                return context.getString(R.string.app_default_file_manager);
            case 7:
                return context.getString(R.string.app_default_voice_recorder);
            case 8:
                return context.getString(R.string.app_default_email);
            case 9:
                return context.getString(R.string.app_default_phone);
            case 10:
                return context.getString(R.string.app_default_contacts);
            default:
                // Any number outside 1 to 10, such as 0 or 11, gets an empty name rather than an
                // exception.
                return "";
        }
    }
}
