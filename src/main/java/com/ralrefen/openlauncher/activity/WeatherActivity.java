/*
 * Shows a swipeable pager of weather pages, one per saved location, over a background image that
 * cross-fades as the selected page changes. On creation it either waits for an open ad or goes
 * straight to hideLoading, which starts checkLocationPermission. The ad wait happens only when the
 * app is not ad-free and both location permissions are already held. Once permission is held,
 * requestLocation writes the device's coordinates into the saved location keyed "1" and then
 * builds the pager through setupPager. The locationClient and locationCallback fields let a
 * pending update request be removed before a new one starts or in onDestroy. Results from the
 * settings, location-list and system settings screens come back through onActivityResult, which
 * rebuilds the pager or retries the location request.
 */
package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.settings.SettingsWeather;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.ui.binding.WeatherBinding;

import adapter.WeatherPagerAdapter;

import app.screencap.WeatherService;

import app.launcher.util.AppSettings;

import app.ads.LogTags;

import common.DeviceInfo;
import common.Logger;

public class WeatherActivity extends BaseActivity {
    public WeatherBinding binding;
    private WeatherPagerAdapter pagerAdapter;
    /**
     * Keeps showLocationErrorDialog from stacking a second dialog. It is set only after a dialog
     * is shown and cleared by each of that dialog's buttons.
     */
    private boolean errorDialogShown = false;
    /**
     * Placeholder for the next background load. After each page change it holds the image of the
     * page that was just selected, so the next cross-fade starts from it.
     */
    public int backgroundRes = R.drawable.weather_bg;
    /**
     * Page selected when the pager is built. It starts at 0 and is replaced by the "positionTmp"
     * extra returned from the location list.
     */
    private int currentPosition = 0;
    /**
     * Kept together with locationCallback so the active update request can be removed before a new
     * one is registered, or when the activity is destroyed.
     */
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    /**
     * Runs on the UI thread through onSplashDone. It hides the loading overlay and then begins the
     * permission flow, so no location work starts until the splash step has ended.
     */
    private void hideLoading() {
        binding.adsLoadingLayout.setVisibility(View.GONE);
        checkLocationPermission();
    }

    /**
     * Records the image of the given page so it becomes the placeholder for the next transition.
     */
    private void resolveBackground(int position) {
        backgroundRes = pagerAdapter.getBackgroundImage(position);
    }

    /**
     * Location is requested only when both coarse and fine permissions are granted. If either one
     * is missing, a dialog appears instead, and "disagree" closes the activity.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.slide_menu_weather_permission_grant));
            builder.setMessage(getString(R.string.slide_menu_weather_permission_msg));

            builder.setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });

            builder.setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Both permissions are requested under code 1257, and this activity then
                    // finishes whichever activity made the request.
                    try {
                        // Prefer asking from the launcher's home screen when it is running
                        Home home = Home.instance;
                        if (home != null) {
                            ActivityCompat.requestPermissions(home, new String[]{
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                    android.Manifest.permission.ACCESS_FINE_LOCATION
                            }, 1257);
                        } else {
                            ActivityCompat.requestPermissions(WeatherActivity.this, new String[]{
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                    android.Manifest.permission.ACCESS_FINE_LOCATION
                            }, 1257);
                        }
                    } catch (Exception ex) {
                        // A failure while requesting is only logged, and finish() below still
                        // runs.
                        Logger.exception("weatherActivity", ex);
                    }

                    finish();
                }
            });
            // Without a cancel option the user must pick one of the two buttons.
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * Builds a new adapter on every call, so each call (after a location fix, after a settings
     * failure, after returning from a screen) reloads all pages from the database. With no saved
     * locations, it shows the error dialog instead.
     */
    private void setupPager() {
        Logger.debug("loadData weather detail new size location " + Application.getInstance2().getDatabase().getLocationWeathers().size());
        if (Application.getInstance2().getDatabase().getLocationWeathers().size() == 0) {
            showLocationErrorDialog();
            return;
        }
        pagerAdapter = new WeatherPagerAdapter(getSupportFragmentManager(), WeatherActivity.this);
        // The offscreen limit equals the number of locations, so every page stays alive. For
        // example, 3 locations gives a limit of 3, and all 3 fragments are kept.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getLocations().size());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateBackground(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.pagerIndicator.setViewPager(binding.viewPager);
        // The indicator appears only when there are two or more pages.
        if (pagerAdapter.getLocations().size() > 1) {
            binding.pagerIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.pagerIndicator.setVisibility(View.GONE);
        }
        // Selects the remembered page, which is 0 unless the location list returned another
        // position.
        binding.viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Starts two independent async paths: the last known location, and a settings check followed
     * by one high-accuracy update. Each path ends in setupPager, so the pager can be built more
     * than once per request.
     */
    private void requestLocation() {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(WeatherActivity.this);
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(WeatherActivity.this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A null last location (no cached fix) saves nothing, but the pager is
                        // still built from the stored data.
                        if (location != null) {
                            // The entry keyed "1" gets the coordinates as strings. A latitude of
                            // 51.5 is stored as "51.5".
                            LocationWeather locationWeather = Application.getInstance2().getDatabase().getLocationWeather("1");
                            locationWeather.setLatitude("" + location.getLatitude());
                            locationWeather.setLongitude("" + location.getLongitude());
                            Application.getInstance2().getDatabase().saveLocationWeather(locationWeather);
                            Logger.info("last location: " + location.getLatitude() + " " + location.getLongitude());
                        }
                        setupPager();
                    }
                });

