// Part of the local stand-in for the app's servers (see LocalServer): the weather service. It keeps
// one record per place asked about (coordinates rounded to 0.01 degree) and works out that
// place's weather at any hour from its latitude, the season, the time of day and the place's own
// slowly changing conditions, answering in the JSON shapes of the current-weather, hourly and
// daily forecast and air-pollution requests that the app makes.
package localserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Works out the weather from formulas seeded by each place's rounded coordinates instead of
 * measuring it, unlike a real weather service, so the same place and hour always give the same
 * numbers, and these need not match the real sky there.
 */
final class WeatherStation {
    private static final long HOUR = 3600L;
    private static final long DAY = 24 * HOUR;

    /** The units of the request's units parameter: metric, imperial or none (kelvin). */
    enum Units {
        STANDARD, METRIC, IMPERIAL;

        static Units of(String value) {
            if ("metric".equals(value)) return METRIC;
            if ("imperial".equals(value)) return IMPERIAL;
            return STANDARD;
        }

        double temperature(double celsius) {
            switch (this) {
                case METRIC:
                    return celsius;
                case IMPERIAL:
                    return celsius * 9 / 5 + 32;
                default:
                    return celsius + 273.15;
            }
        }

        double speed(double metresPerSecond) {
            return this == IMPERIAL ? metresPerSecond * 2.23694 : metresPerSecond;
        }
    }

    /** A place asked about, with its own climate, kept for every later request about it. */
    static final class Place {
        final double lat;
        final double lon;
        final long seed;
        final String name;
        final String country;
        final int id;
        /** Offset seconds from UTC, from the longitude (one hour per 15 degrees). */
        final int timezone;
        /** Warmer or colder than its latitude alone would make it, in degrees Celsius. */
        final double warmth;
        /** How much stronger (above 1) or weaker its seasons are than its latitude's. */
        final double continentality;
        /** 0 (dry) to 1 (wet). */
        final double wetness;
        /** 0 (calm) to 1 (windy). */
        final double windiness;
        /** Usual fine-particle level, in micrograms per cubic metre. */
        final double pollution;

        Place(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
            this.seed = Double.doubleToLongBits(lat) * 31 + Double.doubleToLongBits(lon);
            Cities.City city = Cities.nearest(lat, lon, 60);
            if (city != null) {
                name = city.name;
                country = city.country;
            } else {
                name = String.format(java.util.Locale.ROOT, "%.2f°%s %.2f°%s",
                        Math.abs(lat), lat >= 0 ? "N" : "S", Math.abs(lon), lon >= 0 ? "E" : "W");
                country = "";
            }
            id = (int) (mixBits(seed) & 0x7FFFFFF);
            // The offset comes from the longitude alone, rounded to whole hours, with none of the
            // regional time-zone rules or daylight saving that real local time follows; for
            // example, longitude 8.7 gives 8.7 / 15 = 0.58, which rounds to 1 hour, or 3600
            // seconds.
            timezone = (int) Math.round(lon / 15.0) * 3600;
            warmth = (unit(seed, 1, 0) - 0.5) * 6;
            continentality = 0.8 + unit(seed, 5, 0) * 0.5;
            wetness = 0.2 + unit(seed, 2, 0) * 0.7;
            windiness = 0.2 + unit(seed, 3, 0) * 0.8;
            pollution = 5 + unit(seed, 4, 0) * (city != null ? 45 : 15);
        }
    }

    /** One hour's weather at a place, in Celsius, metres per second and millimetres. */
    static final class Hour {
        double temp;
        double clouds;
        double rain;
        double humidity;
        double pressure;
        double windSpeed;
        double windDeg;
        double visibility;
        double pop;
        boolean day;
    }

    private final Map<String, Place> places = new ConcurrentHashMap<>();

    Place place(double lat, double lon) {
        double roundedLat = Math.round(lat * 100) / 100.0;
        double roundedLon = Math.round(lon * 100) / 100.0;
        String key = roundedLat + "," + roundedLon;
        return places.computeIfAbsent(key, k -> new Place(roundedLat, roundedLon));
    }

