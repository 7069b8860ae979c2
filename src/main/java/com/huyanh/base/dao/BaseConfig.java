package com.huyanh.base.dao;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The app's remote settings: the weather search host, the maker's other apps, tools and games to
 * promote, and the referral links (wallpaper app, banner images, social pages). Plain data read
 * with Gson; the field names are the JSON keys. Every part defaults to empty, so an app without
 * a downloaded config shows none of it.
 */
public class BaseConfig {
    /** Host of the city search (search_city.php); by default the host of the app's other /android/apps/ calls. */
    private String weatherHost = "https://api.example";
    /**
     * Gson builds these classes through their no-argument constructors, so a key missing from the
     * JSON keeps this default. An explicit null in the JSON replaces it.
     */
    private config_apps config_apps = new config_apps();
    private referer_link referer_link = new referer_link();
    /**
     * more_apps and more_tool share one entry type; only more_apps is filtered by initMoreApps.
     */
    private ArrayList<more_apps> more_apps = new ArrayList<>();
    private ArrayList<more_apps> more_tool = new ArrayList<>();
    private ArrayList<ig_games> list_ig_games = new ArrayList<>();

    public String getWeatherHost() {
        return weatherHost;
    }

    public config_apps getConfig_apps() {
        return config_apps;
    }

    public referer_link getReferer_link() {
        return referer_link;
    }

    public ArrayList<more_apps> getMore_apps() {
        return more_apps;
    }

    public ArrayList<more_apps> getMore_tool() {
        return more_tool;
    }

    public ArrayList<ig_games> getList_ig_games() {
        return list_ig_games;
    }

    /**
     * Drops the promoted apps that cannot be offered: entries without a package name, and this
     * app itself.
     */
    public void initMoreApps(Context context) {
        // Entries are removed in place through the iterator, so the list getMore_apps returns
        // shrinks too. A second call changes nothing.
        Iterator<more_apps> iterator = more_apps.iterator();
        while (iterator.hasNext()) {
            more_apps app = iterator.next();
            // The empty check comes first, so a null package name is dropped before equals would
            // run on it.
            if (TextUtils.isEmpty(app.getPackagename()) || app.getPackagename().equals(context.getPackageName())) {
                iterator.remove();
            }
        }
    }

    /**
     * fanpage stays empty when the config gives none.
     */
    public static class config_apps {
        private String fanpage = "";

        public String getFanpage() {
            return fanpage;
        }
    }

    public static class referer_link {
        /** The wallpaper app offered from the theme store; null when the config names none. */
        private more_apps wallpaper;
        /** Image URLs of the slide-menu banner, in slot order. */
        private ArrayList<String> banner = new ArrayList<>();
        private referer_page tiktok_page = new referer_page();
        private referer_page youtube_page = new referer_page();

        /**
         * Unlike the other parts this has no empty default, so callers check for null.
         */
        public more_apps getWallpaper() {
            return wallpaper;
        }

        public ArrayList<String> getBanner() {
            return banner;
        }

        public referer_page getTiktok_page() {
            return tiktok_page;
        }

        public referer_page getYoutube_page() {
            return youtube_page;
        }
    }

    /** A social page the settings link to when active. */
    public static class referer_page {
        /**
         * A page missing from the config stays inactive with an empty URL.
         */
        private boolean active = false;
        private String url_follow = "";

        public boolean isActive() {
            return active;
        }

        public String getUrl_follow() {
            return url_follow;
        }
    }

    /** One of the maker's apps or tools, promoted by its store listing. */
    public static class more_apps implements Serializable {
        /**
         * Each text defaults to empty, so it is null only when the JSON sets null.
         */
        private String packagename = "";
        private String title = "";
        private String description = "";
        private String icon = "";
        private String button_name = "";

        public String getPackagename() {
            return packagename;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getButton_name() {
            return button_name;
        }

        /** The entry as JSON, the form a promoted-app item keeps it in. */
        @Override
        public String toString() {
            // Gson writes the declared fields, so the keys are packagename, title, description,
            // icon and button_name. Renaming a field changes the stored form.
            return new Gson().toJson(this);
        }
    }

    /** A game promoted in the settings list. */
    public static class ig_games implements Serializable {
        private String title = "";
        private String icon = "";

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }
}
