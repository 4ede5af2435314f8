/*
 * Drives the settings screens through Robolectric. Each test opens a screen with abrir, unlocks
 * editing by typing a PIN into the latest alert dialog, fills fields and presses save. It then
 * checks the result in the database through BaseDeDatos, in the "taxi" preferences file, or in
 * MainActivity's static fields. Tests rely on Base resetting the PIN to 1234 before each one.
 */
package ar.com.welratia.taxicontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TimePicker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/** The settings screens: each asks for the PIN, checks and saves. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguracionTest extends Base {

    /**
     * Takes the most recent alert dialog and treats its custom view as the PIN EditText, then
     * types the pin and presses OK. It drains the looper so the screen's reaction, unlocked fields
     * or a toast, has happened before the caller asserts.
     */
    private static void clave(String pin) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(pin);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void escribir(Activity a, int id, String valor) {
        ((EditText) a.findViewById(id)).setText(valor);
    }

    /**
     * This is the same preferences file the screens write to, so saved settings are read back from
     * it.
     */
    private static SharedPreferences taxi() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("taxi", Context.MODE_PRIVATE);
    }

    /**
     * The "Personal" extra selects the editable personal table, which the save tests below expect
     * to be written as table T001.
     */
    private static ConfigTarifas tarifasPersonales() {
        return abrir(ConfigTarifas.class, new Intent(RuntimeEnvironment.getApplication(), ConfigTarifas.class)
                .putExtra("nombreTarifa", "Personal"));
    }

    @Test
    public void configTarifasPersonalGuardaTrasLaClaveYControlaLosTiempos() {
        ConfigTarifas a = tarifasPersonales();
        a.findViewById(R.id.ivEditar).performClick();
        clave("1234");
        assertTrue(a.findViewById(R.id.et3).isEnabled());
        escribir(a, R.id.et3, "150");
        // A zero time is rejected with a toast and nothing is written, so the query for row 1 of
        // T001 finds no rows.
        escribir(a, R.id.et6, "0");
        a.findViewById(R.id.ivGuardar).performClick();
        assertEquals("Los tiempos deben ser de al menos 1 segundo", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BaseDeDatos(a).leerTarifa("T001", 1).getCount());

        // With a valid 60 s time the save goes through. Column 6 then holds et3's 150, column 9
        // holds the 60, and the fields lock again.
        escribir(a, R.id.et6, "60");
        a.findViewById(R.id.ivGuardar).performClick();
        Cursor c = new BaseDeDatos(a).leerTarifa("T001", 1);
        assertTrue(c.moveToNext());
        assertEquals(150f, c.getFloat(6), 0.001);
        assertEquals(60, c.getInt(9));
        assertFalse("locked again", a.findViewById(R.id.et3).isEnabled());
        // Saving the personal table also records its display name in preferences.
        assertEquals("Tarifas personales", taxi().getString("nombreTarifa", ""));
    }

    @Test
    public void editarUnaTarifaNoTocaLaDeOtraTabla() {
        BaseDeDatos db = new BaseDeDatos(RuntimeEnvironment.getApplication());
        // The two tables have identical values except the name, so a save that ignored the table
        // id would show up as a changed row in T002.
        db.agregarTablaDeTarifas("T001", "01-12-2026", 1, "Diurna", 200, 100, 100, 10, 100, 20, 60, 5, 30, 2, 1000, 0);
        db.agregarTablaDeTarifas("T002", "01-12-2026", 1, "Otra", 200, 100, 100, 10, 100, 20, 60, 5, 30, 2, 1000, 0);
        ConfigTarifas a = tarifasPersonales();
        a.findViewById(R.id.ivEditar).performClick();
        clave("1234");
        escribir(a, R.id.et3, "150");
        a.findViewById(R.id.ivGuardar).performClick();
        Cursor propia = db.leerTarifa("T001", 1);
        assertTrue(propia.moveToNext());
        assertEquals(150f, propia.getFloat(6), 0.001);
        Cursor otra = db.leerTarifa("T002", 1);
        assertTrue(otra.moveToNext());
        // After T001 is edited to 150, T002 keeps its own name and its 100 in column 6.
        assertEquals("Otra", otra.getString(4));
        assertEquals(100f, otra.getFloat(6), 0.001);
    }

    @Test
    public void laHoraDeInicioElegidaSeGuardaEnMinutos() {
        MainActivity.autoTarifa = 1;
        ConfigTarifas a = tarifasPersonales();
        a.findViewById(R.id.btnHoraInicio).performClick();
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        // The time dialog's custom view is the TimePicker itself.
        TimePicker tp = (TimePicker) shadowOf(dialogo).getView();
        tp.setHour(22);
        tp.setMinute(30);
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("22:30", texto(a, R.id.btnHoraInicio));
        // The time is stored as minutes since midnight: 22 × 60 + 30 = 1350.
        assertEquals(1350, MainActivity.horaInicioTarifaD);
    }

    @Test
    public void configTarifasFacilAbreTarifasFacilQueGuardaDiaYNoche() {
        // With the "Facil" extra, the edit button starts TarifasFacil after the PIN instead of
        // unlocking fields on this screen.
        ConfigTarifas config = abrir(ConfigTarifas.class, new Intent(RuntimeEnvironment.getApplication(), ConfigTarifas.class)
                .putExtra("nombreTarifa", "Facil"));
        config.findViewById(R.id.ivEditar).performClick();
        clave("1234");
        assertEquals(TarifasFacil.class.getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());

        // Opened by hand because Robolectric only records the started intent and does not launch
        // it.
        TarifasFacil a = abrir(TarifasFacil.class, null);
        escribir(a, R.id.etDiurnaInicioViaje, "700");
        escribir(a, R.id.etDiurnaImporteKm, "800");
        // The day start distance of 10 is typed below the 30 m minimum that the later assertion
        // expects.
        escribir(a, R.id.etDiurnaDistanciaInicio, "10");
        escribir(a, R.id.etNocturnaDistanciaInicio, "150");
        a.findViewById(R.id.btnAceptar).performClick();
        assertEquals("Tarifas guardadas", ShadowToast.getTextOfLatestToast());
        BaseDeDatos db = new BaseDeDatos(a);
        // The day tariff is row 1 of T001, with the start fare 700 in column 6. The 800 per km
        // becomes 800 / 10 = 80 per 100 m in column 8.
        Cursor dia = db.leerTarifa("T001", 1);
        assertTrue(dia.moveToNext());
        assertEquals("Diurna", dia.getString(4));
        assertEquals(700f, dia.getFloat(6), 0.001);
        assertEquals(80f, dia.getFloat(8), 0.001);          // per 100 m
        assertEquals("at least 30 m", 30, dia.getInt(5));
        // The night tariff is row 2 of the same table, and its 150 m start distance is kept as
        // typed.
        Cursor noche = db.leerTarifa("T001", 2);
        assertTrue(noche.moveToNext());
        assertEquals(150, noche.getInt(5));
        assertEquals(250, noche.getInt(16));
        assertEquals("Tarifas fáciles", taxi().getString("nombreTarifa", ""));
        // Accepting also closes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void tarifasFacilAvisaDeUnImporteQueNoEsNumero() {
        TarifasFacil a = abrir(TarifasFacil.class, null);
        // A lone dot is not a number. The check runs when the field loses focus, which moving
        // focus to the night per-km field triggers.
        escribir(a, R.id.etDiurnaImporteKm, ".");
        a.findViewById(R.id.etNocturnaImporteKm).requestFocus();
        assertEquals("Por favor, ingrese valores válidos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adicionalesGuardaLosCincoRenglonesTrasLaClave() {
        Adicionales a = abrir(Adicionales.class, null);
        // Fields stay locked until the PIN is accepted.
        assertFalse(a.findViewById(R.id.et_importe1).isEnabled());
        a.findViewById(R.id.iv_Adic_Editar).performClick();
        clave("1234");
        assertTrue(a.findViewById(R.id.et_importe1).isEnabled());
        // The fourth label stays locked even after unlocking; PantallasTest shows it as "Descuento
        // %".
        assertFalse("discount label fixed", a.findViewById(R.id.et_detalle4).isEnabled());
        escribir(a, R.id.et_detalle1, "Valija");
        escribir(a, R.id.et_importe1, "300");
        // The click toggles the enable box, whose state is saved under adicionalesHabilitado; Base
        // reset that value to false.
        a.findViewById(R.id.checkBoxAdicionales).performClick();
        a.findViewById(R.id.iv_Adic_Guardar).performClick();
        Cursor c = new BaseDeDatos(a).leerTablaAdicionales();
        // All five rows are written, not only the edited one, and the first holds Valija and 300.
        assertEquals(5, c.getCount());
        c.moveToNext();
        assertEquals("Valija", c.getString(0));
        assertEquals(300f, c.getFloat(1), 0.001);
        assertTrue(taxi().getBoolean("adicionalesHabilitado", false));
    }

    @Test
    public void unaTablaConSeisAdicionalesConCentavosSeGuardaYSeMuestra() throws Exception {
        // Starts from the tariff JSON at this path and replaces its extras with six entries of
        // 12.5 each, one more than the screen's five rows.
        JSONObject tabla = new JSONObject(Files.readString(Paths.get("stubs/servidores/tarifas/17.json")));
        JSONArray adicionales = new JSONArray();
        for (int i = 1; i <= 6; i++) {
            adicionales.put(new JSONObject().put("title", "Extra " + i).put("amount", 12.5));
        }
        tabla.put("adicionales", adicionales);
        // parsearJson loads the table into the database, and the amounts land in
        // MainActivity.alfloat with their decimals kept.
        new ActualizarTarifas().parsearJson(tabla.toString(), RuntimeEnvironment.getApplication());
        assertEquals(6, MainActivity.alfloat.size());
        assertEquals(12.5f, MainActivity.alfloat.get(0), 0.001);
        Adicionales a = abrir(Adicionales.class, null);
        // The screen fills rows up to the fifth, and amounts keep their cents as 12.5.
        assertEquals("Extra 5", texto(a, R.id.et_detalle5));
        assertEquals("12.5", texto(a, R.id.et_importe1));
    }

    @Test
    public void otrasConfiguracionesGuardaPatenteEmailYTicket() {
        OtrasConfiguraciones a = abrir(OtrasConfiguraciones.class, null);
        a.findViewById(R.id.ivEditar).performClick();
        clave("1234");
        escribir(a, R.id.etPatente, "AB123CD");
        escribir(a, R.id.etEmail, "chofer@correo.example");
        escribir(a, R.id.etHeader1, "Radio Taxi");
        a.findViewById(R.id.ivGuardar).performClick();
        // Each typed value is saved to preferences: the plate as idPatente, the email as email and
        // the header as ticket1.
        assertEquals("AB123CD", taxi().getString("idPatente", ""));
        assertEquals("chofer@correo.example", taxi().getString("email", ""));
        assertEquals("Radio Taxi", taxi().getString("ticket1", ""));
        // The header is also copied into MainActivity.ticket[0], and saving locks the fields
        // again.
        assertEquals("Radio Taxi", MainActivity.ticket[0]);
        assertFalse(a.findViewById(R.id.etPatente).isEnabled());
    }

    @Test
    public void configSmsRechazaUnaClaveErradaYGuardaElNumero() {
        ConfigSMS a = abrir(ConfigSMS.class, null);
        a.findViewById(R.id.btnEditar).performClick();
        // A wrong PIN only shows a toast and leaves the number field locked, so the edit button
        // can be pressed again.
        clave("9999");
        assertEquals("Clave inválida", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.etNumero).isEnabled());
        a.findViewById(R.id.btnEditar).performClick();
        clave("1234");
        escribir(a, R.id.etNumero, "1155551234");
        ((Switch) a.findViewById(R.id.switch1)).setChecked(true);
        a.findViewById(R.id.btnConfirmar).performClick();
        // The number is stored in the CONFIGURACION table, and the checked switch is saved as
        // habilitacion 1 on that row.
        Cursor c = new BaseDeDatos(a).getReadableDatabase().rawQuery(
                "SELECT habilitacion FROM CONFIGURACION WHERE numero = ?", new String[]{"1155551234"});
        assertTrue(c.moveToNext());
        assertEquals(1, c.getInt(0));
    }

    @Test
    public void bluetoothSelectEligeLaImpresoraYLosInformesImprimen() throws Exception {
        // The selection list is built from this bonded, named device on an enabled adapter.
        BluetoothDevice impresora = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(impresora).setName("Impresora");
        BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adaptador).setEnabled(true);
        shadowOf(adaptador).setBondedDevices(Collections.singleton(impresora));
        // MainActivity is started first so its start-up has run before the other screens open.
        abrir(MainActivity.class, null);
        BluetoothSelect a = abrir(BluetoothSelect.class, null);
        ((CheckBox) a.findViewById(R.id.checkBox_bt)).setChecked(true);
        a.findViewById(R.id.btnSelect).performClick();
        ListView lista = a.findViewById(R.id.listView_bt);
        assertEquals("Impresora", lista.getAdapter().getItem(0));
        lista.performItemClick(null, 0, 0);
        // Picking a row stores the device name as printerId and the string "1" as BluetoothEnable.
        assertEquals("Impresora", taxi().getString("printerId", ""));
        assertEquals("1", taxi().getString("BluetoothEnable", ""));

        DetalleInformes informe = abrir(DetalleInformes.class,
                new Intent(RuntimeEnvironment.getApplication(), DetalleInformes.class).putExtra("tipo", "mensual"));
        informe.findViewById(R.id.ivPrint).performClick();   // finds and connects
        informe.findViewById(R.id.ivPrint).performClick();   // prints
        try {
            // The shadow socket's output sink holds the bytes the report screen wrote, and the
            // monthly report text begins with its title.
            InputStream impreso = shadowOf(MyBluetooth.mmSocket).getOutputStreamSink();
            assertTrue(new String(impreso.readNBytes(impreso.available())).startsWith("Informe mensual"));
        } finally {
            // Closing in finally releases the socket even when an assertion fails; Base clears the
            // static field before the next test.
            MyBluetooth.mmSocket.close();
        }
    }
}
