package com.ralrefen.openlauncher.widgets.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.ralrefen.openlauncher.Application;

/**
 * The 1x1 weather widget. The Application builds its views from the weather that
 * WeatherService stored for the current location, and WeatherService refreshes it after each
 * fetch; this provider hands the Application the ids the system asks about.
 */
public class Weather11Provider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each size has its own update method in the Application; the 2x1 and 2x2 providers call
        // theirs. False marks an update.
        Application.getInstance2().updateWeather11Widgets(appWidgetIds, false);
    }

    /**
     * A deleted widget also leaves Home: deleteIfCan removes the desktop and slide-menu views
     * and items that still hold its id.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The same call as onUpdate, with true telling it these ids have been deleted.
        Application.getInstance2().updateWeather11Widgets(appWidgetIds, true);
    }
}
