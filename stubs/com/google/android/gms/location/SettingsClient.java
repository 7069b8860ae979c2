// Stand-in for Play services' com.google.android.gms.location.SettingsClient, which no registry
// serves here. The check passes when Android's LocationManager has location turned on and fails
// otherwise; the task completes on the main looper.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        if (locationManager != null && isLocationEnabled()) {
            source.setResult(new LocationSettingsResponse());
        } else {
            // A plain Exception, unlike the ResolvableApiException Play services gives, so no
            // resolution dialog exists.
            source.setException(new Exception("6: location is turned off"));
        }
        return source.getTask();
    }

    private boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
