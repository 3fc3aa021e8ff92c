/*
 * Finds the device's most accurate last-known location and turns it into a city name. getCityName
 * calls getBestLocation, reverse-geocodes that fix into at most one Address in the default locale,
 * logs the Address fields and returns its locality. The class is used through one lazily created
 * shared instance.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.talrinex.common.Config;
import com.telvito.zhaojiajiao.AppImpl;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationHelper {

    public static LocationHelper instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public String getCityName() {
        Location location = getBestLocation();
        // Returns an empty string when there is no location, and also when the geocoder lookup
        // fails or finds nothing. An IOException is printed and treated as no result.
        if (location == null) {
            return "";
        }
        Geocoder geocoder = new Geocoder(AppImpl.getInstance(), Locale.getDefault());
        List<Address> result = null;
        try {
            result = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (result == null || result.isEmpty()) {
            return "";
        }
        Address address = result.get(0);
        Log.i("www*************", "countryName = " + address.getCountryName());
        String locality = address.getLocality();
        Log.i("www*************", "locality = " + locality);
        // Reads address lines from index 0 until getAddressLine returns null, for logging only;
        // the method returns just the locality.
        for (int i = 0; address.getAddressLine(i) != null; i++) {
            String addressLine = address.getAddressLine(i);
            Log.i("www*************", "addressLine = " + addressLine);
        }
        return locality;
    }


    @SuppressLint("MissingPermission")
    public Location getBestLocation() {
        //定位管理器
        LocationManager locationManager = null;
        Location bestLocation = null;
        //1，获取定位管理器
        locationManager = (LocationManager) Config.getApplicationContext().getSystemService(
                Context.LOCATION_SERVICE);
        //2,获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        ///3,选取最佳位置提供器，通过循环获取一个准确率最高的位置信息
        for (String provider : providers) {
            // Only providers enabled at call time are asked, and each gives back its cached fix
            // without requesting a new one.
            Location location = locationManager.getLastKnownLocation(provider);
            // A lower getAccuracy value wins. A null fix never replaces one already found, so with
            // providers giving null, 12 and 8 the result is the 8 fix. With no providers, or only
            // null fixes, the method returns null.
            if (bestLocation == null ||
                    (location != null && location.getAccuracy() < bestLocation.getAccuracy())) {
                //如果location比bestLocation的准确率高，就替换
                bestLocation = location;
            }
        }
        //4.返回准确率最高的位置信息
        return bestLocation;
    }
}
