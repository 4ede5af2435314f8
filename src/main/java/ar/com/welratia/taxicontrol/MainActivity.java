/*
 * Runs the taximeter screen. At start it loads the "taxi" preferences and the configuration row,
 * starts the location service once fine location is granted, and then redraws every second from
 * the static TCS_ counters that TaxiControlService keeps. iniciarViaje resets those counters and
 * raises the service's trip flag. finalizarViaje freezes the fare, adds the trip to the detailed,
 * daily and monthly tables, stores a JSON record for the server and builds the ticket text for
 * printing. Fare values come from table T001 through leerTarifas and seleccionarTarifa, and
 * calcularImporte turns distance and stopped time into an amount. Billing callbacks decide whether
 * banner and full-screen ads appear.
 */
package ar.com.welratia.taxicontrol;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

import ar.com.welratia.taxicontrol.databinding.ActivityMainBinding;
import ar.com.welratia.taxicontrol.databinding.DialogAyudaBinding;
import ar.com.welratia.taxicontrol.databinding.RowBinding;

/**
 * Launcher screen and taximeter: reads the settings the other screens store, runs trips on the
 * figures TaxiControlService measures, stores them and opens the other screens from its menu.
 */
public class MainActivity extends AppCompatActivity implements BillingManager.BillingListener {

    /**
     * The application context rather than the activity, so this static reference does not hold on
     * to a destroyed screen.
     */
    static Context context;
    /**
     * Replaced from the configuration row by leerConfiguracion during onCreate and by
     * cambiarClave; the literal only holds until that first read.
     */
    static String password = "1234";
    static String nombreTarifa = "", miLocalidad = "", idPatente = "", emailDestinatario = "", printerId = "";
    static String versionNameR = BuildConfig.VERSION_NAME, idAndroid = "", titulo = "", myTrackId = "";
    static String[] ticket = {"", "", "", ""};
    static String[] listaTarifas = new String[0];
    /**
     * Both hours are minutes after midnight: 360 is 06:00 and 1320 is 22:00. tarifaPorHora
     * compares the clock against them, and leerPreferencias overwrites them when stored values
     * exist.
     */
    static int autoTarifa, modoTiempo, horaInicioTarifaD = 360, horaInicioTarifaN = 1320;
    /**
     * flagBluetooth equal to 1 shows the print button in onResume. max_native_ads_time is
     * refreshed from DateManager just before each full-screen ad is started.
     */
    static int flagBluetooth, max_native_ads_time = 14;
    static boolean adicionalesHabilitado, editarTablaDeTarifas = true, suscripcionOk, premiumOk, eventEnable = true;
    /**
     * alstr holds extra names and alfloat their amounts, read by index alongside
     * TaxiControlService.albool; elegirAdicionales indexes the three lists with the same i.
     */
    static ArrayList<String> alstr = new ArrayList<>();
    static ArrayList<Float> alfloat = new ArrayList<>();
    static ImageView ivPrinterUltimoViaje;
    static FirebaseAnalytics mFirebaseAnalytics;

    private ActivityMainBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextToSpeechManager voz;
    private boolean vozActivada;
    private BillingManager billingManager;
    /**
     * One-based: a list tap at position 0 selects tariff 1, and mostrar reads its name at
     * listaTarifas[tarifa - 1].
     */
    private int tarifa = 1;
    /**
     * Stays null when the tariff row is not found, and importeActual then returns 0.
     */
    private float[] valoresTarifa;
    /**
     * viajeTerminado and importeFinal keep a finished fare on screen until borrar or the next
     * iniciarViaje clears them.
     */
    private boolean viajeTerminado;
    private float importeFinal;
    private Date inicioViaje = new Date();
    /**
     * TCS_recorridoAcumulado as it was at the last saved trip, so each save adds only the distance
     * covered since then.
     */
    private int recorridoGuardado;
    private String ultimoViaje = "";

