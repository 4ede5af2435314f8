/*
 * Screen for viewing and editing five extra charges, each a title and an amount, plus a checkbox
 * that enables extra charges. On creation, the fields are filled with defaults, then overwritten
 * by stored rows, and then locked. Editing opens only after the password dialog accepts the entry.
 * Saving checks that no field is blank, writes the enable flag to the "taxi" preferences, and
 * replaces the ADICIONALES table with the five rows. When MainActivity.editarTablaDeTarifas is
 * false, the edit and save icons are hidden, so the fields stay locked.
 */
package ar.com.welratia.taxicontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Adicionales extends AppCompatActivity {

    private CheckBox check;
    private ImageView ivEditar;
    private ImageView ivGuardar;
    BaseDeDatos db;
    private Context context;
    /**
     * The four arrays run in parallel: index n in each refers to the same row.
     */
    private EditText[] detalle = new EditText[5];
    private EditText[] importe = new EditText[5];
    private String[] item = new String[5];
    private Float[] valor = new Float[5];
    /**
     * True while the fields are editable. The edit icon reads it to decide whether to lock the
     * fields or to ask for the password.
     */
    private Boolean flagEdicion = false;


    ///////////////////////////////////////////////レイアウト処理/////////////////////////////////////////////////////////////////////////////////////////////


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adicionales);

        // Edge-to-edge insets are applied only from API level VANILLA_ICE_CREAM upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.apply(this, findViewById(R.id.constraintLayout));
        }


        // Kept so the listeners and the dialog below can build views and toasts.
        this.context = this;

        detalle[0] = findViewById(R.id.et_detalle1);
        detalle[1] = findViewById(R.id.et_detalle2);
        detalle[2] = findViewById(R.id.et_detalle3);
        detalle[3] = findViewById(R.id.et_detalle4);
        detalle[4] = findViewById(R.id.et_detalle5);

        importe[0] = findViewById(R.id.et_importe1);
        importe[1] = findViewById(R.id.et_importe2);
        importe[2] = findViewById(R.id.et_importe3);
        importe[3] = findViewById(R.id.et_importe4);
        importe[4] = findViewById(R.id.et_importe5);

        ivEditar=findViewById(R.id.iv_Adic_Editar);
        ivGuardar=findViewById(R.id.iv_Adic_Guardar);

        if (!MainActivity.editarTablaDeTarifas){

            ivEditar.setVisibility(View.INVISIBLE);
            ivGuardar.setVisibility(View.INVISIBLE);
        }



        TextView tv = findViewById(R.id.tv_adicionales);
        check = findViewById(R.id.checkBoxAdicionales);
        check.setChecked(MainActivity.adicionalesHabilitado);
        tv.setText(getResources().getString(R.string.adicionales_titulo));
        tv.setTextSize(30);
        check.setText(getResources().getString(R.string.adicionales_checkbox));
        check.setTextSize(15);

        // Order matters: fields are filled, then sized, then locked, so the screen opens
        // read-only.
        recuperarInfo();
        definirParametros();
        habDeshabilitarEdicion(false);

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Updates the static flag immediately. The preference is written only when Guardar
                // succeeds, and the checkbox can be clicked only in edit mode.
                if( check.isChecked()) {

                    MainActivity.adicionalesHabilitado=true;
                }
                else {

                    MainActivity.adicionalesHabilitado=false;
                }

            }
        });


        ivEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In edit mode this leaves without saving, and the typed text stays on screen.
                // Otherwise it asks for the password.
                if (flagEdicion){
                    habDeshabilitarEdicion(false);
                }
                else{
                    verificarClaveDeAcceso();
                }

            }
        });

        ivGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank field shows a toast and keeps the screen editable. Otherwise the fields
                // are locked and saved.
                if (hayCampoVacio()){Toast.makeText(context, getResources().getString(R.string.conf_mensaje3), Toast.LENGTH_SHORT).show();}
                else{habDeshabilitarEdicion(false);almacenarInfo();}

            }
        });


    }

    ///////////////////////////////////////////////GUARDAR INFO/////////////////////////////////////////////////////////////////////////////////////////////
    private void almacenarInfo(){
        SharedPreferences sp = getSharedPreferences("taxi", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ///////////////////////Datos genericos //////////////////////
        ed.putBoolean("adicionalesHabilitado", MainActivity.adicionalesHabilitado);
        // Saved before the table is rewritten, so the flag persists even if the amount parsing
        // below fails.
        ed.commit();

        db = new BaseDeDatos(context);
        // The table is cleared and then refilled with all five slots in order, so after a
        // successful save it holds exactly five rows.
        db.borrarRegistros("ADICIONALES");

        //////////////////////ADICIONALES////////////////////////////////////
        for (int n=0; n<5; n++){
            item[n] = String.valueOf(detalle[n].getText());
            // For example, "12.5" becomes 12.5f. Text that is not blank but is not a number throws
            // here, after the table has already been cleared.
            valor[n] = Float.parseFloat(String.valueOf(importe[n].getText()));
            db.agregarTablaAdicionales(item[n], valor[n], 0);
        }
        db.close();

    }


    ///////////////////////////////////////////////TAMAÑO DE FUENTE TEXTO/////////////////////////////////////////////////////////////////////////////////////////////

    private void definirParametros(){

        for (int n=0; n<5; n++){
            detalle[n].setTextSize(15);
            importe[n].setTextSize(15);
        }

    }


    ///////////////////////////////////////////////HABILITAR O DESHABILITAR EDICION DE DATOS/////////////////////////////////////////////////////////////////////////////////////

    private void habDeshabilitarEdicion(Boolean flag) {

        // When enabling, the loop leaves the titles of slots 3 and 4 locked. When disabling, all
        // five titles are locked. The amounts and the checkbox always follow the flag.
        flagEdicion = flag;

        for (int i=0; i<5; i++) {

            if (flagEdicion) {

                //Los detalles de los dos últimos campos no se habilitan para edición
                if (i!=3 && i!=4){
                    detalle[i].setEnabled(flag);
                }


            }
            else {
                detalle[i].setEnabled(flag);
            }
            importe[i].setEnabled(flag);
            check.setEnabled(flag);

        }
        if (flag){

            // Places the cursor on the first title as editing starts.
            detalle[0].requestFocus();

        }
    }


    ///////////////////////////////////////////////VAFIDAR CAMPOS VACIOS/////////////////////////////////////////////////////////////////////////////////////////////

    private Boolean hayCampoVacio() {

        // Checks all ten fields without stopping early. A value made only of spaces counts as
        // blank.
        Boolean hayVacio=false;

            for (int i=0; i<5; i++) {

                if (detalle[i].getText().toString().trim().equals("")) {

                    hayVacio=true;

                }

                if (importe[i].getText().toString().trim().equals("")) {

                    hayVacio=true;

                }

            }

        return hayVacio;
    }


    ///////////////////////////////////////////////RECUPERAR INFO/////////////////////////////////////////////////////////////////////////////////////////////

    public void recuperarInfo() {


        // Defaults: slots 0 to 2 get "item1" to "item3", slots 3 and 4 get the descuento and
        // incremento strings, and every amount is 0.0. Stored rows then overwrite from slot 0. For
        // example, two rows fill slots 0 and 1, and slots 2 to 4 keep their defaults.
        for (int i=0; i<5; i++){

                item[i] = "item" + (i + 1);
                valor[i] = 0f;
            if (i==3){item[i]=getResources().getString(R.string.adicionales_descuento);}
            if (i==4){item[i]=getResources().getString(R.string.adicionales_incremento);}
            detalle[i].setText(item[i]);
            importe[i].setText(valor[i].toString());


        }


        db = new BaseDeDatos(context);

        Cursor c = db.leerTablaAdicionales();
        if (c.getCount() != 0) {
            int j = 0;
            // On a fresh cursor this leaves the position before the first row, so the loop starts
            // at the first row.
            c.moveToPrevious();
            // j indexes the five-slot arrays, so rows after the fifth are not shown.
            while (j < 5 && c.moveToNext()) {
                item[j] = c.getString(0);
                valor[j] = c.getFloat(1);

                detalle[j].setText(item[j]);
                importe[j].setText(valor[j].toString());
                j++;
            }
        }
        c.close();
        db.close();


    }


    ///////////////////////////////////////////////CORRECION DE CLAVE/////////////////////////////////////////////////////////////////////////////////////////////
    public void verificarClaveDeAcceso() {
        // The dialog cannot be dismissed by tapping outside it. OK compares the typed text with
        // MainActivity.password, and Cancel just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.clave);
        builder.setIcon(R.drawable.ic_key);
        builder.setMessage(R.string.ingreseClave);

        final EditText entrada = new EditText(context);
        entrada.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        entrada.setText("");
        // The hint appears only while the password equals this literal.
        if (MainActivity.password.equals("1234")) {
            entrada.setHint("1234");
        }

        entrada.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(entrada);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int whichButton) {

                final String mClave = entrada.getEditableText().toString();
                // The comparison is exact: no trimming, and case matters.
                if (mClave.equals(MainActivity.password)) {

                    habDeshabilitarEdicion(true);
                } else {

                    Toast.makeText(getApplicationContext(), R.string.claveInvalida, Toast.LENGTH_LONG).show();

                }
            }
        });
        builder.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }



    }
