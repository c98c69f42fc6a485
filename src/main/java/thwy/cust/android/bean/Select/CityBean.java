/*
 * Wraps a single city name. It is Serializable with a fixed serialVersionUID, so it can be passed
 * in an Intent extra.
 */
package thwy.cust.android.bean.Select;

import java.io.Serializable;

/**
 * 城市: one row of Location/GetCityList_new (the server's field "City"), or a city the user
 * picked by name.
 */
public class CityBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String City;//城市名称

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }
}
