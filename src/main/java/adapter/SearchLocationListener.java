/*
 * Callbacks for a chosen search location and for any touch on its row.
 */
package adapter;

import com.ralrefen.openlauncher.model.SearchLocation;

public interface SearchLocationListener {
    void onLocationSelected(SearchLocation searchLocation);

    void onTouched();
}
