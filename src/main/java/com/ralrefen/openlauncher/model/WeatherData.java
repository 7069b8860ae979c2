package com.ralrefen.openlauncher.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.launcher.launcher2022.R;

import app.launcher.util.AppSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * Weather models filled by Gson from the weather service's JSON: current conditions, the hourly
 * and daily forecast lists and air quality. Each model's toString is its JSON, which is what
 * WeatherService writes to the cache files and reads back with Gson. Temperatures, humidity and
 * pressure are shown as whole numbers, so their getters round.
 */
public class WeatherData {

    /**
     * One "weather" entry: the condition group ("Rain"), its description ("light rain") and the
     * service's icon code ("10d", where the last letter tells day or night). The getters map the
     * icon code to the launcher's own drawables.
     */
    public static class Weather {
        private String main = "";
        private String description = "";
        private String icon = "";

        public String getMain() {
            return main;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Icon codes ending in "n" are night conditions.
         */
        private boolean isNight() {
            // A missing icon code counts as day.
            return icon != null && icon.endsWith("n");
        }

        /**
         * Condition icon for the code's first two digits: 01 clear, 02 few clouds, 03 and 04
         * clouds, 09 showers, 10 rain, 11 thunderstorm, 13 snow, 50 mist. Unknown codes show
         * clouds.
         */
        public int getIcon() {
            // Codes shorter than two characters, and 03 and 04, fall to the default. So "04n"
            // shows the cloudy icon with no day or night form.
            String code = icon == null || icon.length() < 2 ? "" : icon.substring(0, 2);
            switch (code) {
                case "01":
                    return isNight() ? R.drawable.weather_ic_clear_night : R.drawable.weather_ic_clear_day;
                case "02":
                    return isNight() ? R.drawable.weather_ic_partly_cloudy_night : R.drawable.weather_ic_partly_cloudy_day;
                case "09":
                    return R.drawable.weather_ic_shower;
                case "10":
                    return R.drawable.weather_ic_rain;
                case "11":
                    return R.drawable.weather_ic_thunderstorm;
                case "13":
                    return R.drawable.weather_ic_snow;
                case "50":
                    return R.drawable.weather_ic_mist;
                default:
                    return R.drawable.weather_ic_cloudy;
            }
        }

        /**
         * Background of the home-screen weather widgets, day or night.
         */
        public int getBG() {
            return isNight() ? R.drawable.widget_view_weather_bg_night : R.drawable.widget_view_weather_bg;
        }

        /**
         * Full-screen background of the weather screen, day or night.
         */
        public int getBGImage() {
            return isNight() ? R.drawable.weather_bg_night : R.drawable.weather_bg;
        }

        /**
         * Background of a row in the location list, day or night.
         */
        public int getBGImageSmall() {
            return isNight() ? R.drawable.weather_bg_small_night : R.drawable.weather_bg_small;
        }
    }

    /**
     * The "main" block: temperatures in the requested units, humidity in percent and pressure in
     * hPa.
     */
    public static class Main {
        private float temp;
        private float feels_like;
        private float temp_min;
        private float temp_max;
        private float pressure;
        private float humidity;

        public int getTemp() {
            // Math.round rounds halves up: 21.5 gives 22 and -2.5 gives -2.
            return Math.round(temp);
        }

        public int getFeels_like() {
            return Math.round(feels_like);
        }

        public int getTemp_min() {
            return Math.round(temp_min);
        }

        public int getTemp_max() {
            return Math.round(temp_max);
        }

        public int getPressure() {
            return Math.round(pressure);
        }

        public int getHumidity() {
            return Math.round(humidity);
        }
    }

    public static class Wind {
        private float speed;

        /**
         * The service gives wind speed in miles per hour for imperial units and in metres per
         * second otherwise; the screens show km/h, so it is converted: 5 m/s gives 18, 5 mph 8.
         */
        public int getSpeed() {
            // Weather units 1 are imperial, and 1 mph is 0.44704 m/s. Example: 5 mph gives 2.235
            // m/s, times 3.6 is 8.05, shown as 8.
            float metresPerSecond = AppSettings.getInstance().getWeatherUnits() == 1 ? speed * 0.44704f : speed;
            return Math.round(metresPerSecond * 3.6f);
        }
    }

    /**
     * The "sys" block: country code and sunrise and sunset in epoch seconds. The times are shown
     * as HH:mm in the location's own zone, which CurrentData passes in (offset in seconds).
     */
    public static class Sys {
        private String country = "";
        private long sunrise;
        private long sunset;
        /**
         * Transient, so Gson neither reads nor writes it. It is set only by CurrentData.getSys,
         * and a Sys reached any other way formats in UTC.
         */
        private transient int timeZone;

        public String getCountry() {
            return country;
        }

        private String formatTime(long epochSeconds) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // The offset is fixed, with no daylight rules. 19800 seconds becomes 19,800,000 ms,
            // which is UTC+05:30.
            format.setTimeZone(new SimpleTimeZone(timeZone * 1000, "GMT"));
            // 1000L makes the multiplication long; epoch seconds times 1000 overflows an int.
            return format.format(new Date(epochSeconds * 1000L));
        }

        public String getSunrise() {
            return formatTime(sunrise);
        }

        public String getSunset() {
            return formatTime(sunset);
        }
    }

    /**
     * The "rain" block: rain volume of the last hour in mm, keyed "1h" by the service.
     */
    public static class Rain {
        /**
         * The key "1h" is not a valid Java name, so it is mapped by annotation.
         */
        @SerializedName("1h")
        private float oneHour;
    }