    // ---- the place's weather ----

    Hour at(Place place, long time) {
        Hour hour = new Hour();
        double cloudNoise = noise(place.seed, 10, time / (6.0 * HOUR));
        hour.clouds = clamp(cloudNoise * 0.8 + place.wetness * 0.4 - 0.1, 0, 1);
        double wet = noise(place.seed, 11, time / (4.0 * HOUR));
        double threshold = 1 - place.wetness * 0.6;
        hour.rain = hour.clouds > 0.7 && wet > threshold ? (wet - threshold) * 12 : 0;
        hour.pop = clamp((hour.clouds - 0.5) * 2 * place.wetness + (hour.rain > 0 ? 0.4 : 0), 0, 1);

        double[] sun = sunriseSunset(place, time);
        hour.day = time >= sun[0] && time < sun[1];

        double dayOfYear = dayOfYear(time);
        double absLat = Math.abs(place.lat);
        double mean = 27 - 0.006 * absLat * absLat + place.warmth;
        double seasonal = 0.18 * absLat * place.continentality * Math.cos(2 * Math.PI * (dayOfYear - 200) / 365.0) * Math.signum(place.lat);
        double solarHour = ((time + place.lon / 15.0 * HOUR) % DAY + DAY) % DAY / (double) HOUR;
        double diurnal = (3 + 3 * (1 - hour.clouds)) * Math.cos(2 * Math.PI * (solarHour - 15) / 24.0);
        double dayNoise = (noise(place.seed, 12, time / (double) DAY) - 0.5) * 6;
        hour.temp = mean + seasonal + diurnal + dayNoise - Math.min(hour.rain, 4) * 0.5;

        hour.humidity = clamp(35 + 45 * hour.clouds + 15 * place.wetness + (hour.rain > 0 ? 10 : 0) - Math.max(hour.temp - 30, 0), 10, 100);
        hour.pressure = 1013 + (noise(place.seed, 13, time / (double) DAY) - 0.5) * 24 - Math.min(hour.rain, 5) * 2;
        hour.windSpeed = 0.5 + place.windiness * 7 * noise(place.seed, 14, time / (8.0 * HOUR)) + hour.rain * 0.3;
        hour.windDeg = noise(place.seed, 15, time / (12.0 * HOUR)) * 360;
        hour.visibility = hour.rain > 0 ? Math.max(2000, 10000 - hour.rain * 1500) : 10000;
        return hour;
    }

