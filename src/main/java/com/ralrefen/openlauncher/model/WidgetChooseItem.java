package com.ralrefen.openlauncher.model;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import app.core.BaseApplication;
import helpers.TextHelper;

/**
 * One row of the widget chooser: an app (or one of the launcher's own widget kinds) with all of
 * its widget sizes. provider is the first provider added and tells which app the row is for.
 */
public class WidgetChooseItem {
    private final String label;
    private ComponentName provider;
    /**
     * Final and only filled here with the first info; the other sizes are added through getList.
     */
    private final ArrayList<AppWidgetProviderInfo> list = new ArrayList<>();
    private String searchName;

    /**
     * A row with a fixed label and no widgets yet.
     */
    public WidgetChooseItem(String label) {
        this.label = label;
    }

    /**
     * A row for the app that provides the widget, labelled with the app's name (the widget's own
     * label when the app can't be looked up).
     */
    public WidgetChooseItem(AppWidgetProviderInfo info) {
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        String appLabel;
        try {
            // getApplicationInfo throws when the package can't be found. Any failure falls back to
            // the widget's own label.
            appLabel = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(info.provider.getPackageName(), 0)).toString();
        } catch (Exception e) {
            appLabel = info.loadLabel(packageManager);
        }
        this.label = appLabel;
        // Only this constructor sets the provider. A row made from a label alone has a null
        // provider until setProvider.
        this.provider = info.provider;
        this.list.add(info);
    }

    public String getLabel() {
        return label;
    }

    public ComponentName getProvider() {
        return provider;
    }

    public void setProvider(ComponentName provider) {
        this.provider = provider;
    }

    public ArrayList<AppWidgetProviderInfo> getList() {
        return list;
    }

    /**
     * The label normalized for search, as the search query is; worked out once.
     */
    public String getSearchName() {
        // The label is final, so the cached value never goes stale.
        if (searchName == null) {
            searchName = TextHelper.normalize(label, true, true);
        }
        return searchName;
    }
}
