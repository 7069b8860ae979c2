/*
 * Fetches current weather, hourly and daily forecasts, and air pollution from the OpenWeatherMap
 * API for stored LocationWeather entries, and searches cities through the app's own weather host.
 * Public load* methods check the coordinates on the caller's thread, then hand the network work to
 * TaskRunner. The private fetch* methods report through the supplied callback from that worker
 * thread. Each successful result is written to a per-location text file under the app's files
 * directory, which the getCached* readers parse back with Gson, and weather widgets are refreshed.
 * updateWeather throttles refreshes using AppSettings, reloads every stored location, then takes
 * one fresh device fix to update entry "1".
 */
package app.screencap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.receiver.BroadcastReceiverAlarm;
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
import com.google.gson.Gson;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.call.ServerHost;
import app.core.BaseApplication;
import okhttp3.Request;
import okhttp3.Response;
import app.launcher.util.AppSettings;

import common.DateFormatter;
import common.Logger;
import common.TaskRunner;

/**
 * Only static members are declared here, so the class is used without instances.
 */
public abstract class WeatherService {
    /**
     * Results are delivered from the TaskRunner task, not from the thread that called
     * searchLocations.
     */
    public interface SearchCallback {
        void onResult(ArrayList<SearchLocation> searchLocations);

        void onFailure(String message);
    }

    /**
     * Every method has an empty body, so a subclass overrides only the events it needs; a null
     * callback is also accepted everywhere and simply skipped.
     */
    public static abstract class WeatherCallback {
        public void onCurrentLoaded(WeatherData.CurrentData data) {
        }

        public void onForecastLoaded(WeatherData.Forecast data) {
        }

        public void onAirLoaded(WeatherData.Air data) {
        }

        /**
         * The exception may be null when the coordinates check fails, or a placeholder exception
         * when the server answered but gave no usable data.
         */
        public void onError(String message, Exception e) {
        }
    }

    /**
     * Returns at once; the result arrives later through the callback.
     */
    public static void searchLocations(String city, SearchCallback callback) {
        TaskRunner.execute(() -> fetchSearchLocations(city, callback));
    }

    /**
     * Missing or empty coordinates fail synchronously on the caller's thread with no network call,
     * while a valid entry is fetched on a TaskRunner task.
     */
    public static void loadCurrentWeather(Context context, LocationWeather locationWeather, WeatherCallback callback) {
        if (locationWeather == null || TextUtils.isEmpty(locationWeather.getLatitude()) || TextUtils.isEmpty(locationWeather.getLongitude())) {
            if (callback != null) {
                callback.onError("location null", null);
            }
        } else {
            TaskRunner.execute(() -> fetchCurrentWeather(locationWeather, context, callback));
        }
    }

    /**
     * Same coordinate guard as loadCurrentWeather, so the forecast fetch never builds a URL with
     * an empty latitude or longitude.
     */
    public static void loadForecast(Context context, LocationWeather locationWeather, WeatherCallback callback) {
        if (locationWeather == null || TextUtils.isEmpty(locationWeather.getLatitude()) || TextUtils.isEmpty(locationWeather.getLongitude())) {
            if (callback != null) {
                callback.onError("location null", null);
            }
        } else TaskRunner.execute(() -> fetchForecast(locationWeather, callback, context));
    }

    /**
     * Same coordinate guard as the other loaders; only an explicit call fetches air data, since
     * updateWeather refreshes current weather and forecast only.
     */
    public static void loadAirPollution(Context context, LocationWeather locationWeather, WeatherCallback callback) {
        if (locationWeather == null || TextUtils.isEmpty(locationWeather.getLatitude()) || TextUtils.isEmpty(locationWeather.getLongitude())) {
            if (callback != null) {
                callback.onError("location null", null);
            }
        } else {
            TaskRunner.execute(() -> fetchAirPollution(locationWeather, context, callback));
        }
    }

