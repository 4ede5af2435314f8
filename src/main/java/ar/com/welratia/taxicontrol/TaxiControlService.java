/*
 * Runs as a foreground service that, once started with the start action, requests high-accuracy
 * fused location updates. It publishes position, speed, accuracy, bearing and travelled distance
 * through static TCS_ fields for other classes to read. The location callback adds a step to the
 * distances only when it exceeds the fix accuracy plus 20 m, and sets TCS_taxiDetenido with a 5 to
 * 7 km/h band. A one-second Timer counts service seconds and, while TCS_viajeEnCurso is set, trip
 * seconds and stopped seconds according to TCS_modoTiempo. The stop action removes updates, drops
 * the notification, stops the service and cancels the timer, without resetting any static value.
 */
package ar.com.welratia.taxicontrol;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TaxiControlService extends Service {

    /**
     * These statics are written by the callback and the timer below and can be read from other
     * classes; stopLocationService resets none of them.
     */
    static double TCS_latitud, TCS_longitud; // ultima posicion del gps
    static float TCS_velocidad;// velocidad en Kms/h
    /**
     * Holds 2000 until the first fix overwrites it.
     */
    static float TCS_exactitud=2000;// exactitud del gps
    static float TCS_rumbo;// orientacion del movil en grados
    static float TCS_distanciaTotal;// distancia total recorrida en metros
    static float TCS_distanciaViaje;// distancia recorrida en el viaje en metros
    static float TCS_factorAdicionales = 1.00f;
    static float TCS_totalAdicionales;
    final private String tag = "test";
    /**
     * Kept in whole metres: each sum is truncated by the cast, e.g. 0 + 35.7 stores 35.
     */
    static int TCS_recorridoAcumulado;
    static double TCS_latitudOrigen, TCS_longitudOrigen;
    static int TCS_tiempoViaje; // usar el tiempo en segundos solamente
    static int TCS_tiempoDetenido;

    static boolean TCS_viajeEnCurso; // indica si hay o no un viaje en curso
    static boolean TCS_flagAdicionales;
    static long TCS_segundosDesdeInicioServicio;
    private Timer timer;

    long tiempoEnNanosegundos = 0;
    private boolean taxiDetenidoEstadoAnterior = true;
    /**
     * Starts true, so stopped time can count from the start of a trip until speed first exceeds 7
     * km/h.
     */
    static boolean TCS_taxiDetenido = true;//indica si el taxi esta detenido

    static int TCS_estado = 1;
    static int TCS_modoTiempo;// 0 activo por movimiento, 1 activo por tiempo
    static int TCS_internetFail;
    static int TCS_adsFail;

    static ArrayList<Boolean> albool;

    private Location localizacionAnterior;// se utiliza para controlar la distancia recorrida controlando con la exactitud

    public TaxiControlService() {
    }

    private LocationCallback locationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Empty results are ignored, and only the last location of each batch is used.
            if(locationResult != null && locationResult.getLastLocation() !=null) {

                double latitude = locationResult.getLastLocation().getLatitude();
                double longitude = locationResult.getLastLocation().getLongitude();
                TCS_latitud = latitude;
                TCS_longitud = longitude;
                // getSpeed is in metres per second, so 10 m/s becomes 36 km/h.
                TCS_velocidad = (float)(locationResult.getLastLocation().getSpeed() * 3.6);// conversion a km/h
                TCS_exactitud = locationResult.getLastLocation().getAccuracy();
                TCS_rumbo = locationResult.getLastLocation().getBearing();

                // tiempo de la medicion
                tiempoEnNanosegundos = locationResult.getLastLocation().getElapsedRealtimeNanos();

                // The anchor moves only when a step is counted, so short steps are measured
                // against the same point rather than lost: with 15 m accuracy the threshold is 35
                // m, a 30 m step is skipped, and a later point 40 m from the anchor adds 40 m.
                if (getLocalizacionAnterior() != null) {
                    // calculo de la distancia en metros entre los 2 puntos de coordenadas
                    float distanciaEntrePuntos = locationResult.getLastLocation().distanceTo(getLocalizacionAnterior());
                    if (distanciaEntrePuntos > TCS_exactitud+20){
                        TCS_distanciaTotal += distanciaEntrePuntos;
                        TCS_recorridoAcumulado = (int) (TCS_recorridoAcumulado + distanciaEntrePuntos);
                        // Trip distance grows only while a trip is in progress, whereas the total
                        // grows in every case.
                        if (TCS_viajeEnCurso) TCS_distanciaViaje = TCS_distanciaViaje + distanciaEntrePuntos;
                        setLocalizacionAnterior(locationResult.getLastLocation());
                    }

                }else{
                    // para guardar la localizacion actual por primera vez
                    if (TCS_exactitud <100){
                        // No distance is counted until a fix more accurate than 100 m sets the
                        // first anchor.
                        setLocalizacionAnterior(locationResult.getLastLocation());
                    }
                }

                // Between 5 and 7 km/h neither branch runs and the previous state holds, e.g. 6
                // km/h after 8 km/h stays moving.
                if (TCS_velocidad < 5) {
                    TCS_taxiDetenido=true;
                }else if (TCS_velocidad  >7) {
                    TCS_taxiDetenido=false;
                }
            }
        }
    };

    private void startLocationService(){
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "location_notification_channel";
        Intent resultIntent = new Intent();
        // Built from an empty Intent with FLAG_IMMUTABLE, since recent Android releases require
        // every PendingIntent to declare its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),0,resultIntent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        //esto se muestra en el panel de la notificacion
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher);//LAUNCHER
        builder.setContentTitle(getResources().getString(R.string.servicio_nombre));
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setContentText(getResources().getString(R.string.servicio_activo));
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(false);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Channels exist only from Android O; one is created only when missing, and
        // startForeground below needs it on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = NotificationChannelFactory.createNotificationChannel(
                    channelId,
                    "Location Service",
                    NotificationManager.IMPORTANCE_HIGH
                );
                notificationChannel.setDescription(getResources().getString(R.string.servicio_mensaje));
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // configuracion de la propiedades del gps:
        LocationRequest mLocationRequest = new LocationRequest();
        // Asks for a fix every 4 s, accepting them as often as every 2 s.
        mLocationRequest.setInterval(4000);
        mLocationRequest.setFastestInterval(2000);
        mLocationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);

        FusedLocationProviderClient client = LocationServices
        .getFusedLocationProviderClient(TaxiControlService.this);
        // Delivered on the main looper, so the callback runs on the main thread while the timer
        // task runs on the Timer's own thread.
        client.requestLocationUpdates(mLocationRequest,locationCallback,
                Looper.getMainLooper());

        // Promotes the service to the foreground with the notification built above.
        startForeground(Constants.LOCATION_SERVICE_ID,builder.build());

        // el timer se ejecuta cada segundo; a repeated start replaces the running one
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The first run happens at once, so a start adds one second immediately.
                TCS_segundosDesdeInicioServicio++;
                if (TCS_viajeEnCurso) {
                    TCS_tiempoViaje++;
                    // Mode 0 counts stopped time only while TCS_taxiDetenido is set; any other
                    // mode counts every trip second as stopped.
                    if (TCS_modoTiempo==0) {
                        if (TCS_taxiDetenido) {
                            TCS_tiempoDetenido++;
                        }
                    }else{
                        TCS_tiempoDetenido++;
                    }

                }}
        };
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    Location getLocalizacionAnterior() {
        return localizacionAnterior;
    }

    void setLocalizacionAnterior(Location localizacionAnterior) {
        this.localizacionAnterior = localizacionAnterior;
    }

    private void stopLocationService(){
        LocationServices.getFusedLocationProviderClient(TaxiControlService.this).removeLocationUpdates(locationCallback);
        // Passing true also removes the notification.
        stopForeground(true);
        stopSelf();
        // Null when stop arrives before any start.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, as the system may pass on restart, or a null or unknown action does
        // nothing.
        if (intent != null) {

            String action = intent.getAction();
            if (action != null) {
                if (action.equals(Constants.ACTION_START_LOCATION_SERVICE)) {
                    startLocationService();
                }
                else if (action.equals(Constants.ACTION_STOP_LOCATION_SERVICE)) {
                    stopLocationService();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
