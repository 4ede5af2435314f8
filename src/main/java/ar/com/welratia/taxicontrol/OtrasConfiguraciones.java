/*
 * Lets the user view and, after entering the access key, edit the plate id, recipient email and
 * four ticket header lines kept in static fields of MainActivity. onCreate copies those statics
 * into text fields that start disabled. The edit icon opens verificarClaveDeAcceso, whose OK
 * button enables the fields only when the typed key matches exactly. The save icon disables the
 * fields again, writes them back to the statics and stores them in the "taxi" preferences. Saving
 * works whether or not the fields were unlocked, so a save without edits rewrites the current
 * values.
 */
package ar.com.welratia.taxicontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class OtrasConfiguraciones extends AppCompatActivity {

    /**
     * Holds the localized screen title read in onCreate; it is empty until then.
     */
    private String titulo = "";
    private EditText etPatente, etEmail;
    private EditText etHeader1, etHeader2, etHeader3, etHeader4;
    private ImageView ivEditar, ivGuardar;
    /**
     * Set to this activity in onCreate and used by verificarClaveDeAcceso to build the dialog and
     * its input, so that method relies on onCreate having run first.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otras_configuraciones);
        // The edge-to-edge helper is applied only from this API level up; on older versions the
        // layout stays as inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.apply(this, findViewById(R.id.otrasconfiguraciones));
        }
        context = this;

        ivEditar = findViewById(R.id.ivEditar);
        ivGuardar = findViewById(R.id.ivGuardar);
        etPatente = findViewById(R.id.etPatente);
        etEmail = findViewById(R.id.etEmail);
        etHeader1 = findViewById(R.id.etHeader1);
        etHeader2 = findViewById(R.id.etHeader2);
        etHeader3 = findViewById(R.id.etHeader3);
        etHeader4 = findViewById(R.id.etHeader4);

        // Every field starts disabled, so nothing can be edited until the key check in
        // verificarClaveDeAcceso enables them; MainActivity.ticket must hold at least four entries
        // or the lines below throw.
        etPatente.setEnabled(false);
        etPatente.setText(MainActivity.idPatente);
        etEmail.setEnabled(false);
        etEmail.setText(MainActivity.emailDestinatario);
        etHeader1.setText(MainActivity.ticket[0]);
        etHeader2.setText(MainActivity.ticket[1]);
        etHeader3.setText(MainActivity.ticket[2]);
        etHeader4.setText(MainActivity.ticket[3]);
        etHeader1.setEnabled(false);
        etHeader2.setEnabled(false);
        etHeader3.setEnabled(false);
        etHeader4.setEnabled(false);

        titulo = getResources().getString(R.string.otrascfg_titulo);
        setTitle(titulo);

        ivEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verificarClaveDeAcceso();
            }
        });

        ivGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locks the fields again before reading them, so the screen returns to its
                // read-only state after each save.
                etPatente.setEnabled(false);
                etEmail.setEnabled(false);
                etHeader1.setEnabled(false);
                etHeader2.setEnabled(false);
                etHeader3.setEnabled(false);
                etHeader4.setEnabled(false);
                MainActivity.idPatente = etPatente.getText().toString();
                // The recipient email is copied back only when it differs from this literal;
                // otherwise the static keeps its previous value, and that previous value is what
                // gets stored under "email" below.
                if(!etEmail.getText().toString().equals("contacto@correo.example"))
                    MainActivity.emailDestinatario = etEmail.getText().toString();
                MainActivity.ticket[0] = etHeader1.getText().toString();
                MainActivity.ticket[1] = etHeader2.getText().toString();
                MainActivity.ticket[2] = etHeader3.getText().toString();
                MainActivity.ticket[3] = etHeader4.getText().toString();
                // Stores the same values under fixed keys in the private "taxi" file; commit
                // writes synchronously on this thread, so the values are on disk when the click
                // handler returns.
                SharedPreferences prefs = getSharedPreferences("taxi", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("idPatente", MainActivity.idPatente);
                editor.putString("email", MainActivity.emailDestinatario);
                editor.putString("ticket1", MainActivity.ticket[0]);
                editor.putString("ticket2", MainActivity.ticket[1]);
                editor.putString("ticket3", MainActivity.ticket[2]);
                editor.putString("ticket4", MainActivity.ticket[3]);
                editor.commit();
            }
        });

    }

    /**
     * Shows a numeric password prompt that back or an outside tap cannot dismiss; the typed text
     * must equal MainActivity.password exactly, e.g. "12" against a key of "1234" fails and only
     * shows the invalid-key toast.
     */
    public void verificarClaveDeAcceso() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.clave);
        builder.setIcon(R.drawable.ic_key);
        builder.setMessage(R.string.ingreseClave);
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setText("");
        // The hint shows the key only while the key equals this literal, so a changed key is never
        // shown as a hint.
        if(MainActivity.password.equals("1234"))
            input.setHint("1234");
        input.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(input);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if(input.getEditableText().toString().equals(MainActivity.password)) {
                    etPatente.setEnabled(true);
                    etEmail.setEnabled(true);
                    etHeader1.setEnabled(true);
                    etHeader2.setEnabled(true);
                    etHeader3.setEnabled(true);
                    etHeader4.setEnabled(true);

                }else {
                    Toast.makeText(getApplicationContext(), R.string.claveInvalida, Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; the fields keep whatever enabled state they had
                // before.
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