    /** Sunrise and sunset (epoch seconds) of the place's local day that holds time. */
    double[] sunriseSunset(Place place, long time) {
        long localMidnight = localMidnight(place, time);
        double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear(time)) / 365.0);
        double cosHourAngle = -Math.tan(Math.toRadians(place.lat)) * Math.tan(declination);
        double hourAngle = Math.toDegrees(Math.acos(clamp(cosHourAngle, -1, 1)));
        // Solar noon falls at 12 - lon/15 hours UTC on the local day's date.
        double noon = localMidnight + place.timezone + (12 - place.lon / 15.0) * HOUR;
        return new double[]{noon - hourAngle / 15.0 * HOUR, noon + hourAngle / 15.0 * HOUR};
    }

    /** Epoch seconds of the start of the place's local day that holds time. */
    private static long localMidnight(Place place, long time) {
        long local = time + place.timezone;
        return Math.floorDiv(local, DAY) * DAY - place.timezone;
    }

    private static double dayOfYear(long time) {
        Calendar calendar = Calendar.getInstance(new SimpleTimeZone(0, "UTC"));
        calendar.setTimeInMillis(time * 1000L);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    private static double feelsLike(Hour hour) {
        double t = hour.temp;
        double windKmh = hour.windSpeed * 3.6;
        if (t <= 10 && windKmh > 4.8) {
            return 13.12 + 0.6215 * t - 11.37 * Math.pow(windKmh, 0.16) + 0.3965 * t * Math.pow(windKmh, 0.16);
        }
        if (t >= 27) {
            return t + 0.05 * hour.humidity * (t - 26) / 4.0;
        }
        return t;
    }

    private static Map<String, Object> condition(Hour hour) {
        int id;
        String main;
        String description;
        String icon;
        if (hour.rain > 0) {
            if (hour.temp < 0) {
                id = hour.rain > 2 ? 601 : 600;
                main = "Snow";
                description = hour.rain > 2 ? "snow" : "light snow";
                icon = "13";
            } else if (hour.rain > 4 && hour.temp > 20) {
                id = 211;
                main = "Thunderstorm";
                description = "thunderstorm";
                icon = "11";
            } else {
                id = hour.rain > 2.5 ? 501 : 500;
                main = "Rain";
                description = hour.rain > 2.5 ? "moderate rain" : "light rain";
                icon = "10";
            }
        } else if (hour.clouds < 0.11) {
            id = 800;
            main = "Clear";
            description = "clear sky";
            icon = "01";
        } else if (hour.clouds < 0.25) {
            id = 801;
            main = "Clouds";
            description = "few clouds";
            icon = "02";
        } else if (hour.clouds < 0.5) {
            id = 802;
            main = "Clouds";
            description = "scattered clouds";
            icon = "03";
        } else if (hour.clouds < 0.85) {
            id = 803;
            main = "Clouds";
            description = "broken clouds";
            icon = "04";
        } else {
            id = 804;
            main = "Clouds";
            description = "overcast clouds";
            icon = "04";
        }
        Map<String, Object> weather = new LinkedHashMap<>();
        weather.put("id", id);
        weather.put("main", main);
        weather.put("description", description);
        weather.put("icon", icon + (hour.day ? "d" : "n"));
        return weather;
    }

    // ---- the answers ----

    Map<String, Object> current(Place place, long now, Units units) {
        Hour hour = at(place, now);
        double[] range = dayRange(place, now);
        double[] sun = sunriseSunset(place, now);

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("coord", coord(place));
        answer.put("weather", List.of(condition(hour)));
        answer.put("base", "stations");
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("temp", whole(units.temperature(hour.temp)));
        main.put("feels_like", whole(units.temperature(feelsLike(hour))));
        main.put("temp_min", whole(units.temperature(range[0])));
        main.put("temp_max", whole(units.temperature(range[1])));
        main.put("pressure", whole(hour.pressure));
        main.put("humidity", whole(hour.humidity));
        main.put("sea_level", whole(hour.pressure));
        main.put("grnd_level", whole(hour.pressure - 4));
        answer.put("main", main);
        answer.put("visibility", whole(hour.visibility));
        answer.put("wind", wind(hour, units));
        if (hour.rain > 0) {
            answer.put(hour.temp < 0 ? "snow" : "rain", Map.of("1h", tenths(hour.rain)));
        }
        answer.put("clouds", Map.of("all", whole(hour.clouds * 100)));
        answer.put("dt", now);
        Map<String, Object> sys = new LinkedHashMap<>();
        sys.put("country", place.country);
        sys.put("sunrise", (long) sun[0]);
        sys.put("sunset", (long) sun[1]);
        answer.put("sys", sys);
        answer.put("timezone", place.timezone);
        answer.put("id", place.id);
        answer.put("name", place.name);
        answer.put("cod", 200);
        return answer;
    }

    /** count hourly entries from the current hour on. */
    Map<String, Object> hourly(Place place, long now, Units units, int count) {
        List<Object> list = new ArrayList<>();
        long start = now - now % HOUR;
        for (int i = 0; i < count; i++) {
            long time = start + i * HOUR;
            Hour hour = at(place, time);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("dt", time);
            Map<String, Object> main = new LinkedHashMap<>();
            main.put("temp", whole(units.temperature(hour.temp)));
            main.put("feels_like", whole(units.temperature(feelsLike(hour))));
            main.put("temp_min", whole(units.temperature(hour.temp)));
            main.put("temp_max", whole(units.temperature(hour.temp)));
            main.put("pressure", whole(hour.pressure));
            main.put("sea_level", whole(hour.pressure));
            main.put("grnd_level", whole(hour.pressure - 4));
            main.put("humidity", whole(hour.humidity));
            main.put("temp_kf", 0);
            entry.put("main", main);
            entry.put("weather", List.of(condition(hour)));
            entry.put("clouds", Map.of("all", whole(hour.clouds * 100)));
            entry.put("wind", wind(hour, units));
            entry.put("visibility", whole(hour.visibility));
            entry.put("pop", hundredths(hour.pop));
            if (hour.rain > 0) {
                entry.put(hour.temp < 0 ? "snow" : "rain", Map.of("1h", tenths(hour.rain)));
            }
            entry.put("sys", Map.of("pod", hour.day ? "d" : "n"));
            entry.put("dt_txt", utcText(time));
            list.add(entry);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("cod", 200);
        answer.put("message", 0);
        answer.put("cnt", list.size());
        answer.put("list", list);
        answer.put("city", city(place, now));
        return answer;
    }

    /** count daily entries from the place's current local day on. */
    Map<String, Object> daily(Place place, long now, Units units, int count) {
        List<Object> list = new ArrayList<>();
        long today = localMidnight(place, now);
        for (int i = 0; i < count; i++) {
            long midnight = today + i * DAY;
            Hour noon = at(place, midnight + 12 * HOUR);
            Hour morning = at(place, midnight + 8 * HOUR);
            Hour evening = at(place, midnight + 18 * HOUR);
            Hour night = at(place, midnight + 23 * HOUR);
            double[] range = dayRange(place, midnight);
            double[] sun = sunriseSunset(place, midnight + 12 * HOUR);
            double pop = 0;
            double rain = 0;
            Hour wettest = noon;
            for (int h = 0; h < 24; h++) {
                Hour hour = at(place, midnight + h * HOUR);
                pop = Math.max(pop, hour.pop);
                rain += hour.rain;
                if (hour.rain > wettest.rain) wettest = hour;
            }
            wettest.day = true;

            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("dt", midnight + 12 * HOUR);
            entry.put("sunrise", (long) sun[0]);
            entry.put("sunset", (long) sun[1]);
            Map<String, Object> temp = new LinkedHashMap<>();
            temp.put("day", whole(units.temperature(noon.temp)));
            temp.put("min", whole(units.temperature(range[0])));
            temp.put("max", whole(units.temperature(range[1])));
            temp.put("night", whole(units.temperature(night.temp)));
            temp.put("eve", whole(units.temperature(evening.temp)));
            temp.put("morn", whole(units.temperature(morning.temp)));
            entry.put("temp", temp);
            Map<String, Object> feelsLike = new LinkedHashMap<>();
            feelsLike.put("day", whole(units.temperature(feelsLike(noon))));
            feelsLike.put("night", whole(units.temperature(feelsLike(night))));
            feelsLike.put("eve", whole(units.temperature(feelsLike(evening))));
            feelsLike.put("morn", whole(units.temperature(feelsLike(morning))));
            entry.put("feels_like", feelsLike);
            entry.put("pressure", whole(noon.pressure));
            entry.put("humidity", whole(noon.humidity));
            entry.put("weather", List.of(condition(wettest)));
            entry.put("speed", tenths(units.speed(noon.windSpeed)));
            entry.put("deg", whole(noon.windDeg));
            entry.put("gust", tenths(units.speed(noon.windSpeed * 1.5)));
            entry.put("clouds", whole(noon.clouds * 100));
            entry.put("pop", hundredths(pop));
            if (rain > 0) {
                entry.put(wettest.temp < 0 ? "snow" : "rain", tenths(rain));
            }
            list.add(entry);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("city", city(place, now));
        answer.put("cod", 200);
        answer.put("message", 0);
        answer.put("cnt", list.size());
        answer.put("list", list);
        return answer;
    }

    /** Hourly air quality from start (inclusive) to end (exclusive), at most seven days. */
    Map<String, Object> airHistory(Place place, long start, long end) {
        List<Object> list = new ArrayList<>();
        long first = start - Math.floorMod(start, HOUR);
        long last = Math.min(end, first + 7 * DAY);
        for (long time = first; time < last; time += HOUR) {
            Hour hour = at(place, time);
            double traffic = 1 + 0.4 * Math.cos(2 * Math.PI * (((time + place.timezone) % DAY) / (double) HOUR - 8) / 24.0);
            double washout = hour.rain > 0 ? 0.5 : 1;
            double pm25 = place.pollution * traffic * washout * (0.6 + 0.8 * noise(place.seed, 20, time / (double) DAY));
            Map<String, Object> components = new LinkedHashMap<>();
            components.put("co", hundredths(200 + pm25 * 8));
            components.put("no", hundredths(pm25 * 0.05));
            components.put("no2", hundredths(pm25 * 0.8));
            components.put("o3", hundredths(40 + (hour.day ? 30 : 0) * (1 - hour.clouds)));
            components.put("so2", hundredths(pm25 * 0.2));
            components.put("pm2_5", hundredths(pm25));
            components.put("pm10", hundredths(pm25 * 1.4));
            components.put("nh3", hundredths(pm25 * 0.1));
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("main", Map.of("aqi", aqi(pm25)));
            entry.put("components", components);
            entry.put("dt", time);
            list.add(entry);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("coord", coord(place));
        answer.put("list", list);
        return answer;
    }

    /** The air-quality index 1 (good) to 5 (very poor) for a fine-particle level. */
    private static int aqi(double pm25) {
        if (pm25 < 10) return 1;
        if (pm25 < 25) return 2;
        if (pm25 < 50) return 3;
        if (pm25 < 75) return 4;
        return 5;
    }

    /** The lowest and highest temperature (Celsius) of the place's local day that holds time. */
    private double[] dayRange(Place place, long time) {
        long midnight = localMidnight(place, time);
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (int h = 0; h < 24; h++) {
            double temp = at(place, midnight + h * HOUR).temp;
            min = Math.min(min, temp);
            max = Math.max(max, temp);
        }
        return new double[]{min, max};
    }

    private static Map<String, Object> coord(Place place) {
        Map<String, Object> coord = new LinkedHashMap<>();
        coord.put("lon", place.lon);
        coord.put("lat", place.lat);
        return coord;
    }

    private static Map<String, Object> wind(Hour hour, Units units) {
        Map<String, Object> wind = new LinkedHashMap<>();
        wind.put("speed", tenths(units.speed(hour.windSpeed)));
        wind.put("deg", whole(hour.windDeg));
        wind.put("gust", tenths(units.speed(hour.windSpeed * 1.5)));
        return wind;
    }

    private Map<String, Object> city(Place place, long now) {
        double[] sun = sunriseSunset(place, now);
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("id", place.id);
        city.put("name", place.name);
        city.put("coord", coord(place));
        city.put("country", place.country);
        city.put("population", 0);
        city.put("timezone", place.timezone);
        city.put("sunrise", (long) sun[0]);
        city.put("sunset", (long) sun[1]);
        return city;
    }

    private static String utcText(long time) {
        Calendar calendar = Calendar.getInstance(new SimpleTimeZone(0, "UTC"));
        calendar.setTimeInMillis(time * 1000L);
        return String.format(java.util.Locale.ROOT, "%04d-%02d-%02d %02d:00:00",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY));
    }

    // ---- numbers ----

    private static long whole(double value) {
        return Math.round(value);
    }

    private static double tenths(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static double hundredths(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Smooth noise in [0, 1) along x: values at whole x blended with a smoothstep. */
    private static double noise(long seed, int channel, double x) {
        long index = (long) Math.floor(x);
        double fraction = x - index;
        double blend = fraction * fraction * (3 - 2 * fraction);
        double a = unit(seed, channel, index);
        double b = unit(seed, channel, index + 1);
        return a + (b - a) * blend;
    }

    /** A fixed value in [0, 1) for (seed, channel, index). */
    private static double unit(long seed, int channel, long index) {
        long bits = mixBits(seed ^ (channel * 0x9E3779B97F4A7C15L) ^ (index * 0xC2B2AE3D27D4EB4FL));
        return (bits >>> 11) * 0x1.0p-53;
    }

    private static long mixBits(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }
}
