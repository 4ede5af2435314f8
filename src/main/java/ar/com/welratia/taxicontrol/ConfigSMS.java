/*
 * Shows and stores a switch state and a destination number, and only lets the number be edited
 * after a numeric key is typed in. onCreate loads the first row of the configuration table into
 * the screen through recuperarDeTablaConfiguracion, creating a default row when the table is
 * empty. Editar opens the key dialog, a matching key unlocks the number field and Confirmar, and
 * Confirmar locks them again and adds a new row with the current date and time. The key is held in
 * the static MainActivity.password, which is filled on load and compared in the dialog.
 */
package ar.com.welratia.taxicontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfigSMS extends AppCompatActivity {

    /**
     * Its checked state is saved as 1 and read back as true for any non-zero value.
     */
    Switch sw;
    EditText etNumero;
    Button btnConfirmar;
    Button btnEditar;
    /**
     * The activity itself, used to build the key dialog and its input field.
     */
    Context context;

    BaseDeDatos db;

    /*******************************************************************************************************************
     *
     * agregarTablaConfiguracion()
     *
     * Agregar en BD los valoresa actualmente configurados en pantalla.
     *
     *******************************************************************************************************************/
    public void agregarTablaConfiguracion(){
        // One Date feeds both strings so the stored date and time describe the same moment.
        Date currentTime = new Date();
        String f = new SimpleDateFormat("yyyy-MM-dd").format(currentTime);
        String h = new SimpleDateFormat("HH:mm:ss").format(currentTime);

        int switchPressedState = 0;
        if(sw.isChecked()) switchPressedState = 1;

        String numeroDestino = etNumero.getText().toString();

        // The key passes through unchanged, so saving a new number keeps whatever key was loaded.
        db.agregarTablaConfiguracion(f, h, switchPressedState, numeroDestino, MainActivity.password, 0);
    }

    /*******************************************************************************************************************
     *
     * onCreate()
     *
     * Creación e inicialización de la activity
     *
     *******************************************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_sms);

        setTitle(R.string.sms_tituloConfigurarSMS);

        context = ConfigSMS.this;

        sw =findViewById(R.id.switch1);
        etNumero = findViewById(R.id.etNumero);
        btnConfirmar =findViewById(R.id.btnConfirmar);
        btnEditar=findViewById(R.id.btnEditar);

        // Both start locked; only a correct key in verificarClaveDeAcceso enables them.
        btnConfirmar.setEnabled(false);
        etNumero.setEnabled(false);

        db = new BaseDeDatos(getApplicationContext());

        // Must run after the views are found and db exists, because it writes into sw and
        // etNumero.
        recuperarDeTablaConfiguracion();

        //Listeners
        btnEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                verificarClaveDeAcceso(v);
            }
        });

        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Fields are locked before saving, so another edit needs the key again.
                etNumero.setEnabled(false);
                btnEditar.setEnabled(true);
                btnConfirmar.setEnabled(false);
                agregarTablaConfiguracion();
            }
        });
    }

    /*******************************************************************************************************************
     *
     * recuperarDeTablaConfiguracion()
     *
     * Mostrar los datos actuales de la tabla.
     * Si no existe la tabla, la crea con valores por defecto
     *
     *******************************************************************************************************************/
    public void recuperarDeTablaConfiguracion(){
        int switchPressedState = 0;

        Cursor cursor = db.leerTablaConfiguracion();

        //Si no existe la tabla (no hay nada en su interior), la crea con valores por defecto
        if(cursor.getCount() == 0) {
            Date currentTime = new Date();
            String f = new SimpleDateFormat("yyyy-MM-dd").format(currentTime);
            String h = new SimpleDateFormat("HH:mm:ss").format(currentTime);

            // The static key is set first so the stored row and the in-memory key agree from the
            // first run.
            MainActivity.password = "1234";
            db.agregarTablaConfiguracion(f, h, 0, "", MainActivity.password, 0);
            sw.setChecked(false);
            etNumero.setText("");
        }else {
            // The cursor starts before the first row; this moves onto it, and only that row is
            // read.
            cursor.moveToNext();
            // Column 3 holds the switch state; for example 1 gives a checked switch and 0 an
            // unchecked one.
            switchPressedState = cursor.getInt(3);
            boolean b = false;
            if(switchPressedState!=0) b= true;
            sw.setChecked(b);
            etNumero.setText(cursor.getString(4));
            // Replaces the in-memory key with the stored one, so the dialog checks against the
            // saved value.
            MainActivity.password = cursor.getString(5);
        }
        // Closed in both branches once the values are copied into the views.
        cursor.close();
    }

    /*******************************************************************************************************************
     *
     * verificarClaveDeAcceso()
     *
     * Solicita el ingreso de la clave del usuario para que pueda efectivamente modificar la configuración
     *
     * IN
     *      View v : Puntero al objeto QUEM ha invocado el metodo
     *
     *******************************************************************************************************************/
    public void verificarClaveDeAcceso(View v){
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setCancelable(false);
        alert.setTitle(R.string.clave);
        alert.setIcon(R.drawable.ic_key);
        alert.setMessage(R.string.ingreseClave);
        final EditText input = new EditText(context);
        // Numeric keypad with masked digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setText("");
        // While the key still equals the default set on first run, it is shown as the hint.
        if(MainActivity.password.equals("1234")){
            input.setHint("1234");
        }
        input.setGravity(Gravity.CENTER_HORIZONTAL);
        alert.setView(input);

        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String contraseniaIngresada = input.getEditableText().toString();

                // Exact string match, so leading zeros or extra spaces make the key fail.
                if(contraseniaIngresada.equals(MainActivity.password)){
                    etNumero.setEnabled(true);
                    btnConfirmar.setEnabled(true);
                }else{
                    // On a wrong key only a toast appears and the fields stay locked; the dialog
                    // closes either way.
                    Toast.makeText(getApplicationContext(),R.string.claveInvalida,Toast.LENGTH_LONG).show();
                }
            }
        });

        //Si el usuario oprime Cancelar, se cierra el diálogo
        alert.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.cancel();
            }
        });

        alert.create().show();
    }
}
