// Stand-in for Play services' com.google.android.gms.location.LocationCallback, which no registry
// serves here.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
