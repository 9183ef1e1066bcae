/*
 * A location fix: city name, latitude and longitude.
 */
package com.misarix.healthdoctor_gs.bean;

/**
 * Posted on EventBus when a location arrives.
 */
public class LocationBean {

    /**
     * Only city has a getter; lat and lon can be set but not read back through this class.
     */
    private String city;
    private double lat;
    private double lon;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
