package com.ralrefen.openlauncher.theme;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import helpers.TextHelper;

/**
 * One category of the theme store, filled by Gson: its name and its themes. Serializable, so it
 * travels in fragment arguments.
 */
public class ThemeCategory implements Serializable {
    /**
     * These empty defaults stand when the JSON leaves a field out. Gson keeps field initializers
     * because the class has a no-argument constructor.
     */
    private String name = "";
    private ArrayList<ThemeItem> list_themes = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<ThemeItem> getList_themes() {
        return list_themes;
    }

    /**
     * One theme of a category: its store id, name and thumbnail URL.
     */
    public static class ThemeItem implements Serializable {
        private int id;
        private String name = "";
        private String thumb = "";
        /**
         * Transient, so Java serialization and Gson both skip it. After the object travels in
         * fragment arguments it is null again and getSearchName works it out anew.
         */
        private transient String searchName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        /**
         * The name normalized for search, as the search query is; worked out once.
         */
        public String getSearchName() {
            // name has no setter, so the cached value stays valid once it is worked out.
            if (searchName == null) {
                searchName = TextHelper.normalize(name, true, true);
            }
            return searchName;
        }
    }

    /**
     * A theme's detail page, filled by Gson: the theme app's package, name, description, icon and
     * banner URLs and its screenshot URLs.
     */
    public static class ThemeDetail {
        /**
         * The JSON key is "package_name".
         */
        @SerializedName("package_name")
        private String packageName = "";
        private String name = "";
        private String desc = "";
        private String icon = "";
        private String banner = "";
        private ArrayList<String> list_thumb = new ArrayList<>();

        public String getPackageName() {
            return packageName;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getBanner() {
            return banner;
        }

        public ArrayList<String> getList_thumb() {
            return list_thumb;
        }
    }
}
