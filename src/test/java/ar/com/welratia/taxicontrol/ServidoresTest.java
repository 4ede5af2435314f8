/*
 * Runs the app's screens and upload code against a Servidores instance that each test starts on
 * ports the system picks, pointing the app at it through system properties. After each test the
 * servers are stopped and fixed loopback values are put back. The tests check several flows: the
 * fare catalogue reaching the spinners and local tables, the toast when the fare server refuses
 * connections, trip upload with the pending row kept or removed by the server's answer, the
 * tracking line sent over TCP, and the offline count carried in the trip JSON.
 */
package ar.com.welratia.taxicontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;

import servidores.Servidores;

/** The app against the stand-in servers, started here on free loopback ports. */
@RunWith(RobolectricTestRunner.class)
public class ServidoresTest extends Base {

    private Servidores servidores;

    @Before
    public void iniciarServidores() throws Exception {
        // Port 0 lets the system choose free ports, which are read back through puertoHttp and
        // puertoSeguimiento; the fare tables come from a folder resolved against the working
        // directory.
        servidores = new Servidores(0, 0, new File("stubs/servidores/tarifas"));
        // Fare and trip URLs share the one HTTP port, and all three properties are set before any
        // test opens an activity.
        System.setProperty("taxicontrol.servidorTarifas", "http://127.0.0.1:" + servidores.puertoHttp() + "/");
        System.setProperty("taxicontrol.servidorViajes", "http://127.0.0.1:" + servidores.puertoHttp() + "/viajes");
        System.setProperty("taxicontrol.seguimientoPuerto", String.valueOf(servidores.puertoSeguimiento()));
    }

    @After
    public void detenerServidores() throws Exception {
        // System properties are process-wide, so without these resets a later test would keep
        // aiming at this test's closed ports; ping is restored because
        // sinConexionSeCuentaEnElViaje empties it.
        servidores.detener();
        System.setProperty("taxicontrol.servidorTarifas", "http://127.0.0.1:8080/");
        System.setProperty("taxicontrol.servidorViajes", "http://127.0.0.1:8080/viajes");
        System.setProperty("taxicontrol.seguimientoPuerto", "8888");
        System.setProperty("taxicontrol.ping", "127.0.0.1");
    }

