package com.ralrefen.openlauncher.model;

import java.io.Serializable;

/**
 * A saved weather location: its id (the entry with id "1" follows the device's own location),
 * name, coordinates as text and a display address. Serializable, so it travels in fragment
 * arguments.
 */
public class LocationWeather implements Serializable {
    /**
     * The value "1" marks the entry that follows the device's location. Other ids are plain saved
     * places.
     */
    private String id;
    /**
     * Defaults are empty strings, not null, so an id-only entry can be shown before it is filled
     * in.
     */
    private String name = "";
    /**
     * Coordinates are kept as text. Parsing them is up to whoever reads them.
     */
    private String latitude = "";
    private String longitude = "";
    private String address = "";

    /**
     * An entry with only its id: no name and no coordinates yet.
     */
    public LocationWeather(String id) {
        this.id = id;
    }

    public LocationWeather(String id, String name, String latitude, String longitude, String address) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
