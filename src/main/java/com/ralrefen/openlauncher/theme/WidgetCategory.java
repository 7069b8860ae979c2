package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category of the widget store, filled by Gson: its name and its widgets. Serializable, so it
 * travels in fragment arguments.
 */
public class WidgetCategory implements Serializable {
    /**
     * Gson keeps these initial values when the JSON has no such field, so a missing name or list
     * reads as empty.
     */
    private String name = "";
    private ArrayList<WidgetItem> list_widgets = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<WidgetItem> getList_widgets() {
        return list_widgets;
    }

    /**
     * One widget: the id of the theme it belongs to, its preview image URL and the download link
     * of the app that provides it.
     */
    public static class WidgetItem implements Serializable {
        /**
         * A missing id reads as 0, and a missing image or link as "".
         */
        private int id_theme;
        private String bg = "";
        private String link_dl = "";

        public int getId_theme() {
            return id_theme;
        }

        public String getBg() {
            return bg;
        }

        public String getLink_dl() {
            return link_dl;
        }
    }
}
