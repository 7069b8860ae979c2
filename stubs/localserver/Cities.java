// Part of the local stand-in for the app's servers (see LocalServer): the places it knows, for the
// city search and for naming the place of a weather request.
package localserver;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Cities {
    static final class City {
        final String name;
        final String state;
        final String country;
        final double lat;
        final double lon;

        City(String name, String state, String country, double lat, double lon) {
            this.name = name;
            this.state = state;
            this.country = country;
            this.lat = lat;
            this.lon = lon;
        }
    }

    private static final List<City> CITIES = List.of(
            new City("Hanoi", "Hanoi", "VN", 21.0285, 105.8542),
            new City("Ho Chi Minh City", "Ho Chi Minh City", "VN", 10.8231, 106.6297),
            new City("Da Nang", "Da Nang", "VN", 16.0544, 108.2022),
            new City("Bangkok", "Bangkok", "TH", 13.7563, 100.5018),
            new City("Singapore", "Singapore", "SG", 1.3521, 103.8198),
            new City("Jakarta", "Jakarta", "ID", -6.2088, 106.8456),
            new City("Manila", "Metro Manila", "PH", 14.5995, 120.9842),
            new City("Kuala Lumpur", "Kuala Lumpur", "MY", 3.1390, 101.6869),
            new City("Hong Kong", "Hong Kong", "HK", 22.3193, 114.1694),
            new City("Beijing", "Beijing", "CN", 39.9042, 116.4074),
            new City("Shanghai", "Shanghai", "CN", 31.2304, 121.4737),
            new City("Seoul", "Seoul", "KR", 37.5665, 126.9780),
            new City("Tokyo", "Tokyo", "JP", 35.6762, 139.6503),
            new City("Osaka", "Osaka", "JP", 34.6937, 135.5023),
            new City("Delhi", "Delhi", "IN", 28.7041, 77.1025),
            new City("Mumbai", "Maharashtra", "IN", 19.0760, 72.8777),
            new City("Dubai", "Dubai", "AE", 25.2048, 55.2708),
            new City("Istanbul", "Istanbul", "TR", 41.0082, 28.9784),
            new City("Moscow", "Moscow", "RU", 55.7558, 37.6173),
            new City("Cairo", "Cairo", "EG", 30.0444, 31.2357),
            new City("Lagos", "Lagos", "NG", 6.5244, 3.3792),
            new City("Nairobi", "Nairobi", "KE", -1.2921, 36.8219),
            new City("Johannesburg", "Gauteng", "ZA", -26.2041, 28.0473),
            new City("Cape Town", "Western Cape", "ZA", -33.9249, 18.4241),
            new City("London", "England", "GB", 51.5074, -0.1278),
            new City("Manchester", "England", "GB", 53.4808, -2.2426),
            new City("Dublin", "Leinster", "IE", 53.3498, -6.2603),
            new City("Paris", "Île-de-France", "FR", 48.8566, 2.3522),
            new City("Lyon", "Auvergne-Rhône-Alpes", "FR", 45.7640, 4.8357),
            new City("Berlin", "Berlin", "DE", 52.5200, 13.4050),
            new City("Munich", "Bavaria", "DE", 48.1351, 11.5820),
            new City("Madrid", "Community of Madrid", "ES", 40.4168, -3.7038),
            new City("Barcelona", "Catalonia", "ES", 41.3874, 2.1686),
            new City("Lisbon", "Lisbon", "PT", 38.7223, -9.1393),
            new City("Rome", "Lazio", "IT", 41.9028, 12.4964),
            new City("Milan", "Lombardy", "IT", 45.4642, 9.1900),
            new City("Amsterdam", "North Holland", "NL", 52.3676, 4.9041),
            new City("Brussels", "Brussels", "BE", 50.8503, 4.3517),
            new City("Vienna", "Vienna", "AT", 48.2082, 16.3738),
            new City("Zurich", "Zurich", "CH", 47.3769, 8.5417),
            new City("Warsaw", "Masovia", "PL", 52.2297, 21.0122),
            new City("Stockholm", "Stockholm", "SE", 59.3293, 18.0686),
            new City("Oslo", "Oslo", "NO", 59.9139, 10.7522),
            new City("Helsinki", "Uusimaa", "FI", 60.1699, 24.9384),
            new City("Reykjavik", "Capital Region", "IS", 64.1466, -21.9426),
            new City("New York", "New York", "US", 40.7128, -74.0060),
            new City("Los Angeles", "California", "US", 34.0522, -118.2437),
            new City("San Francisco", "California", "US", 37.7749, -122.4194),
            new City("Chicago", "Illinois", "US", 41.8781, -87.6298),
            new City("Houston", "Texas", "US", 29.7604, -95.3698),
            new City("Miami", "Florida", "US", 25.7617, -80.1918),
            new City("Seattle", "Washington", "US", 47.6062, -122.3321),
            new City("Anchorage", "Alaska", "US", 61.2181, -149.9003),
            new City("Toronto", "Ontario", "CA", 43.6532, -79.3832),
            new City("Vancouver", "British Columbia", "CA", 49.2827, -123.1207),
            new City("Mexico City", "Mexico City", "MX", 19.4326, -99.1332),
            new City("Bogota", "Bogota", "CO", 4.7110, -74.0721),
            new City("Lima", "Lima", "PE", -12.0464, -77.0428),
            new City("Sao Paulo", "Sao Paulo", "BR", -23.5505, -46.6333),
            new City("Rio de Janeiro", "Rio de Janeiro", "BR", -22.9068, -43.1729),
            new City("Buenos Aires", "Buenos Aires", "AR", -34.6037, -58.3816),
            new City("Santiago", "Santiago Metropolitan", "CL", -33.4489, -70.6693),
            new City("Sydney", "New South Wales", "AU", -33.8688, 151.2093),
            new City("Melbourne", "Victoria", "AU", -37.8136, 144.9631),
            new City("Perth", "Western Australia", "AU", -31.9523, 115.8613),
            new City("Auckland", "Auckland", "NZ", -36.8485, 174.7633)
    );

    private Cities() {
    }

    /** Cities whose name holds the query (accents and case ignored), names starting with it first. */
    static List<City> search(String query) {
        String wanted = fold(query);
        List<City> starting = new ArrayList<>();
        List<City> containing = new ArrayList<>();
        if (wanted.isEmpty()) return starting;
        for (City city : CITIES) {
            String name = fold(city.name);
            if (name.startsWith(wanted)) {
                starting.add(city);
            } else if (name.contains(wanted) || fold(city.state).contains(wanted)) {
                containing.add(city);
            }
        }
        starting.addAll(containing);
        return starting;
    }

    /** The nearest known city within maxKm of the point, or null. */
    static City nearest(double lat, double lon, double maxKm) {
        City best = null;
        double bestKm = maxKm;
        for (City city : CITIES) {
            double km = distanceKm(lat, lon, city.lat, city.lon);
            if (km <= bestKm) {
                best = city;
                bestKm = km;
            }
        }
        return best;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String fold(String text) {
        if (text == null) return "";
        String decomposed = Normalizer.normalize(text.trim(), Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT);
    }
}
