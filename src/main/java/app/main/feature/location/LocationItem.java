/*
 * A plain holder with public fields and no checks; name has no getter, and latLng stays null until
 * it is set.
 */
package app.main.feature.location;

/**
 * 地图上选出的地点：名称、地址与经纬度
 */
public class LocationItem {

    public String name;
    public String address;
    public LatLng latLng;

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public static class LatLng {
        public double latitude;
        public double longitude;
    }
}
