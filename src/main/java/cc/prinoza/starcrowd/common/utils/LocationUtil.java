/*
 * Reads the saved district, city and province from startup preferences, and returns an empty
 * string when a value has never been stored.
 */
package cc.prinoza.starcrowd.common.utils;

public class LocationUtil {
    public static String getDistrict() {
        return cc.prinoza.starcrowd.common.StartUpPreferences.getInstance().getString("loc_district","");
    }

    public static String getCity() {
        return cc.prinoza.starcrowd.common.StartUpPreferences.getInstance().getString("loc_city","");
    }
    public static String getProvince() {
        return cc.prinoza.starcrowd.common.StartUpPreferences.getInstance().getString("loc_province","");
    }
}
