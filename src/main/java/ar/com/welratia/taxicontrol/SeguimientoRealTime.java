/*
 * Builds a position report from the latitude, longitude, speed and heading last stored in
 * TaxiControlService and sends it as one text line over a TCP socket. enviarGeoLocalizacion
 * converts the coordinates to degrees-and-minutes with hemisphere letters and stamps the current
 * local date and time. It then passes the assembled track string to transmitirTCPIP, which opens a
 * new connection for each report to a host and port read from system properties and logs any
 * failure to analytics.
 */
package ar.com.welratia.taxicontrol;

import android.os.StrictMode;
import android.util.Log;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SeguimientoRealTime {

    private String event_errorGeoLocalizacion = Constants.EVENT_ERRORENVIOGEOLOC + MainActivity.versionNameR;
    /**
     * Host and port can be overridden through these system properties; the defaults apply when a
     * property is absent.
     */
    private String ip = System.getProperty("taxicontrol.seguimientoHost", "203.0.113.10");
    private int puerto = Integer.getInteger("taxicontrol.seguimientoPuerto", 8888);

    public void enviarGeoLocalizacion() {

        // NMEA
        // GPRMC

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
        // A policy that permits network access lets the blocking socket call in transmitirTCPIP
        // run even when this is called on the main thread.
        StrictMode.setThreadPolicy(policy);

        double latitud = TaxiControlService.TCS_latitud;
        String NS;
        String gEW;
        double valor;
        if (latitud < 0.0) {
            NS = "S";
            latitud = -latitud;
        } else
            NS = "N";

        double longitud = TaxiControlService.TCS_longitud;
        if (longitud < 0.0) {
            gEW = "W";
            longitud = -longitud;
        } else
            gEW = "E";

        // latitud N (formato NMEA: grados * 100 + minutos)
        DecimalFormat aDecimales = new DecimalFormat("####.#####", DecimalFormatSymbols.getInstance(Locale.US));
        // Whole degrees move to the hundreds place and the fractional part becomes minutes: 34.6 S
        // gives 3400 + 36 = 3436, printed as "3436,S".
        double fraccion = latitud % 1;
        double grados = (latitud - fraccion) * 100;
        double minutos = fraccion * 60;
        latitud = grados + minutos;
        String stringLatitudN = aDecimales.format(latitud)+","+NS;

        // longitud W (formato NMEA: grados * 100 + minutos)
        fraccion = longitud % 1;
        grados = (longitud - fraccion) * 100;
        minutos = fraccion * 60;
        longitud = grados + minutos;
        aDecimales = new DecimalFormat("#####.#####", DecimalFormatSymbols.getInstance(Locale.US));
        String stringLongitudW = aDecimales.format(longitud);
        // Pads the longitude to five integer digits, e.g. 58.45 W becomes 5827 and is sent as
        // "05827,W"; values of 100 degrees or more already have five digits.
        if(longitud < 10000)
            stringLongitudW = "0"+ stringLongitudW;
        stringLongitudW += ","+gEW;

        // Date
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
        Date date = new Date();
        String fecha = sdf.format(date);

        // tiempo
        sdf = new SimpleDateFormat("HHmmss");
        String tiempo = sdf.format(date);

        // velocidad (km/h a nudos)
        valor = TaxiControlService.TCS_velocidad;
        // Converts km/h to knots, so 100 km/h becomes 53.9957, which the two-decimal pattern
        // prints as "54".
        valor = valor * 0.539957;
        aDecimales = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        String stringVelocidad = aDecimales.format((float)valor);

        // direccion
        aDecimales = new DecimalFormat("###");
        // Uses the default locale and rounds to a whole number, e.g. a heading of 271.6 becomes
        // "272".
        String stringdireccion = aDecimales.format(TaxiControlService.TCS_rumbo);
        String gprmc = "GPRMC,"+tiempo+".000,A,"+ stringLatitudN +","+ stringLongitudW +","+ stringVelocidad +","+ stringdireccion+","+fecha+",,,A";

        String track = "*HQ,"+MainActivity.myTrackId+",V1,"+tiempo+",A,"+ stringLatitudN +","+ stringLongitudW +","+ stringVelocidad+","+stringdireccion+","+fecha+",FFFFFFFF#";

        // checksum NMEA: XOR de todos los caracteres
        int checksum = 0;
        for (int i = 0; i < gprmc.length(); ++i)
            checksum ^= gprmc.charAt(i);
        String cs = Integer.toHexString(checksum);

        String nmea = gprmc + "*" + cs;

        transmitirTCPIP(track);

    }

    /**
     * Each call opens its own socket; the auto-flushing PrintWriter pushes the line out on println
     * before the socket is closed, and any exception is only logged and reported as an analytics
     * event.
     */
    public void transmitirTCPIP(String track){
        PrintWriter out = null;
        Socket sock = null;
        try {
            sock =new Socket(this.ip,this.puerto);

            out = new PrintWriter(new OutputStreamWriter(sock.getOutputStream()), true);
            out.println(track);
            sock.close();
        } catch (Exception e) {
            Log.d("test", "error: " + event_errorGeoLocalizacion + ", " + e.toString());
            MainActivity.mFirebaseAnalytics.logEvent(event_errorGeoLocalizacion, null);
        }
    }

}
