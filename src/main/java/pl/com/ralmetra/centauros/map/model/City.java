/*
 * Serializable holder of a city's name and cityEncodeUrl string, plus concrete list and
 * server-response types for reading a list of cities.
 */
package pl.com.ralmetra.centauros.map.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

@SuppressWarnings("unused")
public class City implements Serializable {

    String name, cityEncodeUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityEncodeUrl() {
        return cityEncodeUrl;
    }

    public void setCityEncodeUrl(String cityEncodeUrl) {
        this.cityEncodeUrl = cityEncodeUrl;
    }

    @Override
    public String toString() {
        // Gives just the name, or null if it was never set.
        return name;
    }

    /**
     * Inside City, List means the nested City.List, not java.util.List.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class List extends ArrayList<City> {
    }
}
