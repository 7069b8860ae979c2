package com.ralrefen.openlauncher.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One wallpaper category of the wallpaper server, filled by Gson: its name and its images.
 * Serializable, so a category or an image travels in an Intent extra.
 */
public class WallpaperApiItem implements Serializable {
    private String name = "";
    /**
     * Empty by default, so a category whose JSON lacks the key has no images rather than a null
     * list. ListImages must stay Serializable too, since the list goes into the same extra.
     */
    private ArrayList<ListImages> list_images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<ListImages> getList_images() {
        return list_images;
    }

    /**
     * One wallpaper image as two URLs: a small one for thumbnails and a large one to apply.
     */
    public static class ListImages implements Serializable {
        private String small = "";
        private String large = "";

        public String getSmall() {
            return small;
        }

        public String getLarge() {
            return large;
        }
    }
}
