/*
 * Shows hourly weather entries with time, icon, temperature and chance of precipitation. Each time
 * is formatted in a fixed-offset time zone built from the UTC offset given to the constructor. An
 * entry with time 0 shows the "now" label instead. Icons are loaded through Glide from the first
 * weather entry of each hour.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WeatherData;
import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import app.ui.binding.WeatherHourlyItemBinding;
import common.DateFormatter;
import common.Logger;

import java.util.ArrayList;
import java.util.SimpleTimeZone;

public class WeatherHourlyAdapter extends RecyclerView.Adapter {
    private Context context;
    public ArrayList<WeatherData.Hourly> items = new ArrayList();
    /**
     * Offset from UTC in seconds. It is multiplied by 1000 to give the millisecond offset that
     * SimpleTimeZone expects.
     */
    private int utcOffset;

    class WeatherHourlyViewHolder extends RecyclerView.ViewHolder {
        private WeatherHourlyItemBinding binding;

        private WeatherHourlyViewHolder(WeatherHourlyItemBinding weatherHourlyItemBinding) {
            super(weatherHourlyItemBinding.getRoot());
            this.binding = weatherHourlyItemBinding;
        }
    }

    public WeatherHourlyAdapter(Context context, ArrayList<WeatherData.Hourly> arrayList, int i) {
        this.context = context;
        this.items = arrayList;
        this.utcOffset = i;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WeatherHourlyViewHolder weatherHourlyViewHolder = (WeatherHourlyViewHolder) viewHolder;
        WeatherData.Hourly hourly = (WeatherData.Hourly) this.items.get(i);
        try {
            if (hourly.getDt() == 0) {
                weatherHourlyViewHolder.binding.tvTime.setText(R.string.now);
            } else {
                // getDt is in seconds, and 1000L keeps the product in long arithmetic. "kk" prints
                // the hour as 01 to 24, so with an offset of 7200 an hour at 23:00 UTC shows 01,
                // and midnight shows 24.
                weatherHourlyViewHolder.binding.tvTime.setText(DateFormatter.format(new SimpleTimeZone(utcOffset * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
            }
            // Any exception, such as one from an empty weather list, stops the rest of the bind
            // and is only logged. The remaining views keep whatever they showed before.
            Glide.with(this.context).load(((WeatherData.Weather) hourly.getWeather().get(0)).getIcon()).into(weatherHourlyViewHolder.binding.ivIcon);
            weatherHourlyViewHolder.binding.tvTemp.setText(hourly.getMain().getTemp() + "°");
            // A pop of 0 hides the label. The other branch makes it visible again because a
            // recycled holder may have hidden it.
            if (hourly.getPop() == 0) {
                weatherHourlyViewHolder.binding.tvPop.setVisibility(View.GONE);
                return;
            }
            weatherHourlyViewHolder.binding.tvPop.setVisibility(View.VISIBLE);
            weatherHourlyViewHolder.binding.tvPop.setText(hourly.getPop() + "%");
        } catch (Exception e) {
            Logger.error("weather hourly", e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WeatherHourlyViewHolder(WeatherHourlyItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
