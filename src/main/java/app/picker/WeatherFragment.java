/*
 * Shows current weather, air quality, and hourly and daily forecasts for one location passed in
 * the fragment arguments. When the binding is first inflated, loadWeather fills the page from
 * cached data. loadAllData then checks the cache age and requests from WeatherService each of the
 * three data sets that cannot be used from cache. Results arrive through callbacks and are applied
 * on the UI thread through the activity, and only while the fragment is attached. Each time
 * current conditions are shown, they are also passed to an optional WeatherDataListener.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import app.ads.NativeAdHelper;
import app.launcher.util.AppSettings;
import app.screencap.WeatherService;
import app.ui.binding.WeatherPageBinding;

import adapter.ForecastDailyAdapter;
import adapter.WeatherHourlyAdapter;

import common.Logger;

public class WeatherFragment extends Fragment {
    /**
     * Shared by loadWeather, the request callbacks and showForecast; the hourly list gets a
     * leading entry only if this field is set before the forecast is shown.
     */
    public WeatherData.CurrentData currentWeather;
    private LocationWeather location;
    private FrameLayout rootView;
    private WeatherPageBinding binding;
    private WeatherDataListener callback;

    private void loadWeather() {
        // Reads only cached data, so the page shows something before any request finishes; each
        // section stays unchanged when its cache entry is null.
        currentWeather = WeatherService.getCachedCurrentData(getContext(), location.getId());
        if (currentWeather != null) {
            binding.locationText.setText(currentWeather.getName());
            // Capitalizes the first letter of the first condition description, so "light rain"
            // becomes "Light rain"; an empty description makes substring(0, 1) throw.
            binding.statusText.setText(((WeatherData.Weather) currentWeather.getWeather().get(0)).getDescription().substring(0, 1).toUpperCase() + ((WeatherData.Weather) currentWeather.getWeather().get(0)).getDescription().substring(1));
            binding.tempText.setText(currentWeather.getMain().getTemp() + "°");
            binding.maxMinText.setText("H:" + currentWeather.getMain().getTemp_max() + "°  L:" + currentWeather.getMain().getTemp_min() + "°");
            binding.feelsLikeText.setText(currentWeather.getMain().getFeels_like() + "°");
            binding.windText.setText(currentWeather.getWind().getSpeed() + " km/h");
            binding.humText.setText(currentWeather.getMain().getHumidity() + "%");
            binding.pressText.setText(currentWeather.getMain().getPressure() + " hPa");

            // Values under 1000 are shown in metres and others divided by 1000 as kilometres, so
            // 850 shows "850 m" and 10000 shows "10 km".
            if (currentWeather.getVisibility() < 1000) {
                binding.visibilityText.setText(currentWeather.getVisibility() + " m");
            } else {
                binding.visibilityText.setText((currentWeather.getVisibility() / 1000) + " km");
            }

            binding.rainText.setText(currentWeather.getRainFall() + " mm");
            // The listener is told here and again in showCurrentWeather when loadAllData accepts
            // the same cached data, so it can be called twice for one set of data.
            if (callback != null) {
                callback.onWeatherLoaded(currentWeather);
            }

            binding.sunriseText.setText(currentWeather.getSys().getSunrise());
            binding.sunsetText.setText(getString(R.string.slide_menu_weather_sun_set) + ": " + currentWeather.getSys().getSunset());
        }

        WeatherData.Air air = WeatherService.getCachedAir(getContext(), location.getId());
        if (air != null) {
            binding.airText.setText("" + air.getMain().getAqi());
            // Only index values 1 to 5 have a message; any other value leaves the previous message
            // text in place.
            switch (air.getMain().getAqi()) {
                case 1:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_1);
                    break;
                case 2:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_2);
                    break;
                case 3:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_3);
                    break;
                case 4:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_4);
                    break;
                case 5:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_5);
                    break;
            }
        } else {
            binding.airText.setText("");
            binding.airMsgText.setText("");
        }

        // Layout managers are set before any adapter, so the lists are ready whether data comes
        // from the cache or from a later request.
        binding.hourlyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.hourlyRecycler.setHasFixedSize(true);
        binding.dailyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dailyRecycler.setHasFixedSize(true);

        WeatherData.Forecast forecast = WeatherService.getCachedForecast(getContext(), location.getId());
        if (forecast != null) {
            forecast.init();
            WeatherHourlyAdapter adapter = new WeatherHourlyAdapter(getContext(), forecast.getHourly(), forecast.getTimeZone());
            if (currentWeather != null) {
                // The current conditions are inserted at position 0, so they lead the hourly list.
                adapter.items.add(0, new WeatherData.Hourly(0, currentWeather.getMain(), currentWeather.getWeather()));
            }
            binding.hourlyRecycler.setAdapter(adapter);

            ForecastDailyAdapter adapter2 = new ForecastDailyAdapter(getContext(), forecast.getDaily(), forecast.getTimeZone());
            binding.dailyRecycler.setAdapter(adapter2);
        }

        // Always runs after the cached display, so stale cached data is replaced once fresh data
        // arrives.
        loadAllData();
    }

    private void loadAllData() {
        // Hidden again when current weather or the forecast is shown, or when either of those
        // requests fails.
        binding.progressBar.setVisibility(View.VISIBLE);

        WeatherData.CurrentData currentWeather = WeatherService.getCachedCurrentData(getContext(), location.getId());
        WeatherData.Forecast forecast = WeatherService.getCachedForecast(getContext(), location.getId());
        WeatherData.Air air = WeatherService.getCachedAir(getContext(), location.getId());
        // cached data older than the configured delay (in minutes), or kept from before a forced
        // update (such as a change of units), is loaded again
        if (currentWeather != null && (AppSettings.getInstance().isWeatherForceUpdate() || System.currentTimeMillis() / 1000L - currentWeather.getDt() >= AppSettings.getInstance().getWeatherDelayTime() * 60L)) {
            currentWeather = null;
            forecast = null;
            air = null;
        }

        if (currentWeather != null) {
            this.currentWeather = currentWeather;
            showCurrentWeather();
        } else {
            // Each callback posts its view work through runOnUiThread and skips it when the
            // fragment has no activity.
            WeatherService.loadCurrentWeather(getContext(), location, new WeatherService.WeatherCallback() {
                @Override
                public void onError(String message, Exception exception) {
                    if (exception != null) {
                        Logger.warn("onFailure current " + message + " " + exception.getMessage());
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.progressBar.setVisibility(View.GONE);
                                // Checked again inside the posted task, because the fragment can
                                // detach between posting and running.
                                if (getActivity() != null) {
                                    ((WeatherActivity) getActivity()).showLocationErrorDialog();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onCurrentLoaded(WeatherData.CurrentData data) {
                    // The field is set before the activity check, so a later showForecast can use
                    // it even if this display is never posted.
                    WeatherFragment.this.currentWeather = data;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCurrentWeather();
                            }
                        });
                    }
                }
            });
        }

        if (forecast != null) {
            showForecast(forecast);
        } else {
            WeatherService.loadForecast(getContext(), location, new WeatherService.WeatherCallback() {
                @Override
                public void onError(String message, Exception exception) {
                    if (exception != null) {
                        Logger.warn("onFailure forecast " + message + " " + exception.getMessage());
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.progressBar.setVisibility(View.GONE);
                                if (getActivity() != null) {
                                    ((WeatherActivity) getActivity()).showLocationErrorDialog();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onForecastLoaded(WeatherData.Forecast data) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showForecast(data);
                            }
                        });
                    }
                }
            });
        }

        if (air != null) {
            showAirQuality(air);
        } else {
            // A failed air request reaches only the default onError; the progress bar and error
            // dialog are handled only by the current and forecast requests.
            WeatherService.loadAirPollution(getContext(), location, new WeatherService.WeatherCallback() {
                @Override
                public void onAirLoaded(WeatherData.Air air) {
                    super.onAirLoaded(air);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showAirQuality(air);
                            }
                        });
                    }
                }

                @Override
                public void onError(String message, Exception exception) {
                    super.onError(message, exception);
                }
            });
        }
    }

    public static WeatherFragment newInstance(LocationWeather location) {
        Bundle args = new Bundle();
        args.putSerializable("object", location);
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showAirQuality(WeatherData.Air air) {
        binding.airText.setText("" + air.getMain().getAqi());
        switch (air.getMain().getAqi()) {
            case 1:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_1);
                break;
            case 2:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_2);
                break;
            case 3:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_3);
                break;
            case 4:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_4);
                break;
            case 5:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_5);
                break;
        }
    }

    /**
     * The listener is notified before the views are filled, so it still fires if the display below
     * throws; display errors are logged rather than rethrown.
     */
    private void showCurrentWeather() {
        if (callback != null) {
            callback.onWeatherLoaded(currentWeather);
        }

        try {
            binding.progressBar.setVisibility(View.GONE);
            binding.locationText.setText(currentWeather.getName());
            binding.statusText.setText(((WeatherData.Weather) currentWeather.getWeather().get(0)).getDescription().substring(0, 1).toUpperCase() + ((WeatherData.Weather) currentWeather.getWeather().get(0)).getDescription().substring(1));
            binding.tempText.setText(currentWeather.getMain().getTemp() + "°");
            binding.maxMinText.setText("H:" + currentWeather.getMain().getTemp_max() + "°  L:" + currentWeather.getMain().getTemp_min() + "°");
            binding.feelsLikeText.setText(currentWeather.getMain().getFeels_like() + "°");
            binding.windText.setText(currentWeather.getWind().getSpeed() + " km/h");
            binding.humText.setText(currentWeather.getMain().getHumidity() + "%");
            binding.pressText.setText(currentWeather.getMain().getPressure() + " hPa");

            if (currentWeather.getVisibility() < 1000) {
                binding.visibilityText.setText(currentWeather.getVisibility() + " m");
            } else {
                binding.visibilityText.setText((currentWeather.getVisibility() / 1000) + " km");
            }

            binding.rainText.setText(currentWeather.getRainFall() + " mm");
        } catch (Exception e) {
            Logger.error("weather", e);
        }
    }

    private void showForecast(WeatherData.Forecast forecast) {
        binding.progressBar.setVisibility(View.GONE);
        if (binding != null) {
            // Both adapters are rebuilt from scratch; the hourly list starts with the current
            // conditions only if they arrived before this call.
            WeatherHourlyAdapter adapter = new WeatherHourlyAdapter(getContext(), forecast.getHourly(), forecast.getTimeZone());
            if (currentWeather != null) {
                adapter.items.add(0, new WeatherData.Hourly(0, currentWeather.getMain(), currentWeather.getWeather()));
            }
            binding.hourlyRecycler.setAdapter(adapter);
        }

        if (binding != null) {
            ForecastDailyAdapter adapter2 = new ForecastDailyAdapter(getContext(), forecast.getDailies(), forecast.getTimeZone());
            binding.dailyRecycler.setAdapter(adapter2);
        }
    }

    /**
     * Only weather shown after the listener is set reaches it.
     */
    public void setCallback(WeatherDataListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key matches the one written in newInstance.
        location = (LocationWeather) getArguments().get("object");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("onCreateView FragmentWeather " + binding);
        // Detaches the reused binding root from the previous wrapper, since a view can have only
        // one parent.
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }

        rootView = new FrameLayout(getActivity());
        // Inflation, the ad load and the data load happen once per fragment instance; later view
        // recreations reuse the already filled binding.
        if (binding == null) {
            binding = WeatherPageBinding.inflate(inflater, container, false);
            NativeAdHelper.loadNativeAd(getActivity(), binding.nativeTemplateView, "-1", true);
            loadWeather();
        }
        rootView.addView(binding.getRoot());
        return rootView;
    }
}
