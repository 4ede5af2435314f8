/*
 * Lets the user edit two simple fares, day and night, each with a starting price, a starting
 * distance, a price per kilometre and a price per stopped minute, and stores them as rows 1 and 2
 * of fare table "T001". onCreate loads any stored rows over the field defaults through
 * recuperarTarifas and shows them with actualizarEditText. It also hooks a focus listener on the
 * eight boxes that re-reads and rewrites them through actualizarVariables. Accept runs
 * guardarTarifas, which parses the boxes again, rebuilds the table, refreshes the static fare list
 * and selected fare in MainActivity, saves the choice in the "taxi" preferences and closes the
 * screen. The eight numeric fields are the state shared by loading, the boxes and saving.
 */
package ar.com.welratia.taxicontrol;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TarifasFacil extends AppCompatActivity {

    /**
     * Opened anew by recuperarTarifas and guardarTarifas each time and closed at the end of each,
     * so the field only holds the last instance.
     */
    BaseDeDatos db;

    private TextView tvDiurna,tvDiurnaInicioViaje,tvDiurnaDistanciaInicio,tvDiurnaImporteKm,tvDiurnaMinutoDetencion;
    private EditText etDiurnaInicioViaje, etDiurnaDistanciaInicio, etDiurnaImporteKm, etDiurnaMinutoDetencion;

    /**
     * Day-fare defaults, kept when recuperarTarifas finds no row 1; the distance is an int because
     * its box is parsed with Integer.parseInt.
     */
    private double diurnaInicioViaje = 600;
    private int diurnaDistanciaInicio = 100;
    private double diurnaImporteKm = 600;
    private double diurnaMinutoDetencion = 60;

    private TextView tvNocturna,tvNocturnaInicioViaje,tvNocturnaDistanciaInicio,tvNocturnaImporteKm,tvNocturnaMinutoDetencion;
    private EditText etNocturnaInicioViaje, etNocturnaDistanciaInicio, etNocturnaImporteKm, etNocturnaMinutoDetencion;

    /**
     * Night-fare defaults, kept the same way when there is no row 2.
     */
    private double nocturnaInicioViaje = 600;
    private int nocturnaDistanciaInicio = 100;
    private double nocturnaImporteKm = 600;
    private double nocturnaMinutoDetencion = 60;

    // Función para actualizar los valores de los EditText según las variables
    private void actualizarEditText() {
        // Locale.US forces a dot as decimal separator, which Double.parseDouble needs to read the
        // text back; 600 is shown as 600.00.
        etDiurnaInicioViaje.setText(String.format(Locale.US,"%1$.2f", diurnaInicioViaje));
        // Distances are written as plain integers because they are read back with
        // Integer.parseInt, which would reject text such as 100.00.
        etDiurnaDistanciaInicio.setText(diurnaDistanciaInicio + "");
        etDiurnaImporteKm.setText(String.format(Locale.US,"%1$.2f", diurnaImporteKm));
        etDiurnaMinutoDetencion.setText(String.format(Locale.US,"%1$.2f", diurnaMinutoDetencion));

        etNocturnaInicioViaje.setText(String.format(Locale.US,"%1$.2f", nocturnaInicioViaje));
        etNocturnaDistanciaInicio.setText(nocturnaDistanciaInicio + "");
        etNocturnaImporteKm.setText(String.format(Locale.US,"%1$.2f", nocturnaImporteKm));
        etNocturnaMinutoDetencion.setText(String.format(Locale.US,"%1$.2f", nocturnaMinutoDetencion));
    }


    // Función para actualizar las variables según los valores ingresados en los EditText
    private void actualizarVariables() {
        // camposetDiurna
        if (etDiurnaInicioViaje.getText().toString().isEmpty()) {etDiurnaInicioViaje.setText("0.00");}
        // Empty boxes are first filled with zero so this parse succeeds; a non-numeric box throws
        // NumberFormatException, leaving fields parsed before it already updated and the rest
        // unchanged, and the caller catches it.
        diurnaInicioViaje = Double.parseDouble(etDiurnaInicioViaje.getText().toString());
        if (etDiurnaDistanciaInicio.getText().toString().isEmpty()) {etDiurnaDistanciaInicio.setText("0");}
        // Only whole numbers parse here, so a value such as 100.5 throws NumberFormatException.
        diurnaDistanciaInicio = Integer.parseInt(etDiurnaDistanciaInicio.getText().toString());
        // An emptied box becomes 0 above and then 30 here, and 25 also becomes 30.
        if (diurnaDistanciaInicio<30) {diurnaDistanciaInicio=30;}// mínimo 30
        if (etDiurnaImporteKm.getText().toString().isEmpty()) {etDiurnaImporteKm.setText("0.00");}
        diurnaImporteKm = Double.parseDouble(etDiurnaImporteKm.getText().toString());
        if (etDiurnaMinutoDetencion.getText().toString().isEmpty()) {etDiurnaMinutoDetencion.setText("0.00");}
        diurnaMinutoDetencion = Double.parseDouble(etDiurnaMinutoDetencion.getText().toString());

        // camposetNocturna
        if (etNocturnaInicioViaje.getText().toString().isEmpty()) {etNocturnaInicioViaje.setText("0.00");}
        // Night values follow the same rules; an error in a day box stops the method before any of
        // these are read.
        nocturnaInicioViaje = Double.parseDouble(etNocturnaInicioViaje.getText().toString());
        if (etNocturnaDistanciaInicio.getText().toString().isEmpty()) {etNocturnaDistanciaInicio.setText("0");}
        nocturnaDistanciaInicio = Integer.parseInt(etNocturnaDistanciaInicio.getText().toString());
        if (nocturnaDistanciaInicio<30) {nocturnaDistanciaInicio=30;}// mínimo 30
        if (etNocturnaImporteKm.getText().toString().isEmpty()) {etNocturnaImporteKm.setText("0.00");}
        nocturnaImporteKm = Double.parseDouble(etNocturnaImporteKm.getText().toString());
        if (etNocturnaMinutoDetencion.getText().toString().isEmpty()) {etNocturnaMinutoDetencion.setText("0.00");}
        nocturnaMinutoDetencion = Double.parseDouble(etNocturnaMinutoDetencion.getText().toString());



    }

    private void setupEditTextCursor(EditText editText) {
        // Each time a box gains focus, the cursor moves to the end and all eight boxes are parsed
        // and rewritten, so emptied boxes show zeros and low distances show 30. The box edited
        // last is not normalized this way before saving, but guardarTarifas applies the 30 too.
        // Text that is not a number leaves the boxes as they are and shows the same toast as a
        // save.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditText editTextActivo = (EditText) v;
                editTextActivo.setSelection(editTextActivo.getText().length());
                try {
                    // actualizarVariables must run first so actualizarEditText writes the
                    // normalized values rather than stale fields; if it throws, the rewrite is
                    // skipped.
                    actualizarVariables();
                    actualizarEditText();
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "Por favor, ingrese valores válidos", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void guardarTarifas(){
        // All eight boxes are parsed into locals before the database is opened, so a bad box
        // aborts the save before borrarRegistros runs; unlike actualizarVariables, an empty box is
        // not turned into zero here and throws instead.
        try {

            // leer de los edit text objetos tarifa diurna y tarifa nocturna
            double diurnaInicioVj = Double.parseDouble(etDiurnaInicioViaje.getText().toString());
            int diurnaDistInicio = Integer.parseInt(etDiurnaDistanciaInicio.getText().toString());
            if (diurnaDistInicio<30) {diurnaDistInicio=30;}// mínimo 30
            double diurnaKm = Double.parseDouble(etDiurnaImporteKm.getText().toString());
            double diurnaMinDetencion = Double.parseDouble(etDiurnaMinutoDetencion.getText().toString());

            double nocturnaInicioVj = Double.parseDouble(etNocturnaInicioViaje.getText().toString());
            int nocturnaDistInicio = Integer.parseInt(etNocturnaDistanciaInicio.getText().toString());
            if (nocturnaDistInicio<30) {nocturnaDistInicio=30;}// mínimo 30
            double nocturnaKm = Double.parseDouble(etNocturnaImporteKm.getText().toString());
            double nocturnaMinDetencion = Double.parseDouble(etNocturnaMinutoDetencion.getText().toString());

            //reinicia la base de datos tarifas
            db =  new BaseDeDatos(TarifasFacil.this);
            // The delete comes before both inserts, so each save rebuilds the table from the
            // boxes; any exception after this point still lands in the catch below with the same
            // message.
            db.borrarRegistros("TARIFAS");

            //guarda diurna
            int idTablaTarifa = 1; // ID único para el registro
            // The per-kilometre price is stored divided by 10 and paired with a 100 step: 600 per
            // km becomes 60 per 100 m, and recuperarTarifas multiplies it back by 1000/100 = 10.
            float diurnaPostKm = (float)(diurnaKm/10);
            // The stopped-minute price is stored unchanged, paired with a 60 step.
            float diurnaPostMinuto = (float)(diurnaMinDetencion);
            // Formatted with the default locale as day-month-year digits.
            String fechaActual = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            // Both rows share this table id and differ only in idTablaTarifa 1 and 2, the keys
            // recuperarTarifas reads back.
            String idTarifa = "T001";
            String nombreTarifa = "Diurna";
            // The last but one argument is the starting distance plus 100, e.g. 130 when the 30
            // minimum applies.
            db.agregarTablaDeTarifas(idTarifa, fechaActual,
                    idTablaTarifa, nombreTarifa, diurnaDistInicio, (float) diurnaInicioVj,
                    100, diurnaPostKm, // 100 metros
                    100, diurnaPostKm,
                    60, diurnaPostMinuto,
                    60, diurnaPostMinuto,
                    diurnaDistInicio+100, 0);

            //guarda nocturna
            idTablaTarifa = 2; // ID único para el registro
            float nocturnaPostKm = (float)(nocturnaKm/10);
            float nocturnaPostMinuto = (float)(nocturnaMinDetencion);
            // The night row is built the same way, with row number 2 and its own values.
            db.agregarTablaDeTarifas(idTarifa, fechaActual,
                    idTablaTarifa, "Nocturna", nocturnaDistInicio, (float) nocturnaInicioVj,
                    100, nocturnaPostKm, // 100 metros
                    100, nocturnaPostKm,
                    60, nocturnaPostMinuto,
                    60, nocturnaPostMinuto,
                    nocturnaDistInicio+100, 0);

            Cursor datos = db.leerTablaDeTarifas(idTarifa);
            // Sized from getCount so the array holds exactly one name per row the cursor returns.
            MainActivity.listaTarifas = new String[datos.getCount()];
            int contador3 = 0;
            while (datos.moveToNext()){
                MainActivity.listaTarifas[contador3] =  datos.getString(4);// 4 equivale al nombre
                contador3++;
            }
            // Cursor and database are closed before the preferences are written.
            datos.close();
            db.close();

            // The chained assignment gives both static MainActivity fields the same string
            // resource.
            MainActivity.miLocalidad = MainActivity.nombreTarifa = getResources().getString(R.string.conf_alert_opcion3);
            // Keeping the names and table id "T001" in the "taxi" preferences makes them persist
            // beyond this screen; commit writes synchronously before finish runs.
            SharedPreferences sp = this.getSharedPreferences("taxi", MODE_PRIVATE);
            SharedPreferences.Editor mySharedPreferences = sp.edit();
            mySharedPreferences.putString("nombreTarifa", MainActivity.nombreTarifa);
            mySharedPreferences.putString("miLocalidad", MainActivity.miLocalidad);
            mySharedPreferences.putString("idTablaDeTarifas", idTarifa);
            mySharedPreferences.commit();

            Toast.makeText(this, getResources().getString(R.string.configuracion_facil_mensaje1), Toast.LENGTH_LONG).show();
            // Reached only on success; on failure the screen stays open with the entered text.
            finish();

        } catch (Exception e) {
            // Manejar la excepción si no se pueden convertir los valores a números
            Toast.makeText(this, "Por favor, ingrese valores válidos", Toast.LENGTH_SHORT).show();
        }
    }

    // Función para recuperar los valores de la tabla de tarifas
    private void recuperarTarifas(int idTarifa) {

        // Consultar la base de datos para obtener los valores de las tarifas
        db =  new BaseDeDatos(TarifasFacil.this);
        // The table id is fixed to the one guardarTarifas writes, and idTarifa picks row 1 (day)
        // or 2 (night).
        String _idTarifa = "T001";
        Cursor datos = db.leerTarifa(_idTarifa, idTarifa);
        // With no matching row the fields keep their defaults.
        if(datos.getCount() != 0){
            datos.moveToNext(); // solo necesito el primero
            // Only columns 5, 6, 7, 8 and 10 feed the fare fields below.
            int distanciaInicio = datos.getInt(5);
            float iniViaje = datos.getFloat(6);
            int PostTiempoMtr = datos.getInt(7);
            float postKm= datos.getFloat(8);
            int PostTiempoSeg = datos.getInt(9);
            float PostSeg = datos.getFloat(10);

            int KupdMtr = datos.getInt(12);
            float KupdCarga = datos.getFloat(13);
            int KdetenMtr = datos.getInt(14);
            float KdetenCarga = datos.getFloat(15);
            int inicioDefDist = datos.getInt(16);

            if(idTarifa==1){
                diurnaInicioViaje = iniViaje;
                diurnaDistanciaInicio = distanciaInicio;
                if(PostTiempoMtr>0){
                    // 1000/PostTiempoMtr is integer division: with the stored 100 it gives 10, so
                    // 60 per 100 m comes back as 600 per km.
                    diurnaImporteKm = (1000/(PostTiempoMtr))*postKm;
                }else{
                    // With a zero or negative step, the stored value is multiplied by 100 instead.
                    diurnaImporteKm = postKm*100;
                }
                // The per-minute price returns unchanged, matching how it was saved.
                diurnaMinutoDetencion = PostSeg;
            }


            else if(idTarifa==2){
                nocturnaInicioViaje = iniViaje;
                nocturnaDistanciaInicio = distanciaInicio;
                if(PostTiempoMtr>0) {
                    nocturnaImporteKm =(1000/(PostTiempoMtr))*postKm;
                }else {
                    nocturnaImporteKm =postKm*100;
                }
                nocturnaMinutoDetencion = PostSeg;
            }
        }

        datos.close();
        db.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarifas);

        // Aplicar edge-to-edge en Android 15+ usando el helper común
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.apply(this, findViewById(R.id.tarifas));
        }

        // Obtén referencias a los EditText utilizando sus respectivos IDs
        tvDiurna = findViewById(R.id.tvDiurna);
        tvDiurnaInicioViaje = findViewById(R.id.tvDiurnaInicioViaje);
        tvDiurnaDistanciaInicio = findViewById(R.id.tvDiurnaDistanciaInicio);
        tvDiurnaImporteKm = findViewById(R.id.tvDiurnaImporteKm);
        tvDiurnaMinutoDetencion = findViewById(R.id.tvDiurnaMinutoDetencion);
        etDiurnaInicioViaje = findViewById(R.id.etDiurnaInicioViaje);
        etDiurnaDistanciaInicio = findViewById(R.id.etDiurnaDistanciaInicio);
        etDiurnaImporteKm = findViewById(R.id.etDiurnaImporteKm);
        etDiurnaMinutoDetencion = findViewById(R.id.etDiurnaMinutoDetencion);

        tvDiurna.setText(R.string.configuracion_facil_Diurna);
        tvDiurnaInicioViaje.setText(R.string.configuracion_facil_Item1);
        tvDiurnaDistanciaInicio.setText(R.string.configuracion_facil_Item2);
        tvDiurnaImporteKm.setText(R.string.configuracion_facil_Item3);
        tvDiurnaMinutoDetencion.setText(R.string.configuracion_facil_Item5);
        // Each box gets the same listener, which parses all eight on focus.
        setupEditTextCursor(findViewById(R.id.etDiurnaInicioViaje));
        setupEditTextCursor(findViewById(R.id.etDiurnaDistanciaInicio));
        setupEditTextCursor(findViewById(R.id.etDiurnaImporteKm));
        setupEditTextCursor(findViewById(R.id.etDiurnaMinutoDetencion));




        // Obtén referencias a los EditText utilizando sus respectivos IDs
        tvNocturna = findViewById(R.id.tvNocturna);
        tvNocturnaInicioViaje = findViewById(R.id.tvNocturnaInicioViaje);
        tvNocturnaDistanciaInicio = findViewById(R.id.tvNocturnaDistanciaInicio);
        tvNocturnaImporteKm = findViewById(R.id.tvNocturnaImporteKm);
        tvNocturnaMinutoDetencion = findViewById(R.id.tvNocturnaMinutoDetencion);
        etNocturnaInicioViaje = findViewById(R.id.etNocturnaInicioViaje);
        etNocturnaDistanciaInicio = findViewById(R.id.etNocturnaDistanciaInicio);
        etNocturnaImporteKm = findViewById(R.id.etNocturnaImporteKm);
        etNocturnaMinutoDetencion = findViewById(R.id.etNocturnaMinutoDetencion);

        tvNocturna.setText(R.string.configuracion_facil_Nocturna);
        tvNocturnaInicioViaje.setText(R.string.configuracion_facil_Item1);
        tvNocturnaDistanciaInicio.setText(R.string.configuracion_facil_Item2);
        tvNocturnaImporteKm.setText(R.string.configuracion_facil_Item3);
        tvNocturnaMinutoDetencion.setText(R.string.configuracion_facil_Item5);
        setupEditTextCursor(findViewById(R.id.etNocturnaInicioViaje));
        setupEditTextCursor(findViewById(R.id.etNocturnaDistanciaInicio));
        setupEditTextCursor(findViewById(R.id.etNocturnaImporteKm));
        setupEditTextCursor(findViewById(R.id.etNocturnaMinutoDetencion));



        // Runs after the views are bound and before actualizarEditText, so the boxes show the
        // stored values or the defaults; actualizarEditText would fail if called before the
        // EditText fields are assigned.
        recuperarTarifas(1);// recupera diurna
        recuperarTarifas(2);// recupera nocturna

        // Actualizar los EditText con los valores iniciales
        actualizarEditText();


        Button btnCancelar, btnAceptar;
        btnCancelar = findViewById(R.id.btnCancelar);
        btnAceptar = findViewById(R.id.btnAceptar);

        // Configurar OnClickListener para el botón Cancelar
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            // Cancel closes the screen without writing to the database or preferences.
            @Override
            public void onClick(View view) {
                // Código para cerrar la actividad
                finish();
            }
        });

        // Configurar OnClickListener para el botón Aceptar
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            // guardarTarifas closes the screen itself, and only when the save succeeds.
            @Override
            public void onClick(View view) {
                // Código para manejar el evento al hacer clic en el botón Aceptar
                guardarTarifas();
            }
        });

    }
}