        SettingsClient settingsClient = LocationServices.getSettingsClient(WeatherActivity.this);
        // Updates every 10 s, and no faster than every 5 s, at high accuracy. The same request is
        // used both for the settings check and for the updates.
        final LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        // If the device settings satisfy the request, updates are registered. On failure, such as
        // location being turned off, the error is logged and the pager is built from the stored
        // data.
        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener(WeatherActivity.this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse response) {
                        final FusedLocationProviderClient fusedLocation = LocationServices.getFusedLocationProviderClient(WeatherActivity.this);
                        // Removes any earlier callback so that only one update request is active
                        // at a time.
                        if (locationClient != null && locationCallback != null) {
                            locationClient.removeLocationUpdates(locationCallback);
                        }
                        locationClient = fusedLocation;
                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult result) {
                                super.onLocationResult(result);

                                // The first result saves the coordinates and rebuilds the pager.
                                // The callback then removes itself, so only one update is
                                // consumed.
                                Location lastLocation = result.getLastLocation();
                                LocationWeather locationWeather = Application.getInstance2().getDatabase().getLocationWeather("1");
                                locationWeather.setLatitude("" + lastLocation.getLatitude());
                                locationWeather.setLongitude("" + lastLocation.getLongitude());
                                Application.getInstance2().getDatabase().saveLocationWeather(locationWeather);
                                Logger.info("update location: " + lastLocation.getLatitude() + " " + lastLocation.getLongitude());
                                setupPager();
                                fusedLocation.removeLocationUpdates(this).addOnCompleteListener(WeatherActivity.this, new OnCompleteListener() {
                                    @Override
                                    public void onComplete(@NonNull Task task) {
                                    }
                                });
                            }
                        };
                        // Results arrive on the looper of the thread running this listener, which
                        // is the main thread because the Task listener is tied to the activity.
                        fusedLocation.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(WeatherActivity.this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Logger.error("onFailure get location " + e.getMessage());
                        setupPager();
                    }
                });
    }

    /**
     * Shows the overlay and starts loading the open ad. It then polls up to 100 times at 100 ms
     * intervals, about 10 s in all.
     */
    private void showSplash() {
        binding.adsLoadingLayout.setVisibility(View.VISIBLE);
        LogTags.loadOpenAd(activity);
        waitForSplash(100);
    }

    /**
     * Called from the polling thread or from the ad's dismiss callback, so the work is posted to
     * the UI thread.
     */
    private void onSplashDone() {
        runOnUiThread(() -> {
            hideLoading();
        });
    }

    // Checks every 100 ms, up to count times, whether the ad is ready; goes on without it otherwise
    private void waitForSplash(int count) {
        new Thread() {
            @Override
            public void run() {
                // The counter lives outside the loop so that its final value tells a timeout apart
                // from a break. With count 100, an ad ready at the 30th check breaks with i = 29.
                // An ad that never becomes ready leaves i = 100.
                int i = 0;
                for (; i < count; i++) {
                    try {
                        // An interrupted sleep is ignored, and the check still runs.
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    if (LogTags.isOpenAdLoaded()) {
                        LogTags.showOpenAd(activity, new LogTags.DismissCallback() {
                            @Override
                            public void onComplete() {
                                // Moves on only after the ad is dismissed. In that case the
                                // timeout branch below is skipped, because i < count.
                                onSplashDone();
                            }
                        });
                        break;
                    }
                }
                if (i >= count) {
                    Log.e(LogTags.TAG, "nextMainActivity    i >= 100");
                    try {
                        onSplashDone();
                    } catch (Exception ex) {
                    }
                }
            }
        }.start();
    }

    /**
     * Does nothing if a dialog is already up. It also does nothing when cached current data and a
     * cached forecast both exist for location "1", since the pages can still show those.
     */
    public void showLocationErrorDialog() {
        if (errorDialogShown) {
            return;
        }

        if (WeatherService.getCachedCurrentData(this, "1") != null && WeatherService.getCachedForecast(this, "1") != null) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.weather_detail_dialog_error_title));

            builder.setMessage(getString(R.string.weather_detail_dialog_error_msg));

            // Cancel closes the activity without loading anything.
            builder.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                    errorDialogShown = false;
                }
            });

            // Opens the system location settings under 1235. On return, onActivityResult tries
            // requestLocation again.
            builder.setPositiveButton(getString(R.string.weather_detail_dialog_error_location), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    errorDialogShown = false;
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1235);
                }
            });

            // Opens the wireless settings under 1236. On return, onActivityResult only rebuilds
            // the pager.
            builder.setNegativeButton(getString(R.string.weather_detail_dialog_error_network), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    errorDialogShown = false;
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivityForResult(intent, 1236);
                }
            });
            builder.setCancelable(false);
            builder.create().show();
            // The flag is set only after show() succeeds. A failure goes to the catch and leaves
            // the flag false, so a later call can try again.
            errorDialogShown = true;
        } catch (Exception e) {
            Logger.exception("dialog error", e);
        }
    }

    /**
     * Negative positions are ignored. The destroyed check is needed because Glide rejects loads
     * started for a destroyed activity.
     */
    public void updateBackground(int position) {
        if (position < 0) {
            return;
        }
        try {

            if (isDestroyed()) {
                return;
            }
            // Cross-fades from the previous page's image, held in backgroundRes, to the image of
            // the new page.
            Glide.with(this).load(pagerAdapter.getBackgroundImage(position)).transition(DrawableTransitionOptions.withCrossFade()).placeholder(backgroundRes).into(binding.bgImage);
            // Posting delays the update of backgroundRes until after this load has been set up, so
            // this load still uses the old image as its placeholder.
            binding.bgImage.post(
                    () -> {
                        resolveBackground(position);
                    }
            );
        } catch (Exception e) {
            Logger.exception("updateBg", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from weather settings with OK retries the location only if both permissions
        // are now held.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        } else if (requestCode == 1235) {
            // Returning from location settings always retries, whatever the result code.
            requestLocation();
        } else if (requestCode == 1236) {
            setupPager();
        } else if (requestCode == 1237) {
            // If no intent came back, for example when the list was left with back, the pager
            // returns to page 0. Either way, a forced weather update is flagged before the
            // rebuild.
            if (data != null) {
                currentPosition = data.getIntExtra("positionTmp", 0);
            } else {
                currentPosition = 0;
            }
            AppSettings.getInstance().setWeatherForceUpdate(true);
            setupPager();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("WeatherActivity onCreate");
        super.onCreate(savedInstanceState);
        binding = WeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.ivSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WeatherActivity.this, SettingsWeather.class), 1234);
            }
        });
        findViewById(R.id.ivLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WeatherActivity.this, WeatherLocationActivity.class), 1237);
            }
        });


        // The layout extends under the status and navigation bars, and the bars stay hidden until
        // swiped in.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // The ad splash is skipped both when the app is ad-free and when either permission is
        // missing. In those cases hideLoading runs at once and the permission dialog appears
        // without waiting.
        if (DeviceInfo.getInstance().isAdFree()) {
            onSplashDone();
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                showSplash();
            } else {
                onSplashDone();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is ignored. A grant leads straight to requestLocation, while a denial
        // shows the permission dialog again.
        checkLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("onResume --------");
    }

    @Override
    protected void onDestroy() {
        // Removes any pending update request so its callback does not run after the activity is
        // gone.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
