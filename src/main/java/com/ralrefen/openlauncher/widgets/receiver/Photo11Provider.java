package com.ralrefen.openlauncher.widgets.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.ralrefen.openlauncher.Application;

import app.launcher.util.AppSettings;

/**
 * The 1x1 photo widget. The Application loads the photo chosen for the widget (or the
 * newest one in the gallery) in the background and pushes it into the widget's views; this
 * provider hands it the ids the system asks about.
 */
public class Photo11Provider extends AppWidgetProvider {
    /**
     * Photo21Provider and Photo22Provider inherit this class, so a change here applies to all
     * three sizes.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Application.getInstance2().updatePhotoWidgetsAsync(appWidgetIds, false);
    }

    /**
     * A deleted widget also leaves Home: deleteIfCan removes the desktop and slide-menu views
     * and items that still hold its id. The photo chosen for each id is reset to the getters'
     * "none" values.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int id : appWidgetIds) {
            // The settings are reset before the update call below, which works in the background.
            AppSettings.getInstance().setDataWidgetPhoto(id, "");
            AppSettings.getInstance().setDataWidgetPhotoNew(id, -1);
        }
        Application.getInstance2().updatePhotoWidgetsAsync(appWidgetIds, true);
    }
}
