/*
 * Backs the list of saved weather locations: moveItem and removeItem reorder and delete rows, and
 * a WeatherLocationListener receives clicks and removals. Each row shows the name and address and,
 * when WeatherService has cached data for the location, the conditions, temperature, high, low and
 * a matching background. Rows without cached data show empty fields and start a load, and when
 * that load reports back every row is rebound on the UI thread. Row 0 is labeled as the
 * auto-detected location.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.WeatherLocationActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import app.screencap.WeatherService;
import app.ui.binding.WeatherLocationItemBinding;

import java.util.ArrayList;
import java.util.Collections;

public class ItemDragListener extends RecyclerView.Adapter {

    private WeatherLocationActivity activity;
    private ArrayList<LocationWeather> locations = new ArrayList<>();
    private WeatherLocationListener listener;

    public ItemDragListener(WeatherLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live list; callers that fill it must notify the adapter.
     */
    public ArrayList<LocationWeather> getLocations() {
        return locations;
    }

    /**
     * Collections.swap is symmetric, so the result is the same whether the positions are read
     * before or after notifyItemMoved updates them. A swap matches a move only for adjacent rows:
     * in [A,B,C], swapping 0 and 2 gives [C,B,A], while moving 0 to 2 gives [B,C,A].
     */
    public void moveItem(RecyclerView.ViewHolder currentViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        notifyItemMoved(currentViewHolder.getBindingAdapterPosition(), targetViewHolder.getBindingAdapterPosition());
        Collections.swap(locations, currentViewHolder.getBindingAdapterPosition(), targetViewHolder.getBindingAdapterPosition());
    }

    public void removeItem(RecyclerView.ViewHolder viewHolder) {
        int index = viewHolder.getBindingAdapterPosition();
        // Ignores -1 and stale positions; for an invalid holder nothing is removed and the
        // listener is not called.
        if (index >= 0 && locations.size() > index) {
            LocationWeather item = locations.get(index);
            locations.remove(index);
            notifyItemRemoved(index);

            // The listener gets the removed item after both the list and the view have been
            // updated.
            if (listener != null) {
                listener.onItemRemoved(item);
            }
        }
    }

    public void setListener(WeatherLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeatherLocationViewHolder viewHolder = (WeatherLocationViewHolder) holder;
        LocationWeather loc = locations.get(position);

        // The label depends only on position, so whatever entry is moved to position 0 gets the
        // auto-detect suffix.
        if (position == 0) {
            viewHolder.binding.name.setText(loc.getName() + " - " + activity.getString(R.string.location_weather_auto_detect));
        } else {
            viewHolder.binding.name.setText(loc.getName());
        }
        viewHolder.binding.address.setText(loc.getAddress());
        WeatherData.CurrentData fromCache = WeatherService.getCachedCurrentData(activity, loc.getId());
        if (fromCache != null) {
            // Upper-cases the first letter of the first weather description, so "light rain"
            // becomes "Light rain".
            viewHolder.binding.status.setText(fromCache.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + fromCache.getWeather().get(0).getDescription().substring(1));
            viewHolder.binding.temp.setText(fromCache.getMain().getTemp() + "\u00b0");
            // Produces text such as "H:25° L:18°" from the cached main block.
            viewHolder.binding.maxMin.setText("H:" + fromCache.getMain().getTemp_max() + "\u00b0" + " L:" + fromCache.getMain().getTemp_min() + "\u00b0");
            viewHolder.binding.layout.setBackgroundResource(fromCache.getWeather().get(0).getBGImageSmall());
        } else {
            // The fields are cleared because the holder may be recycled from a row that had data.
            viewHolder.binding.status.setText("");
            viewHolder.binding.maxMin.setText("");
            viewHolder.binding.temp.setText("");
            viewHolder.binding.layout.setBackgroundResource(R.drawable.weather_bg_small);

            // Every bind of an uncached row starts a load, and the callback rebinds all rows,
            // which read the cache again.
            WeatherService.loadCurrentWeather(activity, loc, new WeatherService.WeatherCallback() {
                @Override
                public void onCurrentLoaded(WeatherData.CurrentData data) {
                    // The rebind is posted with runOnUiThread, so it runs on the UI thread
                    // whatever thread delivers the callback.
                    activity.runOnUiThread(() -> {
                        refresh();
                    });
                }

                private void refresh() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeatherLocationViewHolder(WeatherLocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class WeatherLocationViewHolder extends RecyclerView.ViewHolder {
        private WeatherLocationItemBinding binding;

        public WeatherLocationViewHolder(WeatherLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the index is passed, so the listener has to look up the location by
                    // position.
                    if (getBindingAdapterPosition() >= 0 && locations.size() > getBindingAdapterPosition()) {
                        if (listener != null) {
                            listener.onItemClicked(getBindingAdapterPosition());
                        }
                    }
                }
            });

        }
    }
}
