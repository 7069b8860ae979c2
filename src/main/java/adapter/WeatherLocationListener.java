/*
 * Receives taps on weather location rows, by index, and removals, with the removed location.
 */
package adapter;

import com.ralrefen.openlauncher.model.LocationWeather;

public interface WeatherLocationListener {
    void onItemClicked(int index);

    void onItemRemoved(LocationWeather item);
}
