/*
 * Holds a country name and its provinces, each province name mapped to a table of string keys with
 * integer values, stored and returned without copying.
 */
package ar.com.welratia.taxicontrol;

import java.util.Map;

public class Country {
    private String name;
    private Map<String, Map<String, Integer>> provinces;

    public Country(String name, Map<String, Map<String, Integer>> provinces) {
        this.name = name;
        this.provinces = provinces;
    }

    public String getName() {
        return name;
    }

    public Map<String, Map<String, Integer>> getProvinces() {
        return provinces;
    }
}
