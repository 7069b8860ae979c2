// Stand-in for Play services' com.google.android.gms.location.LocationSettingsResponse, which no
// registry serves here: the answer of a passed settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
