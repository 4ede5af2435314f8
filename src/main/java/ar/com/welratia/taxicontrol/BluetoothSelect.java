/*
 * Activity where the user turns the printer flag on or off and picks a printer from the names of
 * already paired Bluetooth devices. Both choices go to MainActivity static fields and to the taxi
 * SharedPreferences, under BluetoothEnable as the text 1 or 0 and under printerId. The select
 * button checks the Android 12+ connect permission, lets findBT fill listaDispositivos and shows
 * the names in the list; tapping a row stores that name.
 */
package ar.com.welratia.taxicontrol;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Set;

public class BluetoothSelect extends AppCompatActivity {

    String dataToPrinter;
    Context context;
    Button btnSelect;
    ListView lista;
    TextView dispositivoElegido;
    CheckBox btEnable;
    String tag = "test";

    public String[] listaDispositivos;

    /**
     * Shares the adapter through MyBluetooth.mBluetoothAdapter. If Bluetooth is off it asks the
     * system to enable it, but on Android 12+ without BLUETOOTH_CONNECT it requests the permission
     * and returns before listing anything. The enable request does not wait, so bonded devices are
     * read right away. Any exception, including the null adapter on a device without Bluetooth, is
     * only printed.
     */
    void findBT() {
        try {

            MyBluetooth.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if(!MyBluetooth.mBluetoothAdapter.isEnabled())
            {
                Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        // En Android 12+ se requiere el permiso BLUETOOTH_CONNECT
                        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.BLUETOOTH_CONNECT},200);
                        return;

                    }
                }
                startActivity(enableBluetooth);
            }

            Set<BluetoothDevice> pairedDevices = MyBluetooth.mBluetoothAdapter.getBondedDevices();

            // With no paired devices the array keeps its previous value, which is null on first
            // use, so no list is shown.
            if(pairedDevices.size() > 0) {

                listaDispositivos = new String[pairedDevices.size()];

                int pos = 0;

                // Names fill the array in the set's iteration order; pos supplies the index
                // because a Set has none.
                for(BluetoothDevice device: pairedDevices) {
                    listaDispositivos[pos] = device.getName();
                    pos++;
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_select);

        // Applied only on API level VANILLA_ICE_CREAM and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.apply(this, findViewById(R.id.configBluetooth));
        }

        lista = findViewById(R.id.listView_bt);
        dispositivoElegido = findViewById(R.id.textView_bt);
        btEnable = findViewById(R.id.checkBox_bt);
        btnSelect = findViewById(R.id.btnSelect);
        context=this;

        dispositivoElegido.setText(MainActivity.printerId);

        // The box is set before its listener is attached, so restoring the saved state does not
        // write the preferences again.
        if(MainActivity.flagBluetooth == 1){
            btEnable.setChecked(true);
        }else {
            btEnable.setChecked(false);
        }

        btEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    MainActivity.flagBluetooth = 1;
                    MainActivity.ivPrinterUltimoViaje.setVisibility(View.VISIBLE);
                }else {
                    MainActivity.flagBluetooth = 0;
                    MainActivity.ivPrinterUltimoViaje.setVisibility(View.INVISIBLE);
                }
                // Stores the flag as a string; commit writes synchronously on the UI thread.
                SharedPreferences prf = getSharedPreferences("taxi", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prf.edit();
                editor.putString("BluetoothEnable", String.valueOf(MainActivity.flagBluetooth));
                editor.commit();
            }
        });

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row text is the device name, which becomes the printer id shared with
                // MainActivity and saved for later runs.
                String dispositivo = lista.getItemAtPosition(position).toString();
                MainActivity.printerId=dispositivo;
                dispositivoElegido.setText(dispositivo);
                SharedPreferences prf = getSharedPreferences("taxi", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prf.edit();
                editor.putString("printerId", MainActivity.printerId);
                editor.commit();
                Toast.makeText(context, R.string.salirTitulo, Toast.LENGTH_SHORT).show();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seleccionarImpresora(v);
            }
        });
    }
    public void onRequestPermissionsResult(Context context, int requestId, String[] permissions, int[] grantResults) {
        switch (requestId) {
            case 200:
                int permis=grantResults[0];
        }
    }

    /**
     * Without the permission it only requests it with code 200 and returns, so no list is built on
     * that press.
     */
    void seleccionarImpresora(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // En Android 12+ se requiere el permiso BLUETOOTH_CONNECT
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.BLUETOOTH_CONNECT},200);
                return;

            }
        }

        findBT();
        if(listaDispositivos != null) {
            // A new adapter replaces the old list on each press.
            ArrayAdapter adaptador = new ArrayAdapter(this,android.R.layout.simple_list_item_1,listaDispositivos);
            lista.setAdapter(adaptador);
        }
    }

}
