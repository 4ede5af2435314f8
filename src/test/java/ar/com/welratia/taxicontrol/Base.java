/*
 * Gives the Robolectric tests a common starting point and small helpers. Before each test it
 * grants the location, Bluetooth-connect and SMS permissions and puts the app's static fields back
 * to fixed values. abrir builds an activity through its whole start-up and then drains the main
 * looper, texto reads a TextView's text, and esperar polls a condition while running the looper.
 */
package ar.com.welratia.taxicontrol;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up: the app's static state back to a fresh start, and waits for async answers. */
abstract class Base {

    @Before
    public void estadoInicial() {
        // Granted up front so screens that check these runtime permissions take their normal path
        // instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.SEND_SMS);
        TaxiControlService.TCS_viajeEnCurso = false;
        MainActivity.reiniciarContadores();
        MainActivity.nombreTarifa = "";
        // Every PIN dialog in the tests types this value to pass the check.
        MainActivity.password = "1234";
        MainActivity.autoTarifa = 0;
        MainActivity.adicionalesHabilitado = false;
        MainActivity.flagBluetooth = 0;
        MainActivity.suscripcionOk = false;
        MainActivity.premiumOk = false;
        MainActivity.listaTarifas = new String[0];
        MainActivity.ticket = new String[]{"", "", "", ""};
        MainActivity.myTrackId = "";
        MyBluetooth.mmSocket = null;
    }

    static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; idling the looper
        // afterwards runs whatever those steps posted, so callers get the settled screen.
        T actividad = Robolectric.buildActivity(clase, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return actividad;
    }

    static String texto(Activity actividad, int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (answers from other threads), 10 s at most. */
    static boolean esperar(BooleanSupplier condicion) throws InterruptedException {
        // The ceiling comes from 200 rounds with a 50 ms sleep each. The looper runs before every
        // check so that callbacks other threads posted to the main thread are delivered first.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condicion.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
