/*
 * Lists the saved weather locations in a drag-reorderable list and adds places picked on the
 * search screen. Removed entries are deleted from the database at once, and the whole list is
 * written back on leaving. Tapping an entry returns its position to the caller as "positionTmp".
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.WeatherLocationBinding;

import adapter.ItemDragListener;
import adapter.WeatherLocationListener;

import app.launcher.util.DragCallback;

import common.Logger;

public class WeatherLocationActivity extends BaseActivity {
    private WeatherLocationBinding binding;
    private ItemDragListener adapter;
    /**
     * Request code used when opening the search screen, and checked when its result comes back.
     */
    private static int searchRequestCode = 122;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the search screen is handled, and the picked place comes back in
        // the "data" extra.
        if (requestCode == searchRequestCode && resultCode == RESULT_OK) {
            try {
                SearchLocation place = (SearchLocation) data.getExtras().get("data");
                // The identifier joins name, state and country with dashes. For example,
                // "Springfield", "IL" and "US" give "Springfield-IL-US".
                LocationWeather location = new LocationWeather(place.getName() + "-" + place.getState() + "-" + place.getCountry(),
                        place.getName(), place.getCoord_lat(), place.getCoord_lon(), place.getAddress());
                // The new place goes to the end of the list and is saved at once, without waiting
                // for the save on back.
                adapter.getLocations().add(location);
                adapter.notifyDataSetChanged();
                Application.getInstance2().getDatabase().saveLocationWeather(location);
            } catch (Exception e) {
                // A missing extra, a wrong extra type or a failed save is only logged, and the
                // list keeps whatever was added before the failure.
                Logger.exception("AUTOCOMPLETE_REQUEST_CODE", e);
            }
        }
    }

    private void openSearch() {
        startActivityForResult(new Intent(this, WeatherSearchLocation.class), searchRequestCode);
    }

    private void onSearchClicked(View view) {
        openSearch();
    }

    @Override
    public void onBackPressed() {
        // Writes the whole list in its current order. This also runs when an item click leaves the
        // screen, so reordering is kept in both cases.
        Application.getInstance2().getDatabase().saveLocationWeathers(adapter.getLocations());
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WeatherLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.llSearch).setOnClickListener(view -> {
            onSearchClicked(view);
        });
        adapter = new ItemDragListener(this);
        ItemTouchHelper.Callback callback = new DragCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.rcView);
        adapter.setListener(new WeatherLocationListener() {
            @Override
            public void onItemClicked(int position) {
                // The tapped position is returned as OK before leaving, and the caller uses it to
                // select that page.
                Intent intent = new Intent();
                intent.putExtra("positionTmp", position);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }

            @Override
            public void onItemRemoved(LocationWeather item) {
                // Deletion goes to the database immediately. The save on back then writes only the
                // remaining items.
                Application.getInstance2().getDatabase().deleteLocationWeather(item);
            }
        });
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(adapter);
        // The list is cleared before it is filled, so it mirrors exactly the locations stored in
        // the database.
        adapter.getLocations().clear();
        adapter.getLocations().addAll(Application.getInstance2().getDatabase().getLocationWeathers());
        adapter.notifyDataSetChanged();

    }
}
