// Part of the local stand-in for the app's servers (see LocalServer): the theme store's themes and
// widgets and the wallpaper list, with links to the images LocalServer draws for them.
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StoreCatalog {
    private static final class Theme {
        final int id;
        final String name;
        final String description;
        final List<String> categories;

        Theme(int id, String name, String description, String... categories) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.categories = List.of(categories);
        }

        String slug() {
            return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "");
        }
    }

    private static final class WidgetStyle {
        final int id;
        final String name;
        final List<String> categories;

        WidgetStyle(int id, String name, String... categories) {
            this.id = id;
            this.name = name;
            this.categories = List.of(categories);
        }
    }

    private static final List<String> THEME_CATEGORIES = List.of("Popular", "Dark", "Nature", "Minimal", "Colorful");

    private static final List<Theme> THEMES = List.of(
            new Theme(1, "Midnight Glass", "Frosted glass icons over a deep blue night.", "Dark", "Popular"),
            new Theme(2, "Neon City", "Bright neon outlines on black, like a city at night.", "Colorful", "Popular"),
            new Theme(3, "Forest Morning", "Soft greens and wood tones from a misty forest.", "Nature"),
            new Theme(4, "Ocean Breeze", "Sea blues and white foam for a calm home screen.", "Nature", "Popular"),
            new Theme(5, "Paper White", "Clean white icons with thin grey lines.", "Minimal"),
            new Theme(6, "Graphite", "Dark grey icons with a matte finish.", "Dark", "Minimal"),
            new Theme(7, "Sunset Boulevard", "Warm orange and pink gradients.", "Colorful"),
            new Theme(8, "Aurora", "Northern lights colours over snowy hills.", "Nature", "Popular"),
            new Theme(9, "Mono Line", "One-colour line icons, nothing more.", "Minimal"),
            new Theme(10, "Candy Pop", "Sweet pastel icons with rounded corners.", "Colorful"),
            new Theme(11, "Deep Space", "Stars and planets on a black sky.", "Dark", "Popular"),
            new Theme(12, "Desert Sand", "Sand, stone and sky colours of the desert.", "Nature", "Minimal")
    );

    private static final List<String> WIDGET_CATEGORIES = List.of("Clock", "Weather", "Battery", "Photo");

    private static final List<WidgetStyle> WIDGET_STYLES = List.of(
            new WidgetStyle(101, "Glass", "Clock", "Weather", "Battery"),
            new WidgetStyle(102, "Neon", "Clock", "Battery"),
            new WidgetStyle(103, "Paper", "Clock", "Weather", "Photo"),
            new WidgetStyle(104, "Wood", "Weather", "Photo"),
            new WidgetStyle(105, "Pastel", "Clock", "Battery", "Photo"),
            new WidgetStyle(106, "Night Sky", "Weather", "Battery")
    );

    private static final List<String> WALLPAPER_CATEGORIES = List.of("Abstract", "Gradient", "Nature", "Dark", "Colorful");
    private static final int WALLPAPERS_PER_CATEGORY = 8;

    private StoreCatalog() {
    }

    /** The theme list: one entry per category, its category JSON as a string under "category". */
    static List<Object> themes(String base) {
        List<Object> answer = new ArrayList<>();
        for (String category : THEME_CATEGORIES) {
            List<Object> items = new ArrayList<>();
            for (Theme theme : THEMES) {
                if (!theme.categories.contains(category)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", theme.id);
                item.put("name", theme.name);
                item.put("thumb", image(base, "theme-thumb", theme.slug()));
                items.add(item);
            }
            Map<String, Object> themeCategory = new LinkedHashMap<>();
            themeCategory.put("name", category);
            themeCategory.put("list_themes", items);
            answer.add(Map.of("category", Json.write(themeCategory)));
        }
        return answer;
    }

    /** One theme's detail, or null for an unknown id. */
    static Map<String, Object> themeDetail(String base, int id) {
        for (Theme theme : THEMES) {
            if (theme.id != id) continue;
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id", theme.id);
            detail.put("name", theme.name);
            detail.put("desc", theme.description);
            detail.put("icon", image(base, "theme-icon", theme.slug()));
            detail.put("banner", image(base, "theme-banner", theme.slug()));
            detail.put("package_name", "org.localstore.theme." + theme.slug());
            List<Object> shots = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                shots.add(image(base, "theme-shot", theme.slug() + "-" + i));
            }
            detail.put("list_thumb", shots);
            return detail;
        }
        return null;
    }

    /** The widget list: {"list_all_widgets": [...]}, each category's JSON as a string. */
    static Map<String, Object> widgets(String base) {
        List<Object> categories = new ArrayList<>();
        for (String category : WIDGET_CATEGORIES) {
            List<Object> items = new ArrayList<>();
            for (WidgetStyle style : WIDGET_STYLES) {
                if (!style.categories.contains(category)) continue;
                String slug = style.name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id_theme", style.id);
                item.put("bg", image(base, "widget", slug + "-" + category.toLowerCase(Locale.ROOT)));
                item.put("link_dl", "https://play.google.com/store/apps/details?id=org.localstore.widget." + slug);
                items.add(item);
            }
            Map<String, Object> widgetCategory = new LinkedHashMap<>();
            widgetCategory.put("name", category);
            widgetCategory.put("list_widgets", items);
            categories.add(Map.of("category", Json.write(widgetCategory)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list_all_widgets", categories);
        return answer;
    }

    /** The wallpaper list: one entry per category with its images, small and large. */
    static List<Object> wallpapers(String base) {
        List<Object> answer = new ArrayList<>();
        int id = 1;
        for (String category : WALLPAPER_CATEGORIES) {
            List<Object> images = new ArrayList<>();
            for (int i = 1; i <= WALLPAPERS_PER_CATEGORY; i++) {
                String key = category.toLowerCase(Locale.ROOT) + "-" + i;
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("small", image(base, "wallpaper-small", key));
                image.put("large", image(base, "wallpaper-large", key));
                images.add(image);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id++);
            item.put("name", category);
            item.put("list_images", images);
            answer.add(item);
        }
        return answer;
    }

    private static String image(String base, String kind, String key) {
        return base + "/images/" + kind + "/" + key + ".png";
    }

    /** Width and height of each kind of image, or null for an unknown kind. */
    static int[] imageSize(String kind) {
        switch (kind) {
            case "theme-thumb":
            case "theme-shot":
                return new int[]{180, 320};
            case "theme-icon":
                return new int[]{96, 96};
            case "theme-banner":
                return new int[]{480, 240};
            case "widget":
                return new int[]{240, 240};
            case "wallpaper-small":
                return new int[]{90, 160};
            case "wallpaper-large":
                return new int[]{360, 640};
            default:
                return null;
        }
    }
}