    /**
     * Reschedules itself every second; onDestroy removes it together with seguimiento.
     */
    private final Runnable refresco = new Runnable() {
        @Override
        public void run() {
            mostrar();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Keeps rescheduling even while myTrackId is empty, and only sends a position when an id is
     * set.
     */
    private final Runnable seguimiento = new Runnable() {
        @Override
        public void run() {
            if (!myTrackId.isEmpty()) {
                new SeguimientoRealTime().enviarGeoLocalizacion();
            }
            handler.postDelayed(this, Constants.REFRESH_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The edge-to-edge insets are applied only from API 35 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.apply(this, binding.main);
        }
        context = getApplicationContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // String.valueOf turns a null ANDROID_ID into the text "null" rather than leaving the
        // field null.
        idAndroid = String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        titulo = getString(R.string.app_name);
        ivPrinterUltimoViaje = binding.ivPrintUltimoViaje;
        voz = new TextToSpeechManager(this);

        // Preferences come first because leerConfiguracion may send the daily SMS, whose text
        // includes idPatente.
        leerPreferencias();
        leerConfiguracion();
        logEvent(Constants.EVENT_ABRIRAPP);

        // Request code 100 is the one onRequestPermissionsResult checks before starting the
        // service.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            iniciarServicio();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }

        binding.btIniciar.setOnClickListener(v -> iniciarViaje());
        binding.btFinalizar.setOnClickListener(v -> finalizarViaje());
        binding.btBorrar.setOnClickListener(v -> borrar());
        binding.ivAdicionales.setOnClickListener(v -> elegirAdicionales());
        binding.ivPrintUltimoViaje.setOnClickListener(v -> imprimirUltimoViaje());
        View.OnClickListener abrirInstagram = v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/fareapp")));
        binding.ivInstagram.setOnClickListener(abrirInstagram);
        binding.tvInstagram.setOnClickListener(abrirInstagram);
        // List positions start at 0 while tariff numbers start at 1.
        binding.lvTarifas.setOnItemClickListener((parent, view, position, id) -> {
            seleccionarTarifa(position + 1);
            mostrar();
        });

        // Set before mostrarPublicidad so listed clients get no banner even before billing
        // answers.
        premiumOk = ClientesHabilitados.buscarClientePorIdAndroid(idAndroid) != null;
        billingManager = new BillingManager(this, this);
        mostrarPublicidad();

        // The first redraw runs at once; the first tracking send waits one full interval.
        handler.post(refresco);
        handler.postDelayed(seguimiento, Constants.REFRESH_INTERVAL_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again after every return from a settings screen, so edited
        // extras and tariffs take effect without restarting.
        ActualizarTarifas actualizar = new ActualizarTarifas();
        actualizar.db = new BaseDeDatos(this);
        actualizar.inicializarAdicionales();
        leerTarifas();
        binding.ivAdicionales.setVisibility(adicionalesHabilitado ? View.VISIBLE : View.INVISIBLE);
        binding.ivPrintUltimoViaje.setVisibility(flagBluetooth == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        billingManager.cleanup();
        voz.shutdown();
        super.onDestroy();
    }

    /** Reads back every setting the other screens write to the "taxi" preferences. */
    private void leerPreferencias() {
        // Numbers are stored as strings and parsed with Integer.parseInt, so a non-numeric stored
        // value throws NumberFormatException. Each default is the current static value, so a
        // missing key keeps what is in memory.
        SharedPreferences sp = getSharedPreferences("taxi", MODE_PRIVATE);
        nombreTarifa = sp.getString("nombreTarifa", nombreTarifa);
        miLocalidad = sp.getString("miLocalidad", miLocalidad);
        horaInicioTarifaD = Integer.parseInt(sp.getString("horaInicioTarifaD", String.valueOf(horaInicioTarifaD)));
        horaInicioTarifaN = Integer.parseInt(sp.getString("horaInicioTarifaN", String.valueOf(horaInicioTarifaN)));
        autoTarifa = Integer.parseInt(sp.getString("autoTarifa", String.valueOf(autoTarifa)));
        modoTiempo = Integer.parseInt(sp.getString("modoTiempo", String.valueOf(modoTiempo)));
        adicionalesHabilitado = sp.getBoolean("adicionalesHabilitado", adicionalesHabilitado);
        editarTablaDeTarifas = sp.getBoolean("editarTablaDeTarifas", editarTablaDeTarifas);
        idPatente = sp.getString("idPatente", idPatente);
        emailDestinatario = sp.getString("email", emailDestinatario);
        // The four ticket header lines use the keys ticket1 to ticket4.
        for (int i = 0; i < 4; i++) {
            ticket[i] = sp.getString("ticket" + (i + 1), ticket[i]);
        }
        printerId = sp.getString("printerId", printerId);
        flagBluetooth = Integer.parseInt(sp.getString("BluetoothEnable", String.valueOf(flagBluetooth)));
        myTrackId = sp.getString("myTrackId", myTrackId);
    }

    /** Password and daily SMS settings from the last CONFIGURACION row, created as ConfigSMS does. */
    private void leerConfiguracion() {
        // When the table is empty, a default row is inserted (SMS off, empty number, password
        // "1234") and the table is read again, so the reads below always find a row.
        BaseDeDatos db = new BaseDeDatos(this);
        Cursor c = db.leerTablaConfiguracion();
        if (c.getCount() == 0) {
            Date ahora = new Date();
            db.agregarTablaConfiguracion(new SimpleDateFormat("yyyy-MM-dd").format(ahora),
                    new SimpleDateFormat("HH:mm:ss").format(ahora), 0, "", "1234", 0);
            c.close();
            c = db.leerTablaConfiguracion();
        }
        c.moveToNext();
        // Column 5 is the password, 3 the SMS flag and 4 the phone number.
        password = c.getString(5);
        boolean smsHabilitado = c.getInt(3) != 0;
        String numero = c.getString(4);
        c.close();
        db.close();
        // The daily text is only attempted when SMS is enabled and a number is stored.
        if (smsHabilitado && numero != null && !numero.isEmpty()) {
            enviarSmsDiario(numero);
        }
    }

    /** Sends the last day not yet sent, up to yesterday, as a text, and marks it sent. */
    private void enviarSmsDiario(String numero) {
        // Only request code 100 is handled in onRequestPermissionsResult, so after this request
        // the text is sent on a later call to leerConfiguracion.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 101);
            return;
        }
        // Yesterday is now minus 86 400 000 ms, that is 24 hours, formatted as a date.
        String ayer = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        BaseDeDatos db = new BaseDeDatos(this);
        // Queries from "0000-00-00" up to yesterday, and only the first row returned is used, so
        // at most one day is sent per call.
        Cursor c = db.leerParaEnviarSMS("0000-00-00", ayer);
        if (c.moveToNext()) {
            // Columns: 1 date, 2 trip count, 3 time, 4 distance in metres, 5 amount. For example,
            // 12 345 m prints as "12.3" followed by the km label.
            String texto = getString(R.string.app_name) + " " + idPatente + " " + c.getString(1)
                    + ": " + c.getInt(2) + " " + getString(R.string.info_cantidadDeViajes)
                    + ", " + DataToServer.CalcularTiempo(c.getInt(3))
                    + ", " + new DecimalFormat("0.0").format(c.getInt(4) / 1000f) + getString(R.string.info_km)
                    + ", " + getString(R.string.info_simobolo) + new DecimalFormat("0.00").format(c.getFloat(5));
            SmsManager.getDefault().sendTextMessage(numero, null, texto, null, null);
            // Column 0 is the row id; flag 1 records that this day was sent.
            db.marcarComoEnviado(c.getInt(0), 1);
        }
        c.close();
        db.close();
    }

    /** Tariff names of table T001 into listaTarifas and lvTarifas. */
    private void leerTarifas() {
        BaseDeDatos db = new BaseDeDatos(this);
        Cursor c = db.leerTablaDeTarifas("T001");
        // The array is sized from the row count, and column 4 holds the tariff name.
        listaTarifas = new String[c.getCount()];
        int j = 0;
        while (c.moveToNext()) {
            listaTarifas[j++] = c.getString(4);
        }
        c.close();
        db.close();
        binding.lvTarifas.setAdapter(new ArrayAdapter<>(this, R.layout.row, listaTarifas));
        // Reloads the current tariff so valoresTarifa reflects any edits to the table.
        seleccionarTarifa(tarifa);
    }

    /** Loads the fare values of tariff n, as stored in TARIFAS. */
    private void seleccionarTarifa(int n) {
        tarifa = n;
        valoresTarifa = null;
        BaseDeDatos db = new BaseDeDatos(this);
        Cursor c = db.leerTarifa("T001", n);
        if (c.moveToNext()) {
            // Array order follows calcularImporte's parameters, not column order: indexes 0 to 6
            // come from columns 5–8 and 14–16, and indexes 7 to 10 from columns 9, 10, 12 and 13.
            valoresTarifa = new float[]{c.getInt(5), c.getFloat(6), c.getInt(7), c.getFloat(8),
                    c.getInt(14), c.getFloat(15), c.getInt(16),
                    c.getInt(9), c.getFloat(10), c.getInt(12), c.getFloat(13)};
        }
        c.close();
        db.close();
    }

    /** With autoTarifa 1: tariff 1 from horaInicioTarifaD, tariff 2 from horaInicioTarifaN. */
    static int tarifaPorHora(int minutos) {
        if (horaInicioTarifaD <= horaInicioTarifaN) {
            return minutos >= horaInicioTarifaD && minutos < horaInicioTarifaN ? 1 : 2;
        }
        return minutos >= horaInicioTarifaN && minutos < horaInicioTarifaD ? 2 : 1;
    }

    /**
     * Fare of a tariff: values as seleccionarTarifa loads them (distanciaInicial, importeInicial,
     * distanciaSiguiente, importeSiguiente, distanciaSiguiente2, importeSiguiente2, rangoSiguiente,
     * tiempoDetencion, importeDetencion, tiempoDetencionSiguiente, importeDetencionSiguiente).
     */
    static float calcularImporte(float[] t, int distancia, int tiempoDetenido) {
        // Example with t = {1000, 500, 100, 50, 200, 60, 5000, 60, 30, 30, 20}, 6250 m and 100 s
        // stopped: 500 + 40×50 + 6×60 + 30 + 1×20 = 2910.
        float importe = t[1];
        if (distancia > t[0]) {
            // Only distance up to the range limit is charged at the first step price; with 6250 m
            // that is min(6250, 5000) − 1000 = 4000 m.
            int hastaRango = (int) (Math.min(distancia, t[6]) - t[0]);
            // The (int) cast drops partial steps, so the fare only rises after each complete step:
            // 4000/100 gives 40 steps.
            importe += (int) (hastaRango / t[2]) * t[3];
            if (distancia > t[6]) {
                // Distance beyond the range uses the second step size: (6250 − 5000)/200 = 6.25,
                // which truncates to 6 steps.
                importe += (int) ((distancia - t[6]) / t[4]) * t[5];
            }
        }
        if (tiempoDetenido >= t[7]) {
            // Reaching the stop threshold adds a fixed amount, plus one further charge per
            // complete extra interval: (100 − 60)/30 gives 1.
            importe += t[8] + (int) ((tiempoDetenido - t[7]) / t[9]) * t[10];
        }
        return importe;
    }

    private void elegirTarifaPorHora() {
        Calendar ahora = Calendar.getInstance();
        // Minutes since midnight, for example 22:15 gives 1335.
        int tarifaHora = tarifaPorHora(ahora.get(Calendar.HOUR_OF_DAY) * 60 + ahora.get(Calendar.MINUTE));
        // Reloads only when the hour selects a different tariff, avoiding a database read on every
        // one-second redraw.
        if (tarifaHora != tarifa) {
            seleccionarTarifa(tarifaHora);
        }
    }

    private float importeActual() {
        if (valoresTarifa == null) {
            return 0f;
        }
        // Base fare is scaled by the percentage factor and then fixed extras are added: 2910 × 0.9
        // + 200 = 2819.
        return calcularImporte(valoresTarifa, (int) TaxiControlService.TCS_distanciaViaje,
                TaxiControlService.TCS_tiempoDetenido) * TaxiControlService.TCS_factorAdicionales
                + TaxiControlService.TCS_totalAdicionales;
    }

    private void mostrar() {
        // Automatic switching happens only while idle, so the tariff never changes during a trip
        // or while a finished fare is displayed.
        if (autoTarifa == 1 && !TaxiControlService.TCS_viajeEnCurso && !viajeTerminado) {
            elegirTarifaPorHora();
        }
        // A finished trip shows the frozen fare, a running trip the live fare, and an idle screen
        // 0.
        float importe = viajeTerminado ? importeFinal : TaxiControlService.TCS_viajeEnCurso ? importeActual() : 0f;
        binding.tvImporte.setText(new DecimalFormat("0.00").format(importe));
        // Distance is held in metres and shown in kilometres.
        binding.tvRecorrido.setText(new DecimalFormat("0.00").format(TaxiControlService.TCS_distanciaViaje / 1000) + " " + getString(R.string.info_km));
        binding.tvTiempo.setText(getString(R.string.info_tiempo) + ": " + DataToServer.CalcularTiempo(TaxiControlService.TCS_tiempoViaje));
        binding.tvEspera.setText(getString(R.string.info_tiempoDetenido) + ": " + DataToServer.CalcularTiempo(TaxiControlService.TCS_tiempoDetenido));
        binding.tvVelocidad.setText(new DecimalFormat("0").format(TaxiControlService.TCS_velocidad) + " km/h");
        // An accuracy of 100 m or more is still treated as acquiring GPS.
        binding.tvGPS.setText(TaxiControlService.TCS_exactitud >= 100 ? getString(R.string.iniciandoGPS)
                : "GPS ±" + new DecimalFormat("0").format(TaxiControlService.TCS_exactitud) + " m");
        binding.tvEstado.setText(TaxiControlService.TCS_viajeEnCurso ? R.string.viajeIniciado
                : viajeTerminado ? R.string.viajeFinalizado : R.string.libre);
        // Guards the lookup when the tariff number is past the list, for example when the list is
        // empty.
        binding.tvTarifa.setText(tarifa <= listaTarifas.length ? listaTarifas[tarifa - 1] : "");
        binding.tvNumTarifa.setText(getString(R.string.info_tarifa1) + " " + tarifa);
    }

    private void iniciarViaje() {
        if (TaxiControlService.TCS_viajeEnCurso) {
            return;
        }
        // Clears every ticked extra; together with reiniciarContadores this stops the previous
        // trip's extras from carrying over.
        for (int i = 0; i < TaxiControlService.albool.size(); i++) {
            TaxiControlService.albool.set(i, false);
        }
        reiniciarContadores();
        // The start position is kept for the server record built in finalizarViaje.
        TaxiControlService.TCS_latitudOrigen = TaxiControlService.TCS_latitud;
        TaxiControlService.TCS_longitudOrigen = TaxiControlService.TCS_longitud;
        TaxiControlService.TCS_modoTiempo = modoTiempo;
        if (autoTarifa == 1) {
            elegirTarifaPorHora();
        }
        viajeTerminado = false;
        // The start time supplies the date and hour keys used when the trip is saved.
        inicioViaje = new Date();
        TaxiControlService.TCS_viajeEnCurso = true;
        mostrar();
        logEvent(Constants.EVENT_INICIODEVIAJE);
        // The check answers asynchronously; each failure raises TCS_internetFail, which is sent in
        // the trip record.
        new InternetChecker().tieneInternetReal(conectado -> {
            if (conectado) {
                logEvent(Constants.EVENT_INTERNETOK);
            } else {
                TaxiControlService.TCS_internetFail++;
            }
        });
    }

    private void finalizarViaje() {
        if (!TaxiControlService.TCS_viajeEnCurso) {
            Toast.makeText(this, R.string.viajeCancelado, Toast.LENGTH_SHORT).show();
            return;
        }
        // Computed while the trip flag is still set; after this, mostrar shows importeFinal
        // because viajeTerminado is true.
        importeFinal = importeActual();
        TaxiControlService.TCS_viajeEnCurso = false;
        viajeTerminado = true;
        // Counters are copied once so every table and the ticket get the same figures.
        int tiempo = TaxiControlService.TCS_tiempoViaje;
        int detenido = TaxiControlService.TCS_tiempoDetenido;
        int recorrido = (int) TaxiControlService.TCS_distanciaViaje;
        // Date and hour are those of the trip start, so a trip that crosses midnight is counted on
        // the day it began.
        String fecha = new SimpleDateFormat("yyyy-MM-dd").format(inicioViaje);
        String hora = new SimpleDateFormat("HH:mm:ss").format(inicioViaje);

        BaseDeDatos db = new BaseDeDatos(this);
        db.agregarDetallado(fecha, hora, 0, tarifa, tiempo, recorrido, importeFinal, detenido, 0);
        // Counts all distance since the last saved trip, including travel between trips: 58 000
        // now and 50 000 at the last save gives 8000.
        int acumulado = TaxiControlService.TCS_recorridoAcumulado - recorridoGuardado;
        recorridoGuardado = TaxiControlService.TCS_recorridoAcumulado;
        Cursor c = db.leerDiario(fecha);
        // An existing daily row gets one more trip and the new sums, with column 6 kept as it was;
        // otherwise a new row starts at one trip.
        if (c.moveToNext()) {
            db.editarDiario(fecha, c.getInt(1) + 1, c.getInt(2) + tiempo, c.getInt(3) + recorrido,
                    c.getFloat(4) + importeFinal, c.getInt(5) + acumulado, c.getInt(6));
        } else {
            db.agregarDiario(fecha, 1, tiempo, recorrido, importeFinal, acumulado, 0);
        }
        c.close();
        // The first seven characters of yyyy-MM-dd give the year-and-month key.
        String mes = fecha.substring(0, 7);
        c = db.leerMensual(mes);
        if (c.moveToNext()) {
            db.editarMensual(mes, c.getInt(1) + 1, c.getInt(2) + tiempo, c.getInt(3) + recorrido,
                    c.getFloat(4) + importeFinal, c.getInt(5) + acumulado, c.getInt(6));
        } else {
            db.agregarMensual(mes, 1, tiempo, recorrido, importeFinal, acumulado, 0);
        }
        c.close();

        DataToServer dataToServer = new DataToServer();
        // The amount is sent split into base fare (total minus fixed extras) and the extras.
        JSONObject json = dataToServer.JsonFinViaje(idAndroid, versionNameR, idPatente, fecha, hora,
                TaxiControlService.TCS_latitudOrigen, TaxiControlService.TCS_longitudOrigen,
                TaxiControlService.TCS_latitud, TaxiControlService.TCS_longitud, tarifa, tiempo, recorrido,
                importeFinal - TaxiControlService.TCS_totalAdicionales, TaxiControlService.TCS_totalAdicionales,
                detenido, TaxiControlService.TCS_internetFail);
        db.guardarFinDeViaje(json.toString());
        db.close();
        dataToServer.enviarFinDeViaje();

        // Kept for imprimirUltimoViaje and replaced at the end of each trip.
        ultimoViaje = getString(R.string.info_inicioViaje) + ": " + fecha + " " + hora + "\n"
                + getString(R.string.info_tarifa1) + ": " + tarifa + "\n"
                + getString(R.string.info_tiempo) + ": " + DataToServer.CalcularTiempo(tiempo) + "\n"
                + getString(R.string.info_distancia) + ": " + new DecimalFormat("0.0").format(recorrido / 1000f) + getString(R.string.info_km) + "\n"
                + getString(R.string.info_tiempoDetenido) + ": " + DataToServer.CalcularTiempo(detenido) + "\n"
                + getString(R.string.info_importe) + ": " + getString(R.string.info_simobolo) + " " + new DecimalFormat("0.00").format(importeFinal);
        logEvent(Constants.EVENT_FINDEVIAJE);
        if (vozActivada) {
            voz.speakImporte(importeFinal);
        }
        mostrar();
        mostrarPublicidadCompleta();
    }

    /**
     * Ends any trip without saving it and zeroes the display.
     */
    private void borrar() {
        TaxiControlService.TCS_viajeEnCurso = false;
        viajeTerminado = false;
        reiniciarContadores();
        mostrar();
    }

    static void reiniciarContadores() {
        TaxiControlService.TCS_distanciaViaje = 0;
        TaxiControlService.TCS_tiempoViaje = 0;
        TaxiControlService.TCS_tiempoDetenido = 0;
        TaxiControlService.TCS_totalAdicionales = 0;
        // A factor of 1.00 means no percentage change.
        TaxiControlService.TCS_factorAdicionales = 1.00f;
    }

    /** Ticked extras add their amounts; the descuento and incremento rows are percentages. */
    private void elegirAdicionales() {
        if (!adicionalesHabilitado) {
            return;
        }
        String[] items = new String[alstr.size()];
        boolean[] marcados = new boolean[alstr.size()];
        for (int i = 0; i < items.length; i++) {
            // Each option is labelled with its name and amount in parentheses, and starts ticked
            // according to TaxiControlService.albool.
            items[i] = alstr.get(i) + " (" + alfloat.get(i) + ")";
            marcados[i] = TaxiControlService.albool.get(i);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.adicionales_titulo)
                .setMultiChoiceItems(items, marcados, (dialog, which, isChecked) -> marcados[which] = isChecked)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Totals are rebuilt from scratch on each confirmation. For example, a ticked
                    // 10 descuento, a 5 descuento and a 150 extra give factor 0.85 and total 150.
                    float total = 0;
                    float factor = 1.00f;
                    for (int i = 0; i < marcados.length; i++) {
                        TaxiControlService.albool.set(i, marcados[i]);
                        if (!marcados[i]) {
                            continue;
                        }
                        // Percentage rows are recognised by their name matching the localized
                        // descuento or incremento string.
                        if (alstr.get(i).equals(getString(R.string.adicionales_descuento))) {
                            factor -= alfloat.get(i) / 100;
                        } else if (alstr.get(i).equals(getString(R.string.adicionales_incremento))) {
                            factor += alfloat.get(i) / 100;
                        } else {
                            total += alfloat.get(i);
                        }
                    }
                    TaxiControlService.TCS_totalAdicionales = total;
                    TaxiControlService.TCS_factorAdicionales = factor;
                    mostrar();
                })
                .setNegativeButton(R.string.cancelar, null)
                .show();
    }

    private void imprimirUltimoViaje() {
        StringBuilder texto = new StringBuilder();
        // Empty header lines are skipped.
        for (String linea : ticket) {
            if (linea.length() != 0) {
                texto.append(linea).append("\n");
            }
        }
        // Before any trip has ended, ultimoViaje is empty, so only the header is printed.
        new MyBluetooth().comandoImpresion(this, texto + ultimoViaje);
    }

    private void iniciarServicio() {
        Intent intent = new Intent(this, TaxiControlService.class);
        intent.setAction(Constants.ACTION_START_LOCATION_SERVICE);
        startService(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is acted on; declining it leaves the service stopped.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            iniciarServicio();
        }
    }

    private void logEvent(String evento) {
        if (eventEnable) {
            // The version name is appended to the event name.
            mFirebaseAnalytics.logEvent(evento + versionNameR, null);
        }
    }

    /** Banner in adViewContainer, only while neither subscribed nor premium. */
    private void mostrarPublicidad() {
        // Clearing first keeps repeated calls from stacking banners and removes the banner once
        // either flag turns true.
        binding.adViewContainer.removeAllViews();
        if (!suscripcionOk && !premiumOk) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(Constants.ID_BANNER_ADMOB);
            binding.adViewContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Full-screen ad after a trip, at most DateManager's daily number. */
    private void mostrarPublicidadCompleta() {
        if (suscripcionOk || premiumOk) {
            return;
        }
        DateManager dateManager = new DateManager(this);
        // On a new day the ad counter is reset to 0 before the limit check.
        if (dateManager.isDifferentDate()) {
            dateManager.storeCurrentDate();
            dateManager.storeCurrentAds(0);
        }
        // The counter is raised before the ad activity starts.
        if (dateManager.getStoredNumAds() < dateManager.getStoredMaxNumAds()) {
            dateManager.incrementCurrentAds();
            max_native_ads_time = dateManager.getStoredMaxAdsTime();
            startActivity(new Intent(this, FullscreenAdActivity.class));
        }
    }

    @Override
    public void onBillingClientReady() {
        // Results arrive through onSubscriptionStatus and onPremiumStatus, which both refresh the
        // banner.
        billingManager.checkSubscriptionStatus();
        billingManager.checkPremiumStatus();
    }

    @Override
    public void onPremiumStatus(boolean isPremium, Map<String, Object> value, Purchase purchase) {
        // The client list is checked again, so a negative billing answer does not remove listed
        // clients' premium status.
        premiumOk = isPremium || ClientesHabilitados.buscarClientePorIdAndroid(idAndroid) != null;
        mostrarPublicidad();
    }

    @Override
    public void onSubscriptionStatus(boolean isSubscribed, Map<String, Object> value, Purchase purchase) {
        suscripcionOk = isSubscribed;
        mostrarPublicidad();
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
    }

    @Override
    public void onPurchaseFailed(String message) {
    }

    @Override
    public void onPurchaseConsumed(boolean result) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_configuracion) {
            String[] opciones = {getString(R.string.conf_alert_opcion1), getString(R.string.conf_alert_opcion2),
                    getString(R.string.conf_alert_opcion3)};
            // Parallel to opciones: the first choice opens ConfigTarifas with the current tariff
            // name, the others with "Personal" and "Facil".
            String[] seleccion = {nombreTarifa, "Personal", "Facil"};
            new AlertDialog.Builder(this)
                    .setTitle(R.string.conf_alert_titulo)
                    .setItems(opciones, (dialog, which) -> startActivity(
                            new Intent(this, ConfigTarifas.class).putExtra("nombreTarifa", seleccion[which])))
                    .setNegativeButton(R.string.conf_alert_btnCancelar, null)
                    .show();
        } else if (id == R.id.menu_adicionales) {
            startActivity(new Intent(this, Adicionales.class));
        } else if (id == R.id.menu_otrasconfiguraciones) {
            startActivity(new Intent(this, OtrasConfiguraciones.class));
        } else if (id == R.id.menu_smsSetup) {
            startActivity(new Intent(this, ConfigSMS.class));
        } else if (id == R.id.menu_informes) {
            startActivity(new Intent(this, Informes.class));
        } else if (id == R.id.menu_bluetooth) {
            startActivity(new Intent(this, BluetoothSelect.class));
        } else if (id == R.id.menu_premium) {
            startActivity(new Intent(this, Subscripciones.class));
        } else if (id == R.id.menu_acercaDe) {
            CustomAlertDialog.showCustomDialog(this);
        } else if (id == R.id.menu_ayuda) {
            mostrarAyuda();
        } else if (id == R.id.menu_speech) {
            // Each tap toggles spoken fares; finalizarViaje speaks the amount only while this is
            // on.
            vozActivada = !vozActivada;
            if (vozActivada) {
                voz.activado();
            } else {
                voz.desactivado();
            }
        } else if (id == R.id.menu_cambiarClave) {
            cambiarClave();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void mostrarAyuda() {
        DialogAyudaBinding ayuda = DialogAyudaBinding.inflate(getLayoutInflater());
        ayuda.tituloAyuda.setText(R.string.ayudaTitulo);
        ItemAyuda[] items = {new ItemAyuda(R.string.ayudaConfTarifas, null), new ItemAyuda(R.string.ayudaConfRapida, null),
                new ItemAyuda(R.string.ayudaHabilitarAdicionales, null), new ItemAyuda(R.string.ayudaAplicarAdicionales, null),
                new ItemAyuda(R.string.ayudaAplicarDescuentos, null)};
        for (ItemAyuda item : items) {
            // Each help text is inflated as a row attached directly to contenedorItems.
            RowBinding.inflate(getLayoutInflater(), ayuda.contenedorItems, true).textView.setText(item.getTexto());
        }
        new AlertDialog.Builder(this).setView(ayuda.getRoot()).setPositiveButton(R.string.ok, null).show();
    }

    private void cambiarClave() {
        LinearLayout campos = new LinearLayout(this);
        campos.setOrientation(LinearLayout.VERTICAL);
        EditText[] claves = new EditText[3];
        int[] pistas = {R.string.claveActual, R.string.nuevaClave, R.string.reingreseClave};
        for (int i = 0; i < 3; i++) {
            claves[i] = new EditText(this);
            // Numeric keypad with masked digits.
            claves[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            claves[i].setHint(pistas[i]);
            campos.addView(claves[i]);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.cambioClave)
                .setIcon(R.drawable.ic_key)
                .setView(campos)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String nueva = claves[1].getText().toString();
                    // The current password must match before the new one and its re-entry are
                    // compared.
                    if (!claves[0].getText().toString().equals(password)) {
                        Toast.makeText(this, R.string.claveInvalida, Toast.LENGTH_LONG).show();
                    } else if (!nueva.equals(claves[2].getText().toString())) {
                        Toast.makeText(this, R.string.reingresoNoCoincide, Toast.LENGTH_LONG).show();
                    } else {
                        BaseDeDatos db = new BaseDeDatos(this);
                        Cursor ultima = db.leerTablaConfiguracion();   // ConfigSMS may have added a row
                        ultima.moveToNext();
                        // The id of the first row in the cursor selects the row that
                        // almacenarPassword updates.
                        int id = ultima.getInt(0);
                        ultima.close();
                        db.almacenarPassword(id, nueva);
                        password = nueva;
                        Toast.makeText(this, R.string.cambioClaveExitoso, Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton(R.string.cancelar, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back only asks; confirming sends the stop action to the location service and then closes
        // the screen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.salirTitulo)
                .setMessage(R.string.salirMensaje)
                .setPositiveButton(R.string.salirSiBoton, (dialog, which) -> {
                    Intent intent = new Intent(this, TaxiControlService.class);
                    intent.setAction(Constants.ACTION_STOP_LOCATION_SERVICE);
                    startService(intent);
                    logEvent(Constants.EVENT_CERRARAPP);
                    finish();
                })
                .setNegativeButton(R.string.salirNoBoton, null)
                .show();
    }
}
