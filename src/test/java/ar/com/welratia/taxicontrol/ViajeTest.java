/*
 * Drives trips on MainActivity through the static fields of TaxiControlService, which the tests
 * set before clicking. Each test then checks the amount shown, the stored daily, monthly and
 * detail rows, and the pending upload JSON. One test feeds simulated GPS fixes through
 * Robolectric's LocationManager shadow to a service it builds itself. The others write
 * TCS_distanciaViaje or TCS_tiempoDetenido directly to skip the GPS path. The fare rule is also
 * checked on its own through calcularImporte, and the automatic day/night choice through
 * tarifaPorHora and stored preferences.
 */
package ar.com.welratia.taxicontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Trips on the main screen: GPS fixes through TaxiControlService, the fare rule, storage. */
@RunWith(RobolectricTestRunner.class)
public class ViajeTest extends Base {

    /** distanciaInicial 200 for 100, then 10 each 100 m up to 1000 m, 20 each 100 m beyond;
     *  60 s stopped add 5, then 2 each further 30 s. */
    private static final float[] TARIFA = {200, 100, 100, 10, 100, 20, 1000, 60, 5, 30, 2};

    /**
     * Stores the numbers of TARIFA as table T001, row nro, but in a different order:
     * agregarTablaDeTarifas takes the 1000 m boundary after the four waiting values and ends with
     * a 0.
     */
    private static void guardarTarifa(int nro, String nombre) {
        new BaseDeDatos(RuntimeEnvironment.getApplication()).agregarTablaDeTarifas("T001", "01-12-2026", nro, nombre,
                200, 100, 100, 10, 100, 20, 60, 5, 30, 2, 1000, 0);
    }

    /**
     * Simulated seconds since the test began; JUnit creates a new instance for each test, so this
     * starts at 0 in every test.
     */
    private long segundos;

