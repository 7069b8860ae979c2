/*
 * Pages through the saved weather locations, one WeatherFragment each. Fragments are cached by
 * position so the activity can read a page's loaded weather for its background.
 * notifyDataSetChanged reloads the locations from the database and drops the cache. Because
 * getItemPosition returns POSITION_NONE, the pager then rebuilds every page through getItem.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import app.picker.WeatherDataListener;
import app.picker.WeatherFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class WeatherPagerAdapter extends FragmentStatePagerAdapter {

    private WeatherActivity activity;
    /**
     * Position to WeatherFragment; entries are added only in getItem.
     */
    private HashMap fragments = new HashMap();
    /**
     * The LocationWeather list from the database, indexed by pager position.
     */
    private ArrayList locations = new ArrayList();

    public WeatherPagerAdapter(FragmentManager manager, WeatherActivity activity) {
        super(manager);
        this.activity = activity;
        locations.addAll(Application.getInstance2().getDatabase().getLocationWeathers());
    }

    /**
     * Any failure falls back to the default background, for example no fragment yet at p, weather
     * not yet loaded or an empty weather list.
     */
    public int getBackgroundImage(int p) {
        try {
            return ((WeatherData.Weather) ((WeatherFragment) fragments.get(p)).currentWeather.getWeather().get(0)).getBGImage();
        } catch (Exception e) {
            return R.drawable.weather_bg;
        }
    }

    public ArrayList getLocations() {
        return locations;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // Returns the cached fragment for this position; the cache is cleared whenever the
        // locations are reloaded.
        if (fragments.containsKey(position)) {
            return (Fragment) fragments.get(position);
        } else {
            WeatherFragment fragment = WeatherFragment.newInstance((LocationWeather) locations.get(position));
            fragment.setCallback(new WeatherDataListener() {
                @Override
                public void onWeatherLoaded(WeatherData.CurrentData currentData) {
                    // Only the page on screen changes the background. A page that finishes loading
                    // off screen leaves it alone, and the position is the one captured when the
                    // fragment was made.
                    if (position == activity.binding.viewPager.getCurrentItem()) {
                        activity.updateBackground(position);
                    }
                }
            });
            fragments.put(position, fragment);
            return fragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the position as text, so page 2 is "2".
        return "" + position;
    }

    @Override
    public void notifyDataSetChanged() {
        locations.clear();
        locations.addAll(Application.getInstance2().getDatabase().getLocationWeathers());
        // Without this clear, getItem would hand back fragments built for the old list order.
        fragments.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as gone, so each notifyDataSetChanged recreates all pages.
        return POSITION_NONE;
    }
}
