// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus,
// which no registry serves.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
