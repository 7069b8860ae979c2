package com.ralrefen.openlauncher.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One result of the weather host's city search, filled by Gson: city name, state, country and
 * coordinates (kept as text, the form the weather requests take). Serializable, so the chosen
 * result is returned in an Intent extra.
 */
public class SearchLocation implements Serializable {
    /**
     * Each field starts as "" so that a key missing from the JSON reads as empty text rather than
     * null.
     */
    private String name = "";
    private String state = "";
    private String country = "";
    private String coord_lat = "";
    private String coord_lon = "";

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getCoord_lat() {
        return coord_lat;
    }

    public String getCoord_lon() {
        return coord_lon;
    }

    /**
     * State and country joined by ", ", leaving out an empty part: "Bavaria, DE", or "DE" alone.
     */
    public String getAddress() {
        if (TextUtils.isEmpty(state)) {
            // A JSON null still replaces the default, so a null country gives "" rather than the
            // text "null".
            return country == null ? "" : country;
        }
        if (TextUtils.isEmpty(country)) {
            return state;
        }
        return state + ", " + country;
    }
}
