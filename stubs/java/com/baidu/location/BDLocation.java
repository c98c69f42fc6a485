package com.baidu.location;

/**
 * Stands for com.baidu.location.BDLocation of the Baidu location SDK, which no registry serves: a
 * located position (latitude, longitude and city).
 */
public class BDLocation {

    private double latitude;
    private double longitude;
    private String city;

    public BDLocation() {
    }

    /** A position as the SDK reports it; the city is unknown without its geocoding service. */
    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
