/*
 * Carries a location for hybrid pages as strings: latitude, longitude, province, city and area,
 * with ids for the city and the area. Each field is set on its own and stays null until its setter
 * is called.
 */
package hybridprovider;

/** The device's location as pages read it. */
public class LocationInfo {
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String area;
    private String cityId;
    private String areaId;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
