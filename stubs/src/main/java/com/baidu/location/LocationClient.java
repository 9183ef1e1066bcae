// Stand-in for the Baidu location SDK (com.baidu.location): reports the location that system properties give.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * -Dlocation.city=兰州市 -Dlocation.lat=36.06 -Dlocation.lng=103.83 : start() delivers that one fix to the
 * listeners (on the main thread); without location.city it delivers nothing.
 */
public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        String city = System.getProperty("location.city");
        if (city == null || city.isEmpty()) {
            return;
        }
        final BDLocation location = new BDLocation(city,
                Double.parseDouble(System.getProperty("location.lat", "0")),
                Double.parseDouble(System.getProperty("location.lng", "0")));
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                if (started) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