    /**
     * Runs a blocking HTTP call, so it must stay off the main thread, which the TaskRunner wrapper
     * ensures.
     */
    private static void fetchSearchLocations(String city, SearchCallback callback) {
        ArrayList<SearchLocation> currentDataArrayList = new ArrayList<>();
        try {

            // The city text is appended to the query as given, with no encoding step here.
            String urlSearch = ServerHost.of(BaseApplication.getInstance().getBaseConfig().getWeatherHost()) + "/android/apps/search_city.php?city=" + city;

            Logger.debug("url search location: " + urlSearch);
            Request requestSearch = new Request.Builder().url(urlSearch).build();
            Response responseSearch = BaseApplication.getInstance().getHttpClient().newCall(requestSearch).execute();
            // A non-2xx status goes to onFailure without reading the body.
            if (responseSearch.isSuccessful()) {
                String json = responseSearch.body().string();
                JSONArray jCurrents = new JSONArray(json);
                // Each array element is read back as a JSON string and parsed on its own into a
                // SearchLocation; an empty array yields an empty list passed to onResult, not a
                // failure.
                for (int i = 0; i < jCurrents.length(); i++) {
                    SearchLocation searchLocation = new Gson().fromJson(jCurrents.getString(i), SearchLocation.class);
                    currentDataArrayList.add(searchLocation);
                }
                if (callback != null) callback.onResult(currentDataArrayList);
            } else {
                if (callback != null) {
                    callback.onFailure("search khong isSuccessful");
                }
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON or a network error, ends as onFailure, so
            // the caller never receives a partial list.
            Logger.error("search location " + e.getMessage());
            if (callback != null) {
                callback.onFailure("current: " + e.getMessage());
            }
        }
    }

    /**
     * Success requires an HTTP 2xx status and a body whose "cod" field is 200; each failure path
     * calls onError once and stops.
     */
    private static void fetchCurrentWeather(LocationWeather locationWeather, Context context, WeatherCallback callback) {
        try {
            // The replace calls bind to the path literal before the concatenation, so only the
            // placeholders in the path are swapped and the language code is added after them, e.g.
            // "...lat=10.8&lon=106.6&appid=...&lang=en".
            String urlCurrent = ServerHost.of("https://api.openweathermap.org") + "/data/2.5/weather?lat=xxxxxx&lon=yyyyyy&appid=OPENWEATHERMAP_APP_ID&lang="
                    .replace("xxxxxx", locationWeather.getLatitude())
                    .replace("yyyyyy", locationWeather.getLongitude())
                    + Locale.getDefault().getLanguage();
            // Setting 0 appends metric and 1 appends imperial; any other value appends no units
            // parameter and leaves the choice to the server.
            switch (AppSettings.getInstance().getWeatherUnits()) {
                case 0:
                    urlCurrent = urlCurrent + "&units=metric";
                    break;
                case 1:
                    urlCurrent = urlCurrent + "&units=imperial";
                    break;
            }

            Logger.debug("url weather current: " + urlCurrent);
            Request requestCurrents = new Request.Builder().url(urlCurrent).build();
            Response responseCurrents = BaseApplication.getInstance().getHttpClient().newCall(requestCurrents).execute();
            if (responseCurrents.isSuccessful()) {
                String json = responseCurrents.body().string();
                JSONObject object = new JSONObject(json);
                // The body is parsed twice, first as a JSONObject to read "cod" and the error
                // "message", then by Gson into the typed model.
                if (object.getInt("cod") == 200) {
                    WeatherData.CurrentData currentData = new Gson().fromJson(json, WeatherData.CurrentData.class);
                    if (currentData != null) {
                        // id "1" is the entry that follows the device's own location
                        if (locationWeather.getId().equals("1")) {
                            // For the device-location entry the display name and address come from
                            // the API response and are written back to the database, so the stored
                            // entry follows wherever the device is.
                            locationWeather.setName(currentData.getName());
                            locationWeather.setAddress(currentData.getName() + " " + currentData.getSys().getCountry());
                            Application.getInstance2().getDatabase().saveLocationWeather(locationWeather);
                        } else {
                            // Other entries keep the name the user saved, overriding whatever
                            // place name the API returned.
                            currentData.setName(locationWeather.getName());
                        }
                        // The timestamp is replaced with the local fetch time in seconds, e.g.
                        // 1,700,000,123,456 ms becomes 1,700,000,123, so it records when the data
                        // was fetched rather than the server's observation time.
                        currentData.setDt(System.currentTimeMillis() / 1000);

                        // Caching happens before the notification and the callback, so widgets
                        // refreshed by saveCurrentData already see the new file.
                        saveCurrentData(context, currentData, locationWeather.getId());
                        if (locationWeather.getId().equals("1")) {
                            // Only the device-location entry posts the weather notification.
                            BroadcastReceiverAlarm.showWeatherNotification(context, currentData);
                        }
                        if (callback != null) {
                            callback.onCurrentLoaded(currentData);
                        }
                        return;
                    } else if (callback != null) {
                        callback.onError("current data null", new Exception("null"));
                    }
                } else {
                    if (callback != null) {
                        callback.onError("current api: " + object.getString("message"), new Exception("null"));
                    }
                    return;
                }
            } else {
                if (callback != null) {
                    callback.onError("current khong isSuccessful", new Exception("null"));
                }
                return;
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError("current", e);
            }
        }
    }

    /**
     * Two independent requests fill a single Forecast: hourly first, then daily with cnt=8. A
     * failed status or a non-200 "cod" on one request only leaves its list empty, but an exception
     * in the hourly request skips the daily one.
     */
    private static void fetchForecast(LocationWeather locationWeather, WeatherCallback callback, Context context) {
        try {
            WeatherData.Forecast forecast = new WeatherData.Forecast();
            String urlForecastHourly = ServerHost.of("https://pro.openweathermap.org") + "/data/2.5/forecast/hourly?lat=xxxxxx&lon=yyyyyy&appid=OPENWEATHERMAP_APP_ID&lang="
                    .replace("xxxxxx", locationWeather.getLatitude())
                    .replace("yyyyyy", locationWeather.getLongitude())
                    + Locale.getDefault().getLanguage();
            switch (AppSettings.getInstance().getWeatherUnits()) {
                case 0:
                    urlForecastHourly = urlForecastHourly + "&units=metric";
                    break;
                case 1:
                    urlForecastHourly = urlForecastHourly + "&units=imperial";
                    break;
            }

            Logger.debug("url weather forecast hourly: " + urlForecastHourly);

            Request requestForecast = new Request.Builder().url(urlForecastHourly).build();
            Response responseForecast = BaseApplication.getInstance().getHttpClient().newCall(requestForecast).execute();
            if (responseForecast.isSuccessful()) {
                String json = responseForecast.body().string();
                JSONObject object = new JSONObject(json);
                if (object.getInt("cod") == 200) {
                    // Both requests set the time zone, so when both succeed the daily response's
                    // value is the one kept.
                    forecast.setTimeZone(object.getJSONObject("city").getInt("timezone"));
                    JSONArray jForecasts = object.getJSONArray("list");
                    for (int i = 0; i < jForecasts.length(); i++) {
                        WeatherData.Hourly hourly = new Gson().fromJson(jForecasts.getString(i), WeatherData.Hourly.class);
                        forecast.getHourlies().add(hourly);
                    }
                }
            }

            // Same URL construction as the hourly request, with cnt=8 asking for eight daily
            // entries.
            String urlForecast = ServerHost.of("https://api.openweathermap.org") + "/data/2.5/forecast/daily?lat=xxxxxx&lon=yyyyyy&appid=OPENWEATHERMAP_APP_ID&cnt=8&lang="
                    .replace("xxxxxx", locationWeather.getLatitude())
                    .replace("yyyyyy", locationWeather.getLongitude())
                    + Locale.getDefault().getLanguage();
            switch (AppSettings.getInstance().getWeatherUnits()) {
                case 0:
                    urlForecast = urlForecast + "&units=metric";
                    break;
                case 1:
                    urlForecast = urlForecast + "&units=imperial";
                    break;
            }

            Logger.debug("url weather forecast daily: " + urlForecast);

            Request requestForecastDaily = new Request.Builder().url(urlForecast).build();
            Response responseForecastDaily = BaseApplication.getInstance().getHttpClient().newCall(requestForecastDaily).execute();
            if (responseForecastDaily.isSuccessful()) {
                String json = responseForecastDaily.body().string();
                JSONObject object = new JSONObject(json);
                if (object.getInt("cod") == 200) {
                    forecast.setTimeZone(object.getJSONObject("city").getInt("timezone"));
                    JSONArray jForecasts = object.getJSONArray("list");
                    for (int i = 0; i < jForecasts.length(); i++) {
                        WeatherData.Daily daily = new Gson().fromJson(jForecasts.getString(i), WeatherData.Daily.class);
                        forecast.getDailies().add(daily);
                    }
                }
            }

            // Reports an error only when both lists are empty; one successful request is enough to
            // cache and deliver the forecast.
            if (forecast.getDailies().size() == 0 && forecast.getHourlies().size() == 0) {
                if (callback != null) {
                    callback.onError("forecast không có dữ liệu", new Exception("null"));
                }
            } else {
                // The file is written before init() runs, so the cached copy holds the state
                // before init(), and anything read back through getCachedForecast has not been
                // through init().
                saveForecast(context, forecast, locationWeather.getId());
                forecast.init();
                if (callback != null) {
                    callback.onForecastLoaded(forecast);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError("forecast", e);
            }
        }
    }

    /**
     * Requests pollution history for the current local day and passes only the first entry of the
     * returned list to the callback.
     */
    private static void fetchAirPollution(LocationWeather locationWeather, Context context, WeatherCallback callback) {
        try {
            // Timestamp.valueOf reads the string in the default time zone, so this is local
            // midnight today; at 15:30 local it gives 00:00 of the same date.
            Timestamp t = Timestamp.valueOf(DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00");
            // Adds 24 hours and truncates to a date, giving midnight of the next date; on a normal
            // day the window is 86,400 seconds.
            Timestamp t2 = Timestamp.valueOf(DateFormatter.format(System.currentTimeMillis() + 24 * 3600 * 1000, "yyyy-MM-dd") + " 00:00:00");
            // Both bounds are divided by 1000 because the API takes Unix seconds, while
            // Timestamp.getTime returns milliseconds.
            String urlAir = ServerHost.of("https://api.openweathermap.org") + "/data/2.5/air_pollution/history?lat=xxxxxx&lon=yyyyyy&start=aaaaaa&end=bbbbbb&appid=OPENWEATHERMAP_APP_ID"
                    .replace("xxxxxx", locationWeather.getLatitude())
                    .replace("yyyyyy", locationWeather.getLongitude())
                    .replace("aaaaaa", t.getTime() / 1000 + "")
                    .replace("bbbbbb", t2.getTime() / 1000 + "");

            Logger.debug("url weather urlAir: " + urlAir);

            Request requestForecast = new Request.Builder().url(urlAir).build();
            Response responseForecast = BaseApplication.getInstance().getHttpClient().newCall(requestForecast).execute();
            if (responseForecast.isSuccessful()) {
                String json = responseForecast.body().string();
                JSONArray jList = new JSONObject(json).getJSONArray("list");
                // An empty list, a failed status, or a null parse all fall through to the generic
                // "air" error below.
                if (jList.length() > 0) {
                    WeatherData.Air air = new Gson().fromJson(jList.getString(0), WeatherData.Air.class);
                    if (air != null) {
                        saveAirPollution(context, air, locationWeather.getId());
                        if (callback != null) {
                            callback.onAirLoaded(air);
                        }
                        return;
                    }
                }
            }

            // Reached only when no Air entry was delivered, because the success path returns
            // early.
            if (callback != null) {
                callback.onError("air", new Exception("null"));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError("air", e);
            }
        }
    }

    /**
     * The file name is keyed by the location id, and getCachedCurrentData reads the same path, so
     * toString must produce JSON that Gson parses back into CurrentData.
     */
    private static void saveCurrentData(Context context, WeatherData.CurrentData data, String idAdd) {
        if (data != null) {
            // A null argument writes nothing and skips the widget refresh.
            DateFormatter.writeFile(new File(context.getFilesDir().getPath() + "/txt/currentData_" + idAdd + ".txt"), data.toString());
            Application.getInstance2().updateWeatherWidgets();
        }
    }

    private static void saveForecast(Context context, WeatherData.Forecast forecast, String idAdd) {
        if (forecast != null) {
            DateFormatter.writeFile(new File(context.getFilesDir().getPath() + "/txt/forecast_" + idAdd + ".txt"), forecast.toString());
            Application.getInstance2().updateWeatherWidgets();
        }
    }

    private static void saveAirPollution(Context context, WeatherData.Air air, String idAdd) {
        if (air != null) {
            DateFormatter.writeFile(new File(context.getFilesDir().getPath() + "/txt/air_" + idAdd + ".txt"), air.toString());
            Application.getInstance2().updateWeatherWidgets();
        }
    }

    /**
     * Returns null when reading or parsing throws, so callers must handle a missing cache as null
     * rather than as an exception.
     */
    public static WeatherData.CurrentData getCachedCurrentData(Context context, String idAdd) {
        try {
            WeatherData.CurrentData data = new Gson().fromJson(
                    DateFormatter.readFile(new File(context.getFilesDir().getPath() + "/txt/currentData_" + idAdd + ".txt")), WeatherData.CurrentData.class);
            return data;
        } catch (Exception e) {
            Logger.error("getCurrentData", e);
            return null;
        }
    }

    /**
     * Reads the file written by saveForecast, which holds the forecast as it was before init()
     * ran; any exception is logged and turned into null.
     */
    public static WeatherData.Forecast getCachedForecast(Context context, String idAdd) {
        try {
            WeatherData.Forecast data = new Gson().fromJson(
                    DateFormatter.readFile(new File(context.getFilesDir().getPath() + "/txt/forecast_" + idAdd + ".txt")), WeatherData.Forecast.class);
            return data;
        } catch (Exception e) {
            Logger.error("get forecast", e);
            return null;
        }
    }

    /**
     * The file name is joined from pieces that produce "air_<id>.txt", the same path
     * saveAirPollution writes.
     */
    public static WeatherData.Air getCachedAir(Context context, String idAdd) {
        try {
            WeatherData.Air data = new Gson().fromJson(
                    DateFormatter.readFile(new File(context.getFilesDir().getPath() + "/txt/air_" + idAdd + "" +
                            ".txt")), WeatherData.Air.class);
            return data;
        } catch (Exception e) {
            Logger.error("getCurrentData", e);
            return null;
        }
    }

    /**
     * Must be given the activity, because both the settings check and the location callbacks are
     * bound to it.
     */
    public static void updateWeather(Home home) {
        // The force flag bypasses the time throttle once; it is cleared below so the next call is
        // throttled again.
        if (AppSettings.getInstance().isWeatherForceUpdate()) {
            Logger.info("force update weather");
        } else {
            // The delay setting is in minutes; with 30 it becomes 1,800,000 ms, so a call made 20
            // minutes after the last update returns here.
            if (System.currentTimeMillis() - AppSettings.getInstance().getLastWeatherUpdateTime() <= (AppSettings.getInstance().getWeatherDelayTime() * 60000L)) {
                Logger.info("chưa đủ thời gian update weather");
                return;
            }
        }
        Logger.info("update weather auto ---------");
        // The flag and timestamp are updated before any request runs, so a refresh whose fetches
        // all fail still starts a new waiting period.
        AppSettings.getInstance().setWeatherForceUpdate(false);
        AppSettings.getInstance().setLastWeatherUpdateTime(System.currentTimeMillis());
        // Each stored location, including entry "1" with its old coordinates, is refreshed with a
        // null callback, so the results surface only through the cache files, the widgets and the
        // notification.
        ArrayList<LocationWeather> locationWeathers = Application.getInstance2().getDatabase().getLocationWeathers();
        for (LocationWeather locationWeather : locationWeathers) {
            WeatherService.loadCurrentWeather(Application.getInstance2(), locationWeather, null);
            WeatherService.loadForecast(Application.getInstance2(), locationWeather, null);
        }

        // The request asks for high-accuracy fixes every 10 s, with 5 s as the fastest rate; only
        // the first result is used before the listener is removed.
        SettingsClient client = LocationServices.getSettingsClient(home);
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000); // 10 second interval
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        // Listeners registered with the activity run on the main thread and are dropped when the
        // activity stops.
        client.checkLocationSettings(builder.build())
                .addOnSuccessListener(home, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse response) {
                        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(home);

                        // If neither fine nor coarse location is granted the method returns
                        // silently, and the device entry keeps its old coordinates.
                        if (ContextCompat.checkSelfPermission(home, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                home, Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // Looper.myLooper() here is the main looper, since this code runs inside a
                        // main-thread success listener, so location results are delivered on the
                        // main thread.
                        fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                Location location = locationResult.getLastLocation();
                                // Entry "1" is read fresh from the database, given the new
                                // coordinates and saved before loading, so its weather is fetched
                                // a second time for the new position.
                                LocationWeather locationWeather = Application.getInstance2().getDatabase().getLocationWeather("1");
                                locationWeather.setLatitude(location.getLatitude() + "");
                                locationWeather.setLongitude(location.getLongitude() + "");
                                Application.getInstance2().getDatabase().saveLocationWeather(locationWeather);
                                Logger.verbose("update location: " + location.getLatitude() + " " + location.getLongitude());

                                WeatherService.loadCurrentWeather(Application.getInstance2(), locationWeather, null);
                                WeatherService.loadForecast(Application.getInstance2(), locationWeather, null);
                                // a single fix is enough, stop listening
                                fusedLocationClient.removeLocationUpdates(this).addOnCompleteListener(home,
                                        new OnCompleteListener() {
                                            @Override
                                            public void onComplete(Task task) {
                                            }
                                        });
                            }
                        }, Looper.myLooper());
                    }
                })
                .addOnFailureListener(home, new OnFailureListener() {
                    // Only logs the failure; no location request is made and the refresh above
                    // still stands.
                    @Override
                    public void onFailure(Exception e) {
                        Logger.error("onFailure get location " + e.getMessage());
                    }
                });
    }
}
