/*
 * Binds one RecyclerView row per daily forecast entry. Each row shows the weekday in the forecast
 * location's own time zone, a weather icon loaded through Glide, the minimum and maximum
 * temperature, a description with a capital first letter and the precipitation value. The entry
 * list and the offset come in once through the constructor and are read on every bind.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WeatherData;
import com.bumptech.glide.Glide;

import app.ui.binding.ItemWeatherDailyBinding;
import common.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class ForecastDailyAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList daily = new ArrayList();
    /**
     * Offset from GMT in seconds; each bind multiplies it by 1000 to build a fixed-offset time
     * zone.
     */
    private int timeZoneOffset;

    public ForecastDailyAdapter(Context context, ArrayList daily, int timeZoneOffset) {
        this.context = context;
        this.daily = daily;
        this.timeZoneOffset = timeZoneOffset;
    }

    @Override
    public int getItemCount() {
        return daily.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        DailyViewHolder holder = (DailyViewHolder) h;
        WeatherData.Daily data = (WeatherData.Daily) daily.get(position);

        try {
            // The fixed-offset zone makes the weekday follow the forecast location rather than the
            // device. An offset of 3600 gives a raw offset of 3,600,000 ms, one hour ahead of GMT.
            // getDt() is read as seconds, hence the second multiply by 1000.
            Calendar calendar = Calendar.getInstance(new SimpleTimeZone(timeZoneOffset * 1000, "GMT"));
            calendar.setTimeInMillis(data.getDt() * 1000L);

            holder.binding.dateText.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            Glide.with(context).load(((WeatherData.Weather) data.getWeather().get(0)).getIcon()).into(holder.binding.iconImage);

            holder.binding.tempText.setText(data.getTemp().getMin() + "° - " + data.getTemp().getMax() + "°");
            // Only the first character is upper-cased. An empty description or an empty weather
            // list throws here or above, and the catch below logs it, leaving the row partly
            // bound.
            holder.binding.statusText.setText(((WeatherData.Weather) data.getWeather().get(0)).getDescription().substring(0, 1).toUpperCase() + ((WeatherData.Weather) data.getWeather().get(0)).getDescription().substring(1));

            // Both branches set visibility because a recycled holder keeps whatever state the
            // previous row gave it.
            if (data.getPop() == 0) {
                holder.binding.popText.setVisibility(View.GONE);
            } else {
                holder.binding.popText.setVisibility(View.VISIBLE);
                holder.binding.popText.setText(data.getPop() + "%");
            }
        } catch (Exception e) {
            Logger.error("weather forecastDaily", e);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailyViewHolder(ItemWeatherDailyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class DailyViewHolder extends RecyclerView.ViewHolder {

        private ItemWeatherDailyBinding binding;

        private DailyViewHolder(ItemWeatherDailyBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }

    }
}