    /** A GPS fix 5 s after the previous one, handed to the listeners. */
    private void fix(LocationManager lm, double latitud, float velocidad) {
        segundos += 5;
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitud);
        l.setLongitude(-58.4);
        l.setAccuracy(5);
        l.setSpeed(velocidad);
        // Wall time and elapsed realtime both advance by 5 s per fix, so either clock sees the
        // same gap between fixes.
        l.setTime(System.currentTimeMillis() + segundos * 1000);
        l.setElapsedRealtimeNanos(segundos * 1_000_000_000L);
        shadowOf(lm).simulateLocation(l);
        // Runs the listener callbacks posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void unViajeConRecorridoYEsperaSeCobraYSeGuarda() throws Exception {
        guardarTarifa(1, "Diurna");
        MainActivity a = abrir(MainActivity.class, null);
        // The activity's service start is only recorded by Robolectric, so the test builds and
        // starts the service with that same intent to get real fix handling.
        Intent inicio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Constants.ACTION_START_LOCATION_SERVICE, inicio.getAction());
        ServiceController<TaxiControlService> servicio = Robolectric.buildService(TaxiControlService.class, inicio)
                .create().startCommand(0, 1);
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        try {
            // A fix before the trip starts gives the position from which the 444 m below are
            // counted.
            fix(lm, -34.6, 0);
            a.findViewById(R.id.btIniciar).performClick();
            assertEquals("OCUPADO", texto(a, R.id.tvEstado));
            fix(lm, -34.604, 10);   // about 444 m south
            // A zero-speed fix at the same point is what must make the service report the taxi as
            // stopped.
            fix(lm, -34.604, 0);
            assertTrue(TaxiControlService.TCS_taxiDetenido);
            // 0.004 degrees of latitude is about 444.8 m, hence the 2 m tolerance.
            assertEquals(444, TaxiControlService.TCS_distanciaViaje, 2);
            TaxiControlService.TCS_tiempoDetenido = 95;     // the service's timer counts it
            a.findViewById(R.id.btFinalizar).performClick();
        } finally {
            // Stopping the service in finally keeps its updates and timer from outliving a failed
            // test.
            servicio.get().onStartCommand(new Intent(Constants.ACTION_STOP_LOCATION_SERVICE), 0, 2);
        }
        // 100 + 2 full steps of 100 m (10 each) + 5 for 60 s stopped + 1 full 30 s (2) = 127
        assertEquals("127.00", texto(a, R.id.tvImporte));
        assertEquals("A COBRAR", texto(a, R.id.tvEstado));
        // Raising the waiting time after finishing must leave the shown amount unchanged.
        TaxiControlService.TCS_tiempoDetenido = 500;
        ShadowLooper.idleMainLooper();
        assertEquals("frozen fare", "127.00", texto(a, R.id.tvImporte));

        String hoy = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        BaseDeDatos db = new BaseDeDatos(a);
        Cursor viaje = db.leerDetallado(hoy);
        assertTrue(viaje.moveToNext());
        // In the detail row, column 4 holds the amount and column 5 the waiting seconds.
        assertEquals(127f, viaje.getFloat(4), 0.001);
        assertEquals(95, viaje.getInt(5));
        Cursor dia = db.leerDiario(hoy);
        assertTrue(dia.moveToNext());
        assertEquals(1, dia.getInt(1));
        Cursor mes = db.leerMensual(hoy.substring(0, 7));
        assertTrue(mes.moveToNext());
        assertEquals(127f, mes.getFloat(4), 0.001);
        Cursor fin = db.leerRegistroFinDeViaje();
        assertTrue(fin.moveToNext());
        // The upload JSON carries total as the string 1270 for 127.00, ten times the shown amount,
        // and the trip date as yyyy-MM-dd.
        JSONObject json = new JSONObject(fin.getString(2));
        assertEquals("1270", json.getString("total"));
        assertEquals(hoy, json.getString("fecha"));

        // Clearing after payment returns the screen to LIBRE with a zero amount.
        a.findViewById(R.id.btBorrar).performClick();
        assertEquals("LIBRE", texto(a, R.id.tvEstado));
        assertEquals("0.00", texto(a, R.id.tvImporte));
    }

    @Test
    public void unSegundoViajeDelDiaSumaAlDiarioYAlMensual() {
        guardarTarifa(1, "Diurna");
        MainActivity a = abrir(MainActivity.class, null);
        // Distance is set directly between start and finish: 300 m costs 100 plus 1 step of 10, so
        // 110; 700 m costs 100 plus 5 steps, so 150.
        for (int metros : new int[]{300, 700}) {
            a.findViewById(R.id.btIniciar).performClick();
            TaxiControlService.TCS_distanciaViaje = metros;
            a.findViewById(R.id.btFinalizar).performClick();
        }
        String hoy = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Cursor dia = new BaseDeDatos(a).leerDiario(hoy);
        assertTrue(dia.moveToNext());
        // Both trips fall in one daily row, with 2 trips, 1000 m in column 3 and 260 in column 4.
        assertEquals(2, dia.getInt(1));
        assertEquals(1000, dia.getInt(3));
        assertEquals(110f + 150f, dia.getFloat(4), 0.001);
        assertFalse(dia.moveToNext());
        Cursor mes = new BaseDeDatos(a).leerMensual(hoy.substring(0, 7));
        assertTrue(mes.moveToNext());
        assertEquals(2, mes.getInt(1));
    }

    @Test
    public void laTarifaSigueLaReglaDeDistanciaYTiempo() {
        // Traces: 199 m is inside the 200 m start; 299 m is 99 m past it, not a full step; 1000 m
        // gives 8 steps of 10 = 80; 1250 m adds 2 full steps of 20 beyond 1000; 125 s stopped
        // gives 5 plus 2 full 30 s periods after 60 = 9.
        assertEquals("inside the initial distance", 100f, MainActivity.calcularImporte(TARIFA, 199, 0), 0.001);
        assertEquals("a step not yet full", 100f, MainActivity.calcularImporte(TARIFA, 299, 0), 0.001);
        assertEquals("up to rangoSiguiente", 180f, MainActivity.calcularImporte(TARIFA, 1000, 0), 0.001);
        assertEquals("beyond rangoSiguiente", 180f + 40f, MainActivity.calcularImporte(TARIFA, 1250, 0), 0.001);
        assertEquals("stopped before tiempoDetencion", 100f, MainActivity.calcularImporte(TARIFA, 0, 59), 0.001);
        assertEquals("stopped at tiempoDetencion", 105f, MainActivity.calcularImporte(TARIFA, 0, 60), 0.001);
        assertEquals("each further tiempoDetencionSiguiente", 109f, MainActivity.calcularImporte(TARIFA, 0, 125), 0.001);
    }

    @Test
    public void losAdicionalesSumanYElDescuentoEsUnPorcentaje() {
        guardarTarifa(1, "Diurna");
        BaseDeDatos db = new BaseDeDatos(RuntimeEnvironment.getApplication());
        db.agregarTablaAdicionales("Valija", 50, 0);
        db.agregarTablaAdicionales("Descuento %", 10, 0);
        MainActivity.adicionalesHabilitado = true;
        MainActivity a = abrir(MainActivity.class, null);
        a.findViewById(R.id.btIniciar).performClick();
        TaxiControlService.TCS_distanciaViaje = 1000;                       // 180
        a.findViewById(R.id.ivAdicionales).performClick();
        android.app.AlertDialog dialogo = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView items = dialogo.getListView();
        // Checks the first two entries of the dialog list before confirming.
        items.performItemClick(items.getChildAt(0), 0, 0);
        items.performItemClick(items.getChildAt(1), 1, 1);
        dialogo.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The first entry is flagged afterwards. The expected 212 rather than 207 means the 10 %
        // comes off the distance fare before the 50 is added: 180 − 18 + 50.
        assertEquals(true, TaxiControlService.albool.get(0));
        // 180 less 10 % plus 50
        assertEquals("212.00", texto(a, R.id.tvImporte));
    }

    @Test
    public void conCambioAutomaticoLaHoraEligeTarifaDiurnaONocturna() {
        // Times are minutes after midnight: 360 is 06:00 and 1320 is 22:00, and the day fare holds
        // from D up to N.
        MainActivity.horaInicioTarifaD = 360;
        MainActivity.horaInicioTarifaN = 1320;
        assertEquals(1, MainActivity.tarifaPorHora(360));
        assertEquals(2, MainActivity.tarifaPorHora(1320));
        assertEquals(2, MainActivity.tarifaPorHora(100));
        // With D after N the day window wraps past midnight, so 1400 falls in it and 600 does not.
        MainActivity.horaInicioTarifaD = 1320;
        MainActivity.horaInicioTarifaN = 360;
        assertEquals(2, MainActivity.tarifaPorHora(600));
        assertEquals(1, MainActivity.tarifaPorHora(1400));

        guardarTarifa(1, "Diurna");
        guardarTarifa(2, "Nocturna");
        // Night starts now and day an hour later, taken modulo 1440 so it wraps near midnight,
        // which makes the current minute night whatever hour the test runs.
        int ahora = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) * 60
                + java.util.Calendar.getInstance().get(java.util.Calendar.MINUTE);
        RuntimeEnvironment.getApplication().getSharedPreferences("taxi", Context.MODE_PRIVATE).edit()
                .putString("autoTarifa", "1")
                .putString("horaInicioTarifaD", String.valueOf((ahora + 60) % 1440))
                .putString("horaInicioTarifaN", String.valueOf(ahora)).commit();
        MainActivity a = abrir(MainActivity.class, null);
        assertEquals("Tarifa 2", texto(a, R.id.tvNumTarifa));
        assertEquals("Nocturna", texto(a, R.id.tvTarifa));
    }

    @Test
    public void elegirUnaTarifaDeLaListaLaAplica() {
        guardarTarifa(1, "Diurna");
        // Same table except the second value is 300, so starting a trip with this fare shows
        // 300.00 before any distance.
        new BaseDeDatos(RuntimeEnvironment.getApplication()).agregarTablaDeTarifas("T001", "01-12-2026", 2, "Nocturna",
                200, 300, 100, 10, 100, 20, 60, 5, 30, 2, 1000, 0);
        MainActivity a = abrir(MainActivity.class, null);
        ListView lista = a.findViewById(R.id.lvTarifas);
        // Item 1 is the second stored fare, Nocturna.
        lista.performItemClick(lista.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("Nocturna", texto(a, R.id.tvTarifa));
        a.findViewById(R.id.btIniciar).performClick();
        assertEquals("300.00", texto(a, R.id.tvImporte));
    }

    @Test
    public void unSegundoArranqueDelServicioNoDuplicaElReloj() throws Exception {
        TaxiControlService.TCS_viajeEnCurso = true;
        Intent inicio = new Intent(RuntimeEnvironment.getApplication(), TaxiControlService.class)
                .setAction(Constants.ACTION_START_LOCATION_SERVICE);
        ServiceController<TaxiControlService> servicio = Robolectric.buildService(TaxiControlService.class, inicio)
                .create().startCommand(0, 1).startCommand(0, 2);
        TaxiControlService.TCS_tiempoViaje = 0;
        try {
            Thread.sleep(2200);   // one timer ticks at 0 (maybe before the reset), 1 and 2 s
        } finally {
            servicio.get().onStartCommand(new Intent(Constants.ACTION_STOP_LOCATION_SERVICE), 0, 3);
        }
        // One timer reaches at most 3 in 2.2 s, while a second timer would roughly double the
        // count.
        assertTrue(TaxiControlService.TCS_tiempoViaje + " s", TaxiControlService.TCS_tiempoViaje <= 3);
    }

    @Test
    public void finalizarSinViajeEnCursoSoloAvisa() {
        MainActivity a = abrir(MainActivity.class, null);
        // No trip was started, so finishing must only show the toast.
        a.findViewById(R.id.btFinalizar).performClick();
        assertEquals("No hay un viaje en curso", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BaseDeDatos(a).leerDetallado("").getCount());
    }
}