    @Test
    public void unaLocalidadElegidaCargaSuTablaPublica() throws Exception {
        // Static state set before the screen opens; the spinner checks below expect this country,
        // province and locality to come up selected.
        MainActivity.nombreTarifa = "Argentina/Córdoba/Córdoba";
        LocationSelectionActivity a = abrir(LocationSelectionActivity.class, null);
        assertTrue(esperar(() -> a.findViewById(R.id.btn_Aceptar).isEnabled()));
        // Advances the paused main looper by 300 ms of simulated time so posted spinner selection
        // work runs before the selections are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Argentina", ((Spinner) a.findViewById(R.id.countrySpinner)).getSelectedItem());
        assertEquals(2, ((Spinner) a.findViewById(R.id.provinceSpinner)).getCount());
        assertEquals("Córdoba", ((Spinner) a.findViewById(R.id.locationSpinner)).getSelectedItem());

        // After accepting, the test expects ConfigTarifas to be started, the fare names to be
        // listed, the choice to be saved in the taxi preferences, and table T001 to be written to
        // the database.
        a.findViewById(R.id.btn_Aceptar).performClick();
        assertTrue(esperar(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent abierta = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfigTarifas.class.getName(), abierta.getComponent().getClassName());
        assertArrayEquals(new String[]{"Común"}, MainActivity.listaTarifas);
        assertEquals("Argentina/Córdoba/Córdoba", RuntimeEnvironment.getApplication()
                .getSharedPreferences("taxi", Context.MODE_PRIVATE).getString("nombreTarifa", ""));
        assertEquals(1, new BaseDeDatos(a).leerTarifa("T001", 1).getCount());
        // Robolectric only records a started activity, so the test opens ConfigTarifas itself with
        // the recorded intent.
        ConfigTarifas tabla = abrir(ConfigTarifas.class, abierta);
        assertEquals(View.INVISIBLE, tabla.findViewById(R.id.ivEditar).getVisibility());
        assertEquals("1300.0", texto(tabla, R.id.et3));
    }

    @Test
    public void sinServidorDeTarifasSeAvisa() throws Exception {
        int cerrado;
        // Binding port 0 and closing at once yields a port with nothing listening, so the app's
        // connection is refused.
        try (ServerSocket libre = new ServerSocket(0)) {
            cerrado = libre.getLocalPort();
        }
        System.setProperty("taxicontrol.servidorTarifas", "http://127.0.0.1:" + cerrado + "/");
        abrir(LocationSelectionActivity.class, null);
        assertTrue(esperar(() -> "No se pudo conectar con el servidor".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void elViajeTerminadoLlegaAlServidorYSeBorraDeLaTabla() throws Exception {
        MainActivity a = abrir(MainActivity.class, null);
        a.findViewById(R.id.btIniciar).performClick();
        a.findViewById(R.id.btFinalizar).performClick();
        BaseDeDatos db = new BaseDeDatos(a);
        // Waiting for the pending table to empty also covers the upload, since the server must
        // have recorded the trip by the time the next assertion runs.
        assertTrue(esperar(() -> db.leerRegistroFinDeViaje().getCount() == 0));
        assertEquals(1, servidores.viajes.size());
        assertTrue(servidores.viajes.get(0).contains("\"total\""));

        // This JSON lacks the fields Servidores.esViaje requires, so the POST to /viajes is
        // answered 400.
        db.guardarFinDeViaje("{\"otra\":\"cosa\"}");
        // A fixed wait is used instead of esperar because the expected state is that nothing
        // changes, and a condition would see that as met at once.
        new DataToServer().enviarFinDeViaje();
        for (int i = 0; i < 20; i++) {   // the 400 answer arrives within a second
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("refused: kept for a later try", 1, db.leerRegistroFinDeViaje().getCount());
    }

    @Test
    @Config(qualifiers = "es-rAR")   // a comma is this locale's decimal separator
    public void conUnSeguimientoLaPosicionLlegaCadaIntervalo() throws Exception {
        // The stored track id is the one expected as the second field of the tracking line.
        RuntimeEnvironment.getApplication().getSharedPreferences("taxi", Context.MODE_PRIVATE).edit()
                .putString("myTrackId", "4321").commit();
        TaxiControlService.TCS_latitud = -34.6037;
        TaxiControlService.TCS_longitud = -58.3816;
        abrir(MainActivity.class, null);
        // Advances simulated time by one refresh interval so the first position report is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.REFRESH_INTERVAL_MS));
        assertTrue(esperar(() -> servidores.posiciones.size() == 1));
        // Worked numbers: 0.6037 degrees is 36.222 minutes and 0.3816 is 22.896, giving 3436.222,S
        // and 05822.896,W, with dots even under the comma locale; the six-digit fields are not
        // pinned.
        assertTrue(servidores.posiciones.get(0),
                servidores.posiciones.get(0).matches("\\*HQ,4321,V1,\\d{6},A,3436\\.222,S,05822\\.896,W,0,0,\\d{6},FFFFFFFF#"));
    }

    @Test
    public void sinConexionSeCuentaEnElViaje() throws Exception {
        System.setProperty("taxicontrol.ping", "");
        // TCS_internetFail is static and may hold counts from earlier tests, so the check is made
        // relative to this reading.
        int antes = TaxiControlService.TCS_internetFail;
        MainActivity a = abrir(MainActivity.class, null);
        a.findViewById(R.id.btIniciar).performClick();
        // With the ping host empty, starting a trip must add exactly one failure, and the finished
        // trip's JSON must carry that same count.
        assertTrue(esperar(() -> TaxiControlService.TCS_internetFail == antes + 1));
        a.findViewById(R.id.btFinalizar).performClick();
        assertTrue(esperar(() -> servidores.viajes.size() == 1));
        assertTrue(servidores.viajes.get(0).contains("\"internetFail\":" + (antes + 1)));
    }
}
