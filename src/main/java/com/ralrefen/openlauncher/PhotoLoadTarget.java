package com.ralrefen.openlauncher;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.launcher.launcher2022.R;

/**
 * Receives the picture that Glide loaded for one photo widget and puts it into that widget.
 */
class PhotoLoadTarget extends CustomTarget<Bitmap> {
    final Application application;
    final AppWidgetManager appWidgetManager;
    final int widgetId;

    PhotoLoadTarget(Application application, AppWidgetManager appWidgetManager, int widgetId) {
        this.application = application;
        this.appWidgetManager = appWidgetManager;
        this.widgetId = widgetId;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        RemoteViews views = new RemoteViews(application.getPackageName(), R.layout.widget_view_photo);
        views.setImageViewBitmap(R.id.widget_view_photo_iv, resource);
        // A partial update changes only the picture, so the click intent already set on the
        // widget stays.
        appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
