/*
 * Shows one fare of the fare table coded T001 in a form of edit texts. The user picks the fare
 * from a spinner and, after a password check, either unlocks the form or goes on to another
 * screen. Picking a spinner entry stores its 1-based number in tarifaElegida and reloads the form
 * from the database, or fills in default values when no row exists. Saving validates the fields,
 * inserts or updates the row, and writes the start hours, automatic-fare flag, time mode and names
 * to the "taxi" preferences. Time mode, automatic fare and start hours live in static fields of
 * MainActivity, and the listeners here write them at once, before any save.
 */
package ar.com.welratia.taxicontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfigTarifas extends AppCompatActivity {
    /**
     * et2 to et12 hold the fare values in the order read from cursor columns 5 to 16. et13 is a
     * disabled copy of et2, refreshed on every focus change of et2 and on every load.
     */
    EditText et1, et2, et3, et4, et5, et6, et7, et8, et9, et10, et11, et12, et13;
    ImageView ivEditar, ivGuardar;
    TextView tvfecha, tvHoraInicio, tvPais;
    RadioButton modoDetenido, modoViaje;
    private CheckBox checkBox;
    String idTablaDeTarifas = "T001";
    private Spinner spinner;
    /**
     * 1-based number of the spinner entry last selected, null until the spinner first reports a
     * selection. Fare 1 owns the start hour horaInicioTarifaD; the other fares use
     * horaInicioTarifaN in the dialog.
     */
    Integer tarifaElegida;
    BaseDeDatos db;
    private Button horaInicioTarifa;
    private TimePicker tp;
    /**
     * Scratch value reused by the start-hour dialog, first as the minute part of the shown hour
     * and then as minutes since midnight.
     */
    private int minuto;
    /**
     * Taken from the intent extra "nombreTarifa". "Personal" and "Facil" decide the spinner size
     * and what a correct password opens, and "Fin" marks a return from TarifasFacil.
     */
    private String seleccion = "";
    /**
     * True while the form is unlocked. Only habilitarEdicion sets it and only deshabilitarEdicion
     * clears it.
     */
    Boolean flagEdicion = false;
    Context context;

    @Override
    public void onBackPressed() {
        // Goes back to MainActivity. CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in
        // the task and drops what sits above it, instead of stacking a new instance.
        super.onBackPressed();
        Intent i = new Intent(ConfigTarifas.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_tarifas);
        // The edge-to-edge helper is applied only from API level 35 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.apply(this, findViewById(R.id.configTarifas));
        }
        /*Para poder usar el context en alerdialog*/
        context = this;
        Intent intent = getIntent();
        // Editing is allowed unless the caller passes editarTarifas as false.
        Boolean value = intent.getBooleanExtra("editarTarifas", true);
        seleccion = intent.getStringExtra("nombreTarifa");

        // One helper instance serves spinner filling, loading and saving.
        db = new BaseDeDatos(getApplicationContext());

        et1 = findViewById(R.id.et1);
        et2 = findViewById(R.id.et2);
        et3 = findViewById(R.id.et3);
        et4 = findViewById(R.id.et4);
        et5 = findViewById(R.id.et5);
        et6 = findViewById(R.id.et6);
        et7 = findViewById(R.id.et7);
        et8 = findViewById(R.id.et8);
        et9 = findViewById(R.id.et9);
        et10 = findViewById(R.id.et10);
        et11 = findViewById(R.id.et11);
        et12 = findViewById(R.id.et12);
        et13 = findViewById(R.id.et13);
        // et13 only mirrors et2 and is never enabled in this screen.
        et13.setEnabled(false);

        ivEditar = findViewById(R.id.ivEditar);
        ivGuardar = findViewById(R.id.ivGuardar);

        tvfecha = findViewById(R.id.textView11);
        horaInicioTarifa = findViewById(R.id.btnHoraInicio);
        tvHoraInicio = findViewById(R.id.textView12);
        checkBox = findViewById(R.id.checkBox);
        modoDetenido = findViewById(R.id.rbModoDetenido);
        modoViaje = findViewById(R.id.rbModoViaje);
        tvPais = findViewById(R.id.tvpais);
        tvPais.setText(MainActivity.nombreTarifa);

        /*Si no se permite editar se ocultan el lápiz y el botón guardar*/
        if (!value) {
            ivEditar.setVisibility(View.INVISIBLE);
            ivGuardar.setVisibility(View.INVISIBLE);
        }
        /*Copia el valor de et2 en et13*/
        et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                et13.setText(et2.getText().toString());
            }
        });

        /*Chequea el rango establecido*/
        et12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs both when et12 gains focus and when it loses it. et12 may not be below et2
                // plus et4: with et2 at 100 and et4 at 100, an entered 150 is raised to 200 and a
                // toast explains why.
                if (hayCampoVacio()) {
                    Toast.makeText(context, getResources().getString(R.string.conf_mensaje3), Toast.LENGTH_SHORT).show();
                } else {
                    int rango = Integer.parseInt(et2.getText().toString()) + Integer.parseInt(et4.getText().toString());
                    if (Integer.parseInt(et12.getText().toString()) < rango) {
                        et12.setText("" + rango);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.conf_RangoError), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // modoTiempo 0 checks the stopped-time button. Any other value checks the travel button.
        if (MainActivity.modoTiempo == 0) {
            modoDetenido.setChecked(true);
            modoViaje.setChecked(false);
        } else {
            modoDetenido.setChecked(false);
            modoViaje.setChecked(true);
        }


        if (MainActivity.autoTarifa == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        /*Captura evento de click sobre los radio buttom de tiempo*/
        modoDetenido.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only this button has a listener, so modoTiempo follows its checked state: 0 when
                // checked, 1 otherwise.
                if (modoDetenido.isChecked()) {
                    MainActivity.modoTiempo = 0;
                } else {
                    MainActivity.modoTiempo = 1;
                }
            }
        });
        /*Captura evento de click sobre el check box de la tarifa*/
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag goes to MainActivity at once and the spinner is rebuilt, because
                // automatic fares offer only entries 1 and 2 and show the start-hour button.
                if (isChecked) {
                    MainActivity.autoTarifa = 1;
                    funcionSpinner(ConfigTarifas.this);
                } else {
                    MainActivity.autoTarifa = 0;
                    funcionSpinner(ConfigTarifas.this);
                }
            }
        });

        /*Definiendo Alerdialog*/
        horaInicioTarifa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder spinner = new AlertDialog.Builder(context);
                spinner.setTitle(getResources().getString(R.string.spinner_titulo));

                // Inicializar con la hora mostrada en el botón
                minuto = Time_a_Minutos((String) horaInicioTarifa.getText());
                int hora24 = minuto / 60;
                minuto = minuto - hora24 * 60;
                tp = new TimePicker(ConfigTarifas.this);
                tp.setIs24HourView(Boolean.TRUE);
                tp.setCurrentHour(hora24);
                tp.setCurrentMinute(minuto);

                spinner.setPositiveButton(getResources().getString(R.string.spinner_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        horaInicioTarifa.setText(padding_str(tp.getCurrentHour()) + ":" + padding_str(tp.getCurrentMinute()));
                        // Kept as minutes since midnight, so 14:05 gives 845. It goes to fare 1's
                        // start hour when fare 1 is selected and to horaInicioTarifaN for any
                        // other fare, without waiting for a save.
                        minuto = tp.getCurrentHour() * 60 + tp.getCurrentMinute();
                        if (tarifaElegida == 1) {
                            MainActivity.horaInicioTarifaD = minuto;
                        } else
                            MainActivity.horaInicioTarifaN = minuto;
                    }
                });
                spinner.setNegativeButton(getResources().getString(R.string.spinner_cancelar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                spinner.setView(tp);
                spinner.show();

            }
        });

        /*Implementación del spinner para las diferentes tarifas*/
        spinner = findViewById(R.id.spinner);
        // The form starts locked. The spinner is then filled, and its first selection fills the
        // fields.
        deshabilitarEdicion();
        /*Se llena el spineer*/
        funcionSpinner(this);
        ivEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pencil toggles. When the form is unlocked it locks again without saving;
                // otherwise it asks for the password.
                if (flagEdicion) {
                    deshabilitarEdicion();
                } else {
                    verificarClaveDeAcceso();
                }
            }
        });

        ivGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank fields are stopped here because guardarCambios parses every one of them as
                // a number.
                if (hayCampoVacio()) {
                    Toast.makeText(context, getResources().getString(R.string.conf_mensaje3), Toast.LENGTH_SHORT).show();
                } else {
                    // idTablaDeTarifas is whatever the last loaded row held, and "T001", the table
                    // every reader uses, before any row is loaded.
                    guardarCambios(idTablaDeTarifas, tarifaElegida);
                }

            }
        });
    }

    /**
     * Writes one fare into the form. Each number is turned into text by concatenation, so a float
     * 12.5 shows as "12.5" and 0f as "0.0". et13 gets the same value as et2, and hora, in minutes
     * since midnight, becomes the HH:MM text of the start-hour button.
     */
    private void actualizarVariables(String tvFollow, String et1Follow, int et2Follow, float et3Follow,
                                     int et4Follow, float et5Follow, int et6Follow, float et7Follow,
                                     int et8Follow, float et9Follow, int et10Follow, float et11Follow,
                                     int et12Follow, int hora) {

        tvfecha.setText(tvFollow);
        et1.setText(et1Follow);
        et2.setText("" + et2Follow);
        et3.setText("" + et3Follow);
        et4.setText("" + et4Follow);
        et5.setText("" + et5Follow);
        et6.setText("" + et6Follow);
        et7.setText("" + et7Follow);
        et8.setText("" + et8Follow);
        et9.setText("" + et9Follow);
        et10.setText("" + et10Follow);
        et11.setText("" + et11Follow);
        et12.setText("" + et12Follow);
        et13.setText("" + et2Follow);

        horaInicioTarifa.setText(Minutos_a_Time(hora));
    }

    /**
     * Locks every input, the mode buttons, the checkbox and the save icon, and clears flagEdicion.
     * The pencil is left usable so the form can be unlocked again.
     */
    private void deshabilitarEdicion() {
        et1.setEnabled(false);
        et2.setEnabled(false);
        et3.setEnabled(false);
        et4.setEnabled(false);
        et5.setEnabled(false);
        et6.setEnabled(false);
        et7.setEnabled(false);
        et8.setEnabled(false);
        et9.setEnabled(false);
        et10.setEnabled(false);
        et11.setEnabled(false);
        et12.setEnabled(false);
        horaInicioTarifa.setEnabled(false);
        checkBox.setEnabled(false);
        ivGuardar.setEnabled(false);
        flagEdicion = false;
        modoDetenido.setEnabled(false);
        modoViaje.setEnabled(false);
    }

    /**
     * Rebuilds the spinner entries and reattaches the listener that loads the selected fare. If
     * seleccion is not "Personal" and MainActivity.listaTarifas is already set, the entry count is
     * that array's length. "Facil" gives 2 only when that array is null. In every other case the
     * names of table T001 are read into listaTarifas and the count is 5.
     */
    private void funcionSpinner(ConfigTarifas object) {
        String[] lista;
        int tamLista;
        if (!seleccion.equals("Personal") && MainActivity.listaTarifas != null) {
            tamLista = MainActivity.listaTarifas.length;
        } else if (seleccion.equals("Facil")) {
            tamLista = 2;
        } else {
            // Column 4 of each T001 row holds the fare name, one array slot per row. The spinner
            // labels themselves come from the string resources tar_1 to tar_5.
            Cursor res2 = db.leerTablaDeTarifas("T001");
            MainActivity.listaTarifas = new String[res2.getCount()];
            int j = 0;
            while (res2.moveToNext()) {
                MainActivity.listaTarifas[j] = res2.getString(4);
                j++;
            }
            res2.close();
            db.close();
            tamLista = 5;
        }

        // An automatic fare overrides the count chosen above and leaves only entries 1 and 2.
        if(MainActivity.autoTarifa != 0){
            tamLista = 2; // sin tarifa manual
        }

        lista = new String[5];
        lista[0] = getResources().getString(R.string.tar_1);
        lista[1] = getResources().getString(R.string.tar_2);

        // Labels 3 to 5 are filled, and the start hour hidden, only when fares are chosen by hand.
        // With autoTarifa set, those slots stay null, but they are never copied because the count
        // is 2.
        if (MainActivity.autoTarifa == 0) { // trae las 5 tarifas
            lista[2] = getResources().getString(R.string.tar_3);
            lista[3] = getResources().getString(R.string.tar_4);
            lista[4] = getResources().getString(R.string.tar_5);
            tvHoraInicio.setVisibility(TextView.INVISIBLE);
            horaInicioTarifa.setVisibility(Button.INVISIBLE);
        } else {
            tvHoraInicio.setVisibility(TextView.VISIBLE);
            horaInicioTarifa.setVisibility(Button.VISIBLE);
        }

        // Copies the first tamLista labels from a five-slot array, so tamLista must be between 0
        // and 5.
        String[] listaFinal = new String[tamLista];
        for (int i = 0; i < tamLista; i++) {
            listaFinal[i] = lista[i];
        }

        // Inicializar ArrayAdapter, pase la interfaz de Context y un archivo de diseño incorporado
        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, listaFinal);
        // Configurar el adaptador para el spinner
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?>parent, View view, int position, long id) {
                // Position 0 maps to fare 1. Saving, the start-hour dialog and habilitarEdicion
                // all read this value.
                tarifaElegida = position + 1; //Para que comience la tarifa 1
                leerTarifaYActualizar(tarifaElegida);// recibe el número de tarifa y actualiza las casillas
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Saves the form as fare NumeroTarifa. First et12 is raised to at least et2 plus et4. Then
     * et2, et4 and et10 must each be at least 1, or conf_mensaje1 is shown. Then et6 and et8 must
     * each be at least 1, or conf_mensaje2 is shown. Only after that are the fields parsed and
     * stored. Callers must rule out blank fields first, because a blank field would fail to parse.
     */
    private void guardarCambios(String IdTablaDeTarifas, int NumeroTarifa) {
        if (Integer.parseInt(et12.getText().toString()) < (Integer.parseInt(et2.getText().toString()) + Integer.parseInt(et4.getText().toString()))) {
            int ajusteRango = Integer.parseInt(et2.getText().toString()) + Integer.parseInt(et4.getText().toString());
            et12.setText("" + ajusteRango);
            Toast.makeText(this, getResources().getString(R.string.conf_RangoError), Toast.LENGTH_SHORT).show();
        }

        if (Integer.parseInt(et2.getText().toString()) >= 1 &&
                Integer.parseInt(et4.getText().toString()) >= 1 &&
                Integer.parseInt(et10.getText().toString()) >= 1) {

            if (Integer.parseInt(et6.getText().toString()) >= 1 &&
                    Integer.parseInt(et8.getText().toString()) >= 1) {
                Date dt = new Date();
                // The row's date is stored in dd-MM-yyyy form.
                String date = new SimpleDateFormat("dd-MM-yyyy").format(dt);
                /*Se carga la fecha actual*/
                String fecha = date;
                String nombreTarifa = et1.getText().toString();
                int baseBajada = new Integer(et2.getText().toString());
                float precioBajada = new Float(et3.getText().toString());
                int baseKm = new Integer(et4.getText().toString());
                float precioKm = new Float(et5.getText().toString());
                int baseDetenida = new Integer(et6.getText().toString());
                float precioDetenida = new Float(et7.getText().toString());
                int baseBanderazo = new Integer(et8.getText().toString());
                float precioBanderazo = new Float(et9.getText().toString());
                int baseKmPeriferico = new Integer(et10.getText().toString());
                float precioKmPeriferico = new Float(et11.getText().toString());
                int baseKmLejano = new Integer(et12.getText().toString());

                String tarifaStrCodigo = "T001";
                // The existence check always looks in table T001 by fare number, while the insert
                // or update uses IdTablaDeTarifas.
                Cursor checkTarifa = db.leerTarifa(tarifaStrCodigo, NumeroTarifa);

                if (checkTarifa.getCount() == 0) { // Si no existe se agrega a la BBDD
                    db.agregarTablaDeTarifas(IdTablaDeTarifas, fecha, NumeroTarifa, nombreTarifa,
                            baseBajada, precioBajada, baseKm, precioKm,
                            baseKmPeriferico, precioKmPeriferico,
                            baseDetenida, precioDetenida,
                            baseBanderazo, precioBanderazo,
                            baseKmLejano, 0);
                } else {// Si ya existe se modifica
                    db.close();
                    db.editarTablaDeTarifas(IdTablaDeTarifas, fecha, NumeroTarifa, nombreTarifa,
                            baseBajada, precioBajada, baseKm, precioKm,
                            baseKmPeriferico, precioKmPeriferico,
                            baseDetenida, precioDetenida,
                            baseBanderazo, precioBanderazo,
                            baseKmLejano, 0);
                }
                checkTarifa.close();

                // A start hour is written only for fares 1 and 2, as minutes in string form. The
                // other four keys are written on every save. commit writes synchronously before
                // the form is locked again.
                SharedPreferences preferencias = getSharedPreferences("taxi", Context.MODE_PRIVATE);
                SharedPreferences.Editor miEditor = preferencias.edit();

                if (NumeroTarifa == 1) {
                    MainActivity.horaInicioTarifaD = Time_a_Minutos((String) horaInicioTarifa.getText());
                    miEditor.putString("horaInicioTarifaD", String.valueOf(MainActivity.horaInicioTarifaD));
                }

                if (NumeroTarifa == 2) {
                    MainActivity.horaInicioTarifaN = Time_a_Minutos((String) horaInicioTarifa.getText());
                    miEditor.putString("horaInicioTarifaN", String.valueOf(MainActivity.horaInicioTarifaN));
                }

                miEditor.putString("autoTarifa", String.valueOf(MainActivity.autoTarifa));
                miEditor.putString("modoTiempo", String.valueOf(MainActivity.modoTiempo));
                miEditor.putString("nombreTarifa", MainActivity.nombreTarifa);
                miEditor.putString("miLocalidad", MainActivity.miLocalidad);
                miEditor.commit();
                tvPais.setText(MainActivity.nombreTarifa);
                deshabilitarEdicion();
            } else
                Toast.makeText(this, getResources().getString(R.string.conf_mensaje2), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(this, getResources().getString(R.string.conf_mensaje1), Toast.LENGTH_SHORT).show();

    }

    /*Función para habilitar la edición de la tabla*/
    private void habilitarEdicion() {
        // The name field opens only for fares 3 to 5; the names of fares 1 and 2 cannot be edited
        // here. tarifaElegida must already be set.
        if (tarifaElegida > 2) {
            et1.setEnabled(true);
        }
        et2.setEnabled(true);
        et3.setEnabled(true);
        et4.setEnabled(true);
        et5.setEnabled(true);
        et6.setEnabled(true);
        et7.setEnabled(true);
        et8.setEnabled(true);
        et9.setEnabled(true);
        et10.setEnabled(true);
        et11.setEnabled(true);
        et12.setEnabled(true);
        horaInicioTarifa.setEnabled(true);
        checkBox.setEnabled(true);
        ivGuardar.setEnabled(true);
        flagEdicion = true;
        modoDetenido.setEnabled(true);
        modoViaje.setEnabled(true);

        // Focus goes to et2, and the cursor of each field is placed at the end of its text so
        // typing appends.
        et2.requestFocus();
        et2.setSelection(et2.getText().length());
        et3.setSelection(et3.getText().length());
        et4.setSelection(et4.getText().length());
        et5.setSelection(et5.getText().length());
        et6.setSelection(et6.getText().length());
        et7.setSelection(et7.getText().length());
        et8.setSelection(et8.getText().length());
        et9.setSelection(et9.getText().length());
        et10.setSelection(et10.getText().length());
        et11.setSelection(et11.getText().length());
        et12.setSelection(et12.getText().length());

    }

    /**
     * Returns true as soon as any of et2 to et12 is empty after trimming. The name in et1 and the
     * mirror et13 are not checked.
     */
    private Boolean hayCampoVacio() {
        if (et2.getText().toString().trim().equals(""))
            return true;
        if (et3.getText().toString().trim().equals(""))
            return true;
        if (et4.getText().toString().trim().equals(""))
            return true;
        if (et5.getText().toString().trim().equals(""))
            return true;
        if (et6.getText().toString().trim().equals(""))
            return true;
        if (et7.getText().toString().trim().equals(""))
            return true;
        if (et8.getText().toString().trim().equals(""))
            return true;
        if (et9.getText().toString().trim().equals(""))
            return true;
        if (et10.getText().toString().trim().equals(""))
            return true;
        if (et11.getText().toString().trim().equals(""))
            return true;
        if (et12.getText().toString().trim().equals(""))
            return true;

        return false;
    }

    /**
     * Loads fare nTarifa of table T001 into the form, or defaults when no row exists. When the
     * form is unlocked, it is re-enabled first so that the et1 lock follows the current
     * tarifaElegida.
     */
    private void leerTarifaYActualizar(int nTarifa) {
        String  tarifaStrCodigo = "T001";
        /*Se verifica si existen datos, si no se inicializan con valores por defecto*/
        Cursor checkTarifa = db.leerTarifa(tarifaStrCodigo, nTarifa);


        if (flagEdicion == true)// si esta habilitada la edición
        {
            habilitarEdicion();
        }

        if (checkTarifa.getCount() != 0) {
            checkTarifa.moveToNext();
            // Column 1 is kept as the table id for the next save. Columns 5 to 16, skipping 11,
            // fill et2 to et12 in order.
            idTablaDeTarifas = checkTarifa.getString(1);
            String tvFollow = checkTarifa.getString(2);
            String nombreTarifa = checkTarifa.getString(4);
            int baseBajada = checkTarifa.getInt(5);
            float precioBajada = checkTarifa.getFloat(6);
            int baseKm = checkTarifa.getInt(7);
            float precioKm = checkTarifa.getFloat(8);
            int baseDetenida = checkTarifa.getInt(9);
            float precioDetenida = checkTarifa.getFloat(10);
            int baseBanderazo = checkTarifa.getInt(12);
            float precioBanderazo = checkTarifa.getFloat(13);
            int baseKmLejano = checkTarifa.getInt(14);
            float precioKmLejano = checkTarifa.getFloat(15);
            int baseKmCercano = checkTarifa.getInt(16);
            // Only fares 1 and 2 have a start hour; any other fare shows 00:00.
            int horaInicio = nTarifa == 1 ? MainActivity.horaInicioTarifaD : (nTarifa == 2 ? MainActivity.horaInicioTarifaN : 0);
            actualizarVariables(tvFollow, nombreTarifa, baseBajada, precioBajada, baseKm, precioKm,
                    baseDetenida, precioDetenida, baseBanderazo, precioBanderazo,
                    baseKmLejano, precioKmLejano, baseKmCercano, horaInicio);
            db.close();
        } else {// se cargan valores por defecto en todos los campos
            // Defaults for a missing row: et2, et4 and et10 get 100, et6 and et8 get 60, et12 gets
            // 200, and every price is 0. The start hour 480 shows as 08:00. These values already
            // meet the et12 rule, since 200 equals 100 plus 100.
            String tvFollow = "-----";
            String nombreTarifa = "-----------";
            int baseBajada = 100;
            int baseKm = 100;
            float precioDetenida = 0f;
            float precioKm = 0f;
            float precioBajada = 0f;
            int baseDetenida = 60;
            int horaInicio = 480;
            int baseBanderazo = 60, baseKmLejano = 100, baseKmCercano = 200;
            float precioBanderazo = 0f, precioKmLejano = 0f;

            actualizarVariables(tvFollow, nombreTarifa, baseBajada, precioBajada, baseKm, precioKm,
                    baseDetenida, precioDetenida, baseBanderazo, precioBanderazo,
                    baseKmLejano, precioKmLejano, baseKmCercano, horaInicio);
        }
        checkTarifa.close();
    }

    /**
     * Left-pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private static String padding_str(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" +  String.valueOf(c);
    }

    /**
     * Converts minutes since midnight to HH:MM. For example, 510 splits into 8 hours and 30
     * minutes and shows as "08:30".
     */
    private String Minutos_a_Time(int minutos) {
        int horas = minutos / 60;
        int min = minutos - horas * 60;

        return padding_str(horas) + ":" + padding_str(min);
    }

    /**
     * Reverse of Minutos_a_Time: "08:30" gives 8 * 60 + 30 = 510. The text needs a colon with
     * numbers on both sides, or the split or the parse throws.
     */
    private int Time_a_Minutos(String hora) {
        String[] parts = hora.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /*----------------------------------MENÚ-----------------------------------*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_configuracion, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();



        // The help item shows conf_mjeayuda in a dialog. Every other item goes to the default
        // handling.
        if (id == R.id.ayuda) {
            AlertDialog.Builder ayuda = new AlertDialog.Builder(this);
            ayuda.setTitle(R.string.conf_ayudaTitulo);
            ayuda.setMessage(getResources().getString(R.string.conf_mjeayuda));
            ayuda.setPositiveButton(R.string.conf_btnOk, null);
            ayuda.create();
            ayuda.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // seleccion becomes "Fin" just before TarifasFacil starts. On return, the form is made
        // read-only, the name label is refreshed and fare 1 is reloaded.
        if (seleccion.equals("Fin")) {
            ivGuardar.setVisibility(View.INVISIBLE);
            ivEditar.setVisibility(View.INVISIBLE);
            tvPais.setText(MainActivity.nombreTarifa);
            leerTarifaYActualizar(1);
        }
    }

    /*Verifica clave de acceso para editar*/
    public void verificarClaveDeAcceso() {
        // Asks for the numeric password in a dialog that only its buttons can close. On a match,
        // seleccion picks the next step. "Personal" unlocks the form and sets nombreTarifa and
        // miLocalidad to conf_alert_opcion2; "Facil" starts TarifasFacil; anything else starts
        // LocationSelectionActivity. A mismatch only shows a toast.
        AlertDialog.Builder dialogClave = new AlertDialog.Builder(context);
        dialogClave.setCancelable(false);
        dialogClave.setTitle(R.string.clave);
        dialogClave.setIcon(R.drawable.ic_key);
        dialogClave.setMessage(R.string.ingreseClave);
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setText("");
        //Si la clave es la predeterminada se muestra como sugerencia
        if(MainActivity.password.equals("1234")){ input.setHint("1234");}
        input.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogClave.setView(input);

        dialogClave.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(input.getEditableText().toString().equals(MainActivity.password)) {
                    if (seleccion.equals("Personal")) {
                    /*Se Desbloquea la edición*/
                        habilitarEdicion();
                        MainActivity.miLocalidad = MainActivity.nombreTarifa = getResources().getString(R.string.conf_alert_opcion2);
                    } else if (seleccion.equals("Facil")) {// Tarifas Fáciles
                        Intent tarifasFacil = new Intent(context, TarifasFacil.class);
                        tarifasFacil.putExtra("nombreTarifa", MainActivity.nombreTarifa);
                        // Set before the new screen starts, so that onResume reloads the form
                        // read-only on return.
                        seleccion = "Fin";
                        startActivity(tarifasFacil);
                    }else {
                        Intent tarifasJson = new Intent(context, LocationSelectionActivity.class);
                        tarifasJson.putExtra("nombreTarifa", MainActivity.nombreTarifa);
                        startActivity(tarifasJson);
                    }
                }else{
                    Toast.makeText(getApplicationContext(),R.string.claveInvalida,Toast.LENGTH_LONG).show();
                }
            }
        });

        dialogClave.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialogClave.create().show();
    }
}
