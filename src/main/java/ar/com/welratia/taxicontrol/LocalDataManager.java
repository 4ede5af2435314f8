/*
 * Holds a country, province, locality and integer table parsed from JSON and answers lookups on
 * it. The constructor derives a default country, province and locality from
 * MainActivity.nombreTarifa, then parses the JSON, then replaces any default that the table lacks.
 * This order matters because those checks read the parsed map. Lookup methods return empty results
 * for unknown names.
 */
package ar.com.welratia.taxicontrol;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LocalDataManager {
    /**
     * The outer key is the country, then the province, then the locality name mapped to an
     * Integer.
     */
    private Map<String, Map<String, Map<String, Integer>>> countryData;
    private List<Country> countries;
    private String defaultCountry = "";
    private String defaultProvince = "";
    private String defaultLocality = "";
    private String tag = "LocalDataManager";

    /**
     * nombreTarifa must be "country/province/locality". Any other number of parts resets the
     * shared static to a fixed three-part value, so later readers of MainActivity.nombreTarifa see
     * the reset too. For "X / Y / Z" the parts trim to X, Y and Z.
     */
    public LocalDataManager(String jsonData, Context context) {
        // Parse nombreTarifa for default values
        String[] parts = MainActivity.nombreTarifa.split("/");
        if (parts.length != 3 ){
            MainActivity.nombreTarifa = "Argentina/Tucumán/San Miguel de Tucumán";
            parts = MainActivity.nombreTarifa.split("/");
        }

        // After the reset the split always yields three parts, so this branch runs in both cases.
        if (parts.length == 3) {
            defaultCountry = parts[0].trim();
            defaultProvince = parts[1].trim();
            defaultLocality = parts[2].trim();
        }

        // Parse JSON data
        loadDataFromJson(jsonData, context);

        // Ensure default values exist
        ensureDefaultsExist();

    }

    /**
     * Levels are checked in order because each level's map is taken from the entry chosen above
     * it. A missing name is replaced by the first key in that map's iteration order.
     */
    private void ensureDefaultsExist() {
        // Check if default country exists
        if (!countryData.containsKey(defaultCountry)) {
            defaultCountry = countryData.keySet().iterator().next();
        }

        // Check if default province exists
        Map<String, Map<String, Integer>> provinces = countryData.get(defaultCountry);
        if (!provinces.containsKey(defaultProvince)) {
            defaultProvince = provinces.keySet().iterator().next();
        }

        // Check if default locality exists
        Map<String, Integer> localities = provinces.get(defaultProvince);
        if (!localities.containsKey(defaultLocality)) {
            defaultLocality = localities.keySet().iterator().next();
        }
    }

    /**
     * Gson builds the nested maps from the JSON, and one Country is created per top-level entry.
     * On an exception the stack trace is printed and a toast is shown.
     */
    private void loadDataFromJson(String jsonData, Context context) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Map<String, Map<String, Integer>>>>(){}.getType();
        try {
            countryData = gson.fromJson(jsonData, type);
            // Inicializar la lista de paises
            countries = new ArrayList<>();
            for (Map.Entry<String, Map<String, Map<String, Integer>>> countryEntry : countryData.entrySet()) {
                Country country = new Country(countryEntry.getKey(), countryEntry.getValue());
                countries.add(country);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context,"Se produjo un error, reintente mas tarde." , Toast.LENGTH_LONG).show();
        }
    }

    // Getters for default values
    public String getDefaultCountry() {
        return defaultCountry;
    }

    public String getDefaultProvince() {
        return defaultProvince;
    }

    public String getDefaultLocality() {
        return defaultLocality;
    }

    // Methods to get localities based on selection
    public List<String> getProvincesByCountry(String country) {
        // Returns a fresh list, empty when the country is unknown.
        List<String> provinces = new ArrayList<>();
        if (countryData.containsKey(country)) {
            provinces.addAll(countryData.get(country).keySet());
        }
        return provinces;
    }

    public List<String> getLocalitiesByProvince(String country, String province) {
        List<String> localities = new ArrayList<>();
        if (countryData.containsKey(country)) {
            Map<String, Map<String, Integer>> provinces = countryData.get(country);
            if (provinces.containsKey(province)) {
                localities.addAll(provinces.get(province).keySet());
            }
        }
        return localities;
    }

    public List<String> getCountryNames(){
        return new ArrayList<>(countryData.keySet());
    }

    /**
     * Returns the stored locality map itself and not a copy, so changes made through it reach
     * countryData. An empty immutable map comes back when no data is loaded or the country or
     * province is unknown.
     */
    public Map<String, Integer> getLocalitiesAndIdByProvince(String country,String province){
        if (countryData == null) {
            return Collections.emptyMap();
        }

        // 1) Obtener el mapa de provincias para el país
        Map<String, Map<String, Integer>> provinces = countryData.get(country);
        if (provinces == null) {
            return Collections.emptyMap();
        }

        // 2) Obtener el mapa de localidades para la provincia indicada
        Map<String, Integer> localities = provinces.get(province);
        if (localities == null) {
            return Collections.emptyMap();
        }

        // 3) Devolver el mapa directamente
        return localities;

    }

}
