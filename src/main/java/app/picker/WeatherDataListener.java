/*
 * Callback that receives the current weather data a weather page displays.
 */
package app.picker;

import com.ralrefen.openlauncher.model.WeatherData;

public interface WeatherDataListener {
    void onWeatherLoaded(WeatherData.CurrentData currentData);
}
