/*
 * Lets the user pick a country, province and locality for a public fare table, then loads that
 * table. On creation it fetches the list of public fares through ApiClient, builds a
 * LocalDataManager from the response, fills the country spinner and applies the defaults from the
 * top down. Each spinner's selection listener rebuilds the spinner below it. Confirming looks up
 * the locality's id, fetches that fare, parses it with ActualizarTarifas and opens ConfigTarifas,
 * storing the chosen names in static fields of MainActivity.
 */
package ar.com.welratia.taxicontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;
import java.util.Map;

public class LocationSelectionActivity extends androidx.appcompat.app.AppCompatActivity {

    private Spinner countrySpinner, provinceSpinner, localitySpinner;
    private LocalDataManager dataManager;
    private Button btnActualizar,btnCancelar;
    private  Map<String, String> map;
    private JsonObjectRequest jsonObjectRequest;
    private RequestQueue mRequestQueue;
    String tag = "test", tag1  ="LocationSelectionActivity: ";
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_selection);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            EdgeToEdgeHelper.apply(this, findViewById(R.id.location));

        btnCancelar = findViewById(R.id.btn_Cancelar);
        btnActualizar = findViewById(R.id.btn_Aceptar);
        // Kept disabled until the fare list is parsed, because confirmSelection reads the spinners
        // and dataManager, which stay null until onSuccess sets them.
        btnActualizar.setEnabled(false);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        btnActualizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection(v);
            }
        });


        progressBar = findViewById(R.id.progressBar);
        // Shown for the length of the request; onSuccess hides it in its finally block and onError
        // hides it first thing.
        progressBar.setVisibility(View.VISIBLE);

        Context context = this;
        ApiClient.getInstance(this).getRequest("listadotarifaspublicas", new ApiClient.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Order matters: the button is enabled only if the LocalDataManager
                    // constructor returns, and setDefaultSelections reads the adapter that
                    // initializeSpinners installs. An exception anywhere in these steps shows
                    // error3 instead.
                    dataManager = new LocalDataManager(response,context);
                    btnActualizar.setEnabled(true);
                   initializeSpinners();
                    setDefaultSelections();
                }
                 catch (Exception e) {
                       Log.e("", "Error..."+e);
                      Toast.makeText(context,R.string.conf_activity_error3, Toast.LENGTH_LONG).show();

                }finally {
                    progressBar.setVisibility(View.GONE);
                }}

            @Override
            public void onError(String error) {
                progressBar.setVisibility(View.GONE);
                // The error text picks the message: anything containing "Timeout" gets error1, and
                // every other failure gets error2.
                if(error.contains("Timeout"))
                    Toast.makeText(context,R.string.conf_activity_error1, Toast.LENGTH_LONG).show();
                 else
                    Toast.makeText(context,R.string.conf_activity_error2, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Looks up all three spinners but fills only the country one; provinces and localities are
     * filled by the listener chain. Selecting a country rebuilds the province list for it, and
     * losing the selection empties both lower spinners.
     */
    private void initializeSpinners() {

        countrySpinner = findViewById(R.id.countrySpinner);
        provinceSpinner = findViewById(R.id.provinceSpinner);
        localitySpinner = findViewById(R.id.locationSpinner);

        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, android.R.id.text1, dataManager.getCountryNames());
        countryAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        countrySpinner.setAdapter(countryAdapter);

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedCountry = (String) parent.getItemAtPosition(position);
                updateProvinceSpinner(selectedCountry);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                 provinceSpinner.setAdapter(null);
                localitySpinner.setAdapter(null);
             }
        });
    }

    /**
     * Applies the defaults from dataManager from the top down. ArrayAdapter.getPosition returns -1
     * when a default name is not in the list, and that value is passed to setSelection unchanged;
     * the false argument skips the animation.
     */
    private void setDefaultSelections() {
        // Preseleccionar país
        ArrayAdapter<String> countryAdapter = (ArrayAdapter<String>) countrySpinner.getAdapter();
        int countryPosition = countryAdapter.getPosition(dataManager.getDefaultCountry());
        countrySpinner.setSelection(countryPosition,false);

        // Actualizar el spinner de provincia basado en el país seleccionado
        updateProvinceSpinner(dataManager.getDefaultCountry());

        // Seleccionar provincia por defecto
        new android.os.Handler().postDelayed(() -> {
            // Runs 100 ms after being posted on the main looper, after updateProvinceSpinner has
            // installed an adapter for the default country. It reads whichever adapter
            // provinceSpinner holds at that moment, which the country listener may also have
            // replaced.
            ArrayAdapter<String> provinceAdapter = (ArrayAdapter<String>) provinceSpinner.getAdapter();
            int provincePosition = provinceAdapter.getPosition(dataManager.getDefaultProvince());
            provinceSpinner.setSelection(provincePosition,false);

            // Actualizar spinner de localidad
            updateLocalitySpinner(dataManager.getDefaultCountry(), dataManager.getDefaultProvince());

            // Seleccionar localidad por defecto
            new android.os.Handler().postDelayed(() -> {
                // A second 100 ms post, so the locality default is applied about 200 ms after the
                // start, after updateLocalitySpinner has set the locality adapter.
                ArrayAdapter<String> localityAdapter = (ArrayAdapter<String>) localitySpinner.getAdapter();
                int localityPosition = localityAdapter.getPosition(dataManager.getDefaultLocality());
                localitySpinner.setSelection(localityPosition,false);
            }, 100);
        }, 100);
    }

    /**
     * Replaces the locality adapter with a new one for this country and province pair, so any
     * earlier locality selection is lost.
     */
    private void updateLocalitySpinner(String country, String province) {
        List<String> localities = dataManager.getLocalitiesByProvince(country, province);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, android.R.id.text1, localities);
        localitySpinner.setAdapter(adapter);
    }

    /**
     * Builds a new province adapter for the country and registers the province listener again on
     * every call. A province selection then rebuilds the localities, taking the country from
     * countrySpinner's current item rather than from this argument.
     */
    private void updateProvinceSpinner(String country) {
        List<String> provinces = dataManager.getProvincesByCountry(country);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.spinner_dropdown_item, android.R.id.text1, provinces);
        provinceSpinner.setAdapter(adapter);

        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedProvince = (String) parent.getItemAtPosition(position);
                String selectedCountry = (String) countrySpinner.getSelectedItem();
                updateLocalitySpinner(selectedCountry, selectedProvince);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                localitySpinner.setAdapter(null);
            }
        });
    }

    /**
     * Does nothing unless all three spinners have a selected item. For example, "A", "B", "C" set
     * nombreTarifa to "A/B/C" and miLocalidad to "B/C". Both static fields are written before the
     * fare request is sent, whatever its outcome.
     */
    public void confirmSelection(View view) {

        String selectedCountry = (String) countrySpinner.getSelectedItem();
        String selectedProvince = (String) provinceSpinner.getSelectedItem();
        String selectedLocality = (String) localitySpinner.getSelectedItem();

        if (selectedCountry != null && selectedProvince != null && selectedLocality != null) {

            final String message = String.format("%s/%s/%s", selectedCountry, selectedProvince , selectedLocality);
            MainActivity.nombreTarifa = message;
            MainActivity.miLocalidad = selectedProvince + "/" + selectedLocality;

            try {
                 // The map's Integer is unboxed into an int, so a locality missing from the map
                 // throws a NullPointerException, which the outer catch turns into error4 without
                 // sending a request. An id of 42 gives the path "tarifapublica/42".
                 int mapId = dataManager.getLocalitiesAndIdByProvince(selectedCountry, selectedProvince).get(selectedLocality);

              String url ="tarifapublica/"+mapId;
              progressBar.setVisibility(View.VISIBLE);
              ApiClient.getInstance(this).getRequest(url, new ApiClient.VolleyCallback() {
                  @Override
                    public void onSuccess(String response) {
                        try {
                            // Parsing comes before ConfigTarifas is started, so a parse exception
                            // skips the navigation and shows error3. The extras pass editarTarifas
                            // as false and the name built above.
                            new ActualizarTarifas().parsearJson(response, LocationSelectionActivity.this);

                            Context context = LocationSelectionActivity.this;
                            final Intent intent = new Intent(context, ConfigTarifas.class);
                            intent.putExtra("editarTarifas", false);
                            intent.putExtra("nombreTarifa", message);
                            context.startActivity(intent);

                        } catch (Exception e) {
                            Toast.makeText(MainActivity.context,R.string.conf_activity_error3,
                                    Toast.LENGTH_LONG).show();
                        }finally {
                            progressBar.setVisibility(View.GONE);
                        }

                    }

                  @Override
                  public void onError(String error) {
                      progressBar.setVisibility(View.GONE);
                      if(error.contains("Timeout"))
                          Toast.makeText(MainActivity.context,R.string.conf_activity_error1, Toast.LENGTH_LONG).show();
                      else
                          Toast.makeText(MainActivity.context,R.string.conf_activity_error2, Toast.LENGTH_LONG).show();
                  }
              });
            }catch (Exception e){
                Toast.makeText(MainActivity.context,R.string.conf_activity_error4,
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
