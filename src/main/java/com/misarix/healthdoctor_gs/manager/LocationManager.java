/*
 * Gets a one-shot city and coordinates from the Baidu location client, caches them in SpUtils and
 * broadcasts them as a LocationBean over EventBus. The constructor and startInit each build a
 * fresh LocationClient with the same options and replace the field. getCity therefore works on
 * whichever client is current. getLatitude and getLongitude read back only the cached strings and
 * fall back to 0 when none are stored.
 */
package com.misarix.healthdoctor_gs.manager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.misarix.healthdoctor_gs.bean.LocationBean;
import com.misarix.healthdoctor_gs.global.HDApplication;
import com.misarix.healthdoctor_gs.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class LocationManager{
    static volatile LocationManager  instance;

    public static LocationManager getLocation() {
        if (instance == null) {
            synchronized (LocationManager.class){
                if(instance == null)
                instance = new LocationManager();
            }
        }
        return instance;
    }

    /**
     * Builds the client at construction, so getCity on the singleton always has a client to
     * register with.
     */
    public LocationManager(){
        initLocation();
    }

    private LocationClient mLocationClient;

    public void startInit(){
        // Replaces mLocationClient with a new client; listeners already registered stay on the
        // earlier one.
        initLocation();
    }

    /**
     * Each call registers a listener on the current client before starting it; the listener is
     * removed once it has a city.
     */
    public void getCity() {

        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The length must exceed 1 because the last character is cut off below: a
                // four-character city is stored as its first three characters.
                if(bdLocation.getCity() != null && bdLocation.getCity().length() > 1) {
                    LocationBean locationBean = new LocationBean();
                    locationBean.setCity(bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1));
                    locationBean.setLat(bdLocation.getLatitude());
                    locationBean.setLon(bdLocation.getLongitude());
                    SpUtils sp = SpUtils.getInstance();
                    sp.setString("CityName",bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1));
                    sp.setString("latitude",String.valueOf(bdLocation.getLatitude()));//纬度
                    sp.setString("longitude",String.valueOf(bdLocation.getLongitude()));//经度
                    EventBus.getDefault().post(locationBean);
                    // The client stops, and this listener leaves it, only after a result that has
                    // a city. Results without one leave it running.
                    mLocationClient.stop();
                    mLocationClient.unRegisterLocationListener(this);
                }

            }

            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        mLocationClient.start();
    }

    public double getLatitude(){
        SpUtils sp = SpUtils.getInstance();
        // A missing or empty string gives 0; a stored value that is not a number would make
        // Double.valueOf throw.
        if(sp.getString("latitude") != null && !sp.getString("latitude").equals("")) {
            return Double.valueOf(sp.getString("latitude"));
        }else{
            return 0;
        }
    }

    public double getLongitude(){
        SpUtils sp = SpUtils.getInstance();
        if(sp.getString("longitude") != null && !sp.getString("longitude").equals("")) {
            return Double.valueOf(sp.getString("longitude"));
        }else{
            return 0;
        }
    }

    private void initLocation() {
        mLocationClient = new LocationClient(HDApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix rather than periodic updates.
        option.setScanSpan(0);
        // Address data is requested because getCity ignores any result without a city.
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(false);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.SetIgnoreCacheException(false);

        mLocationClient.setLocOption(option);
    }
}