    /**
     * Current conditions, from the service's current-weather call. dt is in epoch seconds; the
     * service replaces it with the fetch time before caching.
     */
    public static class CurrentData {
        private String name = "";
        private long dt;
        private int timezone;
        private int visibility;
        private Main main = new Main();
        private Wind wind = new Wind();
        private Sys sys = new Sys();
        /**
         * No default, unlike the other blocks: it stays null when the service sends no rain, which
         * getRainFall handles.
         */
        private Rain rain;
        private ArrayList<Weather> weather = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getDt() {
            return dt;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        /**
         * Visibility in metres.
         */
        public int getVisibility() {
            return visibility;
        }

        public Main getMain() {
            return main;
        }

        public Wind getWind() {
            return wind;
        }

        public Sys getSys() {
            // The zone is copied into sys on every call, because Sys's own field is transient and
            // is never filled from JSON.
            if (sys != null) {
                sys.timeZone = timezone;
            }
            return sys;
        }

        /**
         * Rain of the last hour in mm, 0 when the service sent no rain block.
         */
        public float getRainFall() {
            return rain == null ? 0f : rain.oneHour;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        @Override
        public String toString() {
            // This JSON is the cache format. Renaming or retyping a serialized field breaks
            // reading back what is already cached.
            return new Gson().toJson(this);
        }
    }

    /**
     * One hourly forecast entry. pop is the chance of precipitation from 0 to 1, shown as a
     * percentage. An entry with dt 0 stands for the current hour.
     */
    public static class Hourly {
        private long dt;
        private Main main = new Main();
        private ArrayList<Weather> weather = new ArrayList<>();
        private float pop;

        /**
         * Used by Gson, so the field defaults below apply when keys are missing.
         */
        private Hourly() {
        }

        public Hourly(long dt, Main main, List<Weather> weather) {
            this.dt = dt;
            this.main = main;
            // A copy, so later changes to the caller's list do not reach this entry.
            this.weather = new ArrayList<>(weather);
        }

        public long getDt() {
            return dt;
        }

        public Main getMain() {
            return main;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public int getPop() {
            // 0.35 gives 35.
            return Math.round(pop * 100);
        }
    }

    /**
     * The "temp" block of a daily entry.
     */
    public static class Temp {
        private float min;
        private float max;

        public int getMin() {
            return Math.round(min);
        }

        public int getMax() {
            return Math.round(max);
        }
    }

    /**
     * One daily forecast entry; dt is the day's forecast time in epoch seconds.
     */
    public static class Daily {
        private long dt;
        private Temp temp = new Temp();
        private ArrayList<Weather> weather = new ArrayList<>();
        private float pop;

        public long getDt() {
            return dt;
        }

        public Temp getTemp() {
            return temp;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public int getPop() {
            return Math.round(pop * 100);
        }
    }

    /**
     * The hourly and daily lists of one location with the location's UTC offset in seconds. The
     * service caches the lists as fetched; init() then drops the entries that have already passed.
     */
    public static class Forecast {
        private int timeZone;
        private ArrayList<Hourly> hourlies = new ArrayList<>();
        private ArrayList<Daily> dailies = new ArrayList<>();

        public int getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(int timeZone) {
            this.timeZone = timeZone;
        }

        public ArrayList<Hourly> getHourlies() {
            return hourlies;
        }

        public ArrayList<Daily> getDailies() {
            return dailies;
        }

        /**
         * The hourly strip of the weather screen: the next 24 entries.
         */
        public ArrayList<Hourly> getHourly() {
            // subList is copied, so the result does not follow later removals from hourlies. Fewer
            // than 24 entries returns them all.
            return new ArrayList<>(hourlies.subList(0, Math.min(24, hourlies.size())));
        }

        public ArrayList<Daily> getDaily() {
            return dailies;
        }

        /**
         * Removes hourly entries whose hour has ended and daily entries of days before today in
         * the location's zone, so a cached forecast starts at the current hour and day.
         */
        public void init() {
            long now = System.currentTimeMillis() / 1000L;
            Iterator<Hourly> hourlyIterator = hourlies.iterator();
            while (hourlyIterator.hasNext()) {
                // An entry covers dt to dt + 3600. The entry for 3600 is removed once now reaches
                // 7200.
                if (hourlyIterator.next().getDt() + 3600 <= now) {
                    hourlyIterator.remove();
                }
            }
            // Start of today in the location's zone, in epoch seconds.
            long startOfToday = (now + timeZone) / 86400L * 86400L - timeZone;
            Iterator<Daily> dailyIterator = dailies.iterator();
            while (dailyIterator.hasNext()) {
                // A daily dt later in the day keeps that day's entry until the local day ends.
                if (dailyIterator.next().getDt() < startOfToday) {
                    dailyIterator.remove();
                }
            }
        }

        @Override
        public String toString() {
            // The cached JSON holds timeZone, so init can find the location's day again after
            // reading it back.
            return new Gson().toJson(this);
        }
    }

    /**
     * The "main" block of an air-quality entry: the index from 1 (good) to 5 (very poor).
     */
    public static class AirMain {
        /**
         * 0 when the entry has no main block.
         */
        private int aqi;

        public int getAqi() {
            return aqi;
        }
    }

    /**
     * One air-quality entry of the service's history list.
     */
    public static class Air {
        private AirMain main = new AirMain();

        public AirMain getMain() {
            return main;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
