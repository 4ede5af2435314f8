/*
 * Exercises the main screen's menu and the features behind it. Most tests seed state first,
 * through preferences, database rows or shadowed Bluetooth, text-to-speech and SMS services, and
 * then open MainActivity with abrir. Trips are simulated by pressing start, setting the service's
 * static distance and pressing finish, which prices the trip from the seeded tariff. Results are
 * read from the intents the activity starts, toasts, dialogs, spoken text or bytes written to the
 * shadow printer socket.
 */
package ar.com.welratia.taxicontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** The main screen's menu and what hangs on it: screens, dialogs, PIN, voice, printing, ads, SMS. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends Base {

    /**
     * Uses commit so the value is written before the activity under test reads it.
     */
    private static void preferencia(String clave, String valor) {
        RuntimeEnvironment.getApplication().getSharedPreferences("taxi", Context.MODE_PRIVATE).edit()
                .putString(clave, valor).commit();
    }

    /**
     * Simulates a trip without location updates. After the start button, the service's static
     * distance is set by hand, and the finish button prices the trip from it.
     */
    private static void viaje(MainActivity a, int metros) {
        a.findViewById(R.id.btIniciar).performClick();
        TaxiControlService.TCS_distanciaViaje = metros;
        a.findViewById(R.id.btFinalizar).performClick();
    }

    /**
     * Installs row 1 of table T001; with it a 50 m trip ends at 12.50, as the print and voice
     * tests assert.
     */
    private static void tarifa() {
        new BaseDeDatos(RuntimeEnvironment.getApplication()).agregarTablaDeTarifas("T001", "01-12-2026", 1, "Diurna",
                100, 12.5f, 100, 1, 100, 1, 60, 1, 60, 1, 1000, 0);
    }

    @Test
    public void cadaOpcionDelMenuAbreSuPantallaODialogo() {
        MainActivity a = abrir(MainActivity.class, null);
        ShadowActivity sa = shadowOf(a);
        // Each pair holds a menu id and the activity that item must start.
        Object[][] pantallas = {{R.id.menu_adicionales, Adicionales.class},
                {R.id.menu_otrasconfiguraciones, OtrasConfiguraciones.class}, {R.id.menu_smsSetup, ConfigSMS.class},
                {R.id.menu_informes, Informes.class}, {R.id.menu_bluetooth, BluetoothSelect.class},
                {R.id.menu_premium, Subscripciones.class}};
        for (Object[] p : pantallas) {
            assertTrue(sa.clickMenuItem((Integer) p[0]));
            assertEquals(((Class<?>) p[1]).getName(), sa.getNextStartedActivity().getComponent().getClassName());
        }
        // These are the extras ConfigTarifas must receive for the three tariff-dialog items in
        // order, and the third item must be labelled "Tarifas fáciles".
        String[] elecciones = {"", "Personal", "Facil"};
        for (int i = 0; i < 3; i++) {
            sa.clickMenuItem(R.id.menu_configuracion);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Tarifas fáciles", shadowOf(d).getItems()[2].toString());
            shadowOf(d).clickOnItem(i);
            Intent abierta = sa.getNextStartedActivity();
            assertEquals(ConfigTarifas.class.getName(), abierta.getComponent().getClassName());
            assertEquals(elecciones[i], abierta.getStringExtra("nombreTarifa"));
        }
        sa.clickMenuItem(R.id.menu_acercaDe);
        assertEquals("Acerca de", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        sa.clickMenuItem(R.id.menu_ayuda);
        ViewGroup items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.contenedor_items);
        // The help dialog's item container must hold six views, written as 1 + 5.
        assertEquals(1 + 5, items.getChildCount());
    }

    /**
     * The change-PIN dialog's view is a LinearLayout with the current PIN, the new PIN and its
     * repetition as its first three children.
     */
    private static void cambiarClave(MainActivity a, String actual, String nueva, String repetida) {
        shadowOf(a).clickMenuItem(R.id.menu_cambiarClave);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout campos = (LinearLayout) shadowOf(d).getView();
        ((EditText) campos.getChildAt(0)).setText(actual);
        ((EditText) campos.getChildAt(1)).setText(nueva);
        ((EditText) campos.getChildAt(2)).setText(repetida);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cambiarLaClavePideLaActualYLaRepeticion() {
        MainActivity a = abrir(MainActivity.class, null);
        // A wrong current PIN and a mismatched repetition are each refused with their own toast,
        // and the password stays 1234.
        cambiarClave(a, "9999", "5678", "5678");
        assertEquals("Clave inválida", ShadowToast.getTextOfLatestToast());
        cambiarClave(a, "1234", "5678", "5679");
        assertEquals("Las claves no coinciden", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", MainActivity.password);
        cambiarClave(a, "1234", "5678", "5678");
        assertEquals("Clave cambiada", ShadowToast.getTextOfLatestToast());
        // On success the new PIN is stored in column 5 of the configuration row as well as in the
        // static field.
        Cursor c = new BaseDeDatos(a).leerTablaConfiguracion();
        assertTrue(c.moveToNext());
        assertEquals("5678", c.getString(5));
        assertEquals("5678", MainActivity.password);
    }

    /** Opens the main screen with a US voice installed and turns the voice on from the menu. */
    private static MainActivity encenderLaVoz() {
        // Only US English is registered as available, which the French-locale test below relies
        // on.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        MainActivity a = abrir(MainActivity.class, null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not call back by itself; firing onInit with SUCCESS lets the app
        // finish its voice set-up.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(a).clickMenuItem(R.id.menu_speech);
        // Turning the voice on speaks a confirmation, which shows the engine is really in use.
        assertEquals("voice enabled", shadowOf(tts).getLastSpokenText());
        return a;
    }

    @Test
    public void conLaVozActivadaSeDiceElImporteAlFinalizar() {
        tarifa();
        MainActivity a = encenderLaVoz();
        viaje(a, 50);
        // The pattern allows optional spaces around the numbers, with 12.50 read out as 12 with
        // 50.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()
                .matches("the amount of the trip is ?12 ?with ?50"));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void sinVozParaElIdiomaDelEquipoSeHablaEnIngles() {
        // The only checks are the helper's: with a French device locale and only US voices, the
        // confirmation must still be spoken.
        encenderLaVoz();
    }

    @Test
    public void elUltimoViajeSeImprimeEnLaImpresoraElegida() throws Exception {
        tarifa();
        preferencia("BluetoothEnable", "1");
        preferencia("printerId", "Impresora");
        preferencia("ticket1", "Taxi 123");
        BluetoothDevice impresora = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(impresora).setName("Impresora");
        BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adaptador).setEnabled(true);
        shadowOf(adaptador).setBondedDevices(Collections.singleton(impresora));
        MainActivity a = abrir(MainActivity.class, null);
        viaje(a, 50);
        a.findViewById(R.id.ivPrintUltimoViaje).performClick();   // finds and connects
        a.findViewById(R.id.ivPrintUltimoViaje).performClick();   // prints
        // Installed before the printer is made to answer, so an exception thrown on the app's
        // socket reader thread is recorded instead of going unseen.
        Thread.UncaughtExceptionHandler antes = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] caida = {null};
        Thread.setDefaultUncaughtExceptionHandler((hilo, e) -> caida[0] = e);
        try {
            InputStream impreso = shadowOf(MyBluetooth.mmSocket).getOutputStreamSink();
            String ticket = new String(impreso.readNBytes(impreso.available()));
            // The ticket begins with the header from preferences and carries the 12.50 amount.
            assertTrue(ticket, ticket.startsWith("Taxi 123\n"));
            assertTrue(ticket, ticket.contains("Importe: $ 12.50"));

            // Bytes fed here become readable on the socket's input stream, which the app's reader
            // thread consumes.
            OutputStream respuesta = shadowOf(MyBluetooth.mmSocket).getInputStreamFeeder();
            respuesta.write(new byte[1100]);   // a printer line longer than the 1024-byte buffer
            InputStream leido = MyBluetooth.mmSocket.getInputStream();
            // Waits up to 100 × 20 ms for the reader to drain the bytes, then 200 ms more for it
            // to handle them, before checking that no crash was recorded.
            for (int i = 0; i < 100 && leido.available() > 0; i++) {
                Thread.sleep(20);
            }
            Thread.sleep(200);
            assertNull("reader thread died", caida[0]);
        } finally {
            // The global handler is restored and the socket closed even on failure, so later tests
            // see neither.
            Thread.setDefaultUncaughtExceptionHandler(antes);
            MyBluetooth.mmSocket.close();
        }
    }

    @Test
    public void conElBluetoothApagadoSePideEncenderlo() {
        // Printing is enabled in preferences but the adapter is off, so both the selection screen
        // and the print icon must ask the system to turn Bluetooth on.
        preferencia("BluetoothEnable", "1");
        preferencia("printerId", "Impresora");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BluetoothSelect b = abrir(BluetoothSelect.class, null);
        b.findViewById(R.id.btnSelect).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(b).getNextStartedActivity().getAction());

        MainActivity a = abrir(MainActivity.class, null);
        // Drops whatever MainActivity started while opening, so the next intent read is the one
        // the print icon started.
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.ivPrintUltimoViaje).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void sinPagoHayPublicidadHastaElLimiteDiarioYConPremiumNo() {
        tarifa();
        // Sets a daily limit of one full-screen ad.
        new DateManager(RuntimeEnvironment.getApplication()).storeMaxNumAds(1);
        MainActivity a = abrir(MainActivity.class, null);
        // Without a purchase, a banner sits in the ad container.
        assertEquals(1, ((FrameLayout) a.findViewById(R.id.adViewContainer)).getChildCount());
        viaje(a, 50);
        // The first finished trip starts the full-screen ad; the second starts nothing because the
        // limit of one is reached.
        assertEquals(FullscreenAdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        viaje(a, 50);
        assertNull("daily limit", shadowOf(a).getNextStartedActivity());

        // The shown-ads counter is reset, so an ad missing after this point is due to premium and
        // not to the limit.
        new DateManager(a).storeCurrentAds(0);
        a.onPremiumStatus(true, null, null);   // as billing answers for a purchase
        assertEquals(0, ((FrameLayout) a.findViewById(R.id.adViewContainer)).getChildCount());
        viaje(a, 50);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static void configurarSms(int habilitado) {
        BaseDeDatos db = new BaseDeDatos(RuntimeEnvironment.getApplication());
        db.agregarTablaConfiguracion("2026-01-01", "10:00:00", habilitado, "1155551234", "1234", 0);
        // Yesterday's date in the stored format, taken 86 400 000 ms (24 h) back, so the start-up
        // check finds a finished day's summary row.
        String ayer = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        db.agregarDiario(ayer, 3, 1800, 12000, 4500, 20000, 0);
    }

    @Test
    public void elResumenDiarioSeEnviaUnaVezPorSms() {
        configurarSms(1);
        abrir(MainActivity.class, null);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        assertEquals("1155551234", sms.getLastSentTextMessageParams().getDestinationAddress());
        // The text carries the day's 4500 figure, formatted with two decimals.
        assertTrue(sms.getLastSentTextMessageParams().getText().contains("4500.00"));
        sms.clearLastSentTextMessageParams();
        // A second start of the main screen finds the day marked as sent and sends nothing.
        abrir(MainActivity.class, null);
        assertNull("already marked as sent", sms.getLastSentTextMessageParams());
    }

    @Test
    public void conElSmsApagadoNoSeEnviaNada() {
        // Same data, but with habilitacion 0.
        configurarSms(0);
        abrir(MainActivity.class, null);
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    @Test
    public void salirPreguntaYDetieneElServicio() {
        MainActivity a = abrir(MainActivity.class, null);
        // Clears the services started during start-up, so the next one read is the stop request.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("¿Desea cerrar la aplicación?", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming sends the stop action to the location service, finishes the screen and leaves
        // no trip marked as in progress.
        assertEquals(Constants.ACTION_STOP_LOCATION_SERVICE,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        assertTrue(a.isFinishing());
        assertFalse(TaxiControlService.TCS_viajeEnCurso);
    }
}
