package ar.com.welratia.taxicontrol;

import android.database.Cursor;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends stored end-of-trip records to the server, one per call, and logs each outcome as an
 * analytics event.
 */
public class DataToServer {

    BaseDeDatos db;

    /**
     * These are built when the instance is created. If MainActivity.versionNameR is still null at
     * that point, the event names end in "null".
     */
    private String event_sendToServerOk   = Constants.EVENT_SENDTOSERVEROK + MainActivity.versionNameR;
    private String event_sendToServerFail = Constants.EVENT_SENDTOSERVERFAIL + MainActivity.versionNameR;
    /**
     * The error listener sets this before it calls the callback, so a failure event carries the
     * reason of the most recent error.
     */
    private String auxFail = "";

    private String path = System.getProperty("taxicontrol.servidorViajes", "https://api.fare-app.example/v1/saveadmoblog");
    private String TAG = "test";

    private JsonObjectRequest jsonObjectRequest;
    private RequestQueue mRequestQueue;
    final int REQUEST_TIMEOUT = 30000; // 30 segundos

    final int MAX_RETRIES = 1;


    /**
     * MainActivity.context must already be set, because both the request queue and the database
     * are created from it.
     */
    public DataToServer() {
        mRequestQueue = Volley.newRequestQueue(MainActivity.context);
        db = new BaseDeDatos(MainActivity.context);
    }

    /*******************************************************************************************************************
     *
     * CalcularTiempo()
     *
     * Convertir segundos a hh mm ss
     *
     * IN
     *      int segTotales : (parametro de IN), Duración en segundos
     * OUT
     *      String dur : Devuelve un String con la duración formateada.
     *
     *******************************************************************************************************************/
    public static String CalcularTiempo(int segTotales){
        // Worked example: 3725 s gives horas 1, min 2, seg 5, formatted as "01h02m05s". 125 s
        // gives "02m05s".
        String dur;
        NumberFormat f = new DecimalFormat("00");
        int horas = (segTotales / 3600);
        int min = (segTotales - (horas * 3600)) / 60;
        int seg = segTotales - ((horas * 3600) + (min * 60));

        // Exactly 3600 s already takes the hours branch and gives "01h00m00s".
        if(segTotales < 3600) //Mostramos el tiempo como mm:ss
            dur = f.format(min) + "m" + f.format(seg) + "s";
        else                   //Mostramos el tiempo como hh:mm:ss
            dur = f.format(horas) + "h" + f.format(min) + "m" + f.format(seg) + "s";

        return dur;
    }


    /*******************************************************************************************************************
     *
     * JsonFinViaje()
     *
     * Antes de enviarlo, armar el JSON
     *
     *******************************************************************************************************************/
    public JSONObject JsonFinViaje(String id, String version, String patente, String fecha, String hora, double latO, double lonO, double latD, double lonD, int tarifa, int tiempo, int distancia, float importeViaje, float importeAdicionales, int tiempoparado, int internetFail){
        // This is only a wrapper; it returns null in the same cases armarJson does.
        JSONObject rf = armarJson(id, version, patente, fecha, hora, latO, lonO, latD, lonD, tarifa, tiempo, distancia, importeViaje, importeAdicionales, tiempoparado, internetFail);

        return rf;
    }

    /*******************************************************************************************************************
     *
     * armarJson()
     *
     * Antes de enviarlo, armar el JSON. Si falla, devuelve null.
     *
     *******************************************************************************************************************/
    public JSONObject armarJson(String id, String version, String patente, String fecha, String hora, double latO, double lonO, double latD, double lonD, int tarifa, int tiempo, int distancia, float importeViaje, float importeAdicionales, int tiempoparado, int internetFail){
        JSONObject rfJson  = null;

        try {
            rfJson = new JSONObject();
            rfJson.put("id",id);
            rfJson.put("version",version);
            rfJson.put("patente",patente);
            rfJson.put("fecha",fecha);
            rfJson.put("hora",hora);

            // Coordinates are sent as strings built by concatenation, e.g. -34.6 becomes "-34.6".
            rfJson.put("latOrigen",""+latO);
            rfJson.put("longOrigen",""+lonO);
            rfJson.put("lat",""+latD);
            rfJson.put("long",""+lonD);

            // tarifa is sent as a number, exactly as received, while the amounts below are sent as
            // rounded strings.
            rfJson.put("tarifa",tarifa);

            rfJson.put("tiempo", CalcularTiempo(tiempo));
            rfJson.put("tiempodetenido",CalcularTiempo(tiempoparado));

            String dist = null;
            // "#####0" prints a whole number with no grouping separator, e.g. 1234 becomes "1234".
            DecimalFormat formDistancia = new DecimalFormat("#####0");
            dist = formDistancia.format((float) distancia);
            rfJson.put("distancia",dist);

            String importe = null;
            DecimalFormat formImporte = new DecimalFormat("#####0");
            // Amounts are multiplied by 10 and rounded to an integer, e.g. 12.34 becomes 123.4 and
            // prints "123".
            importe = formImporte.format(importeViaje*10);

            rfJson.put("importe",importe);

            importe = null;
            formImporte = new DecimalFormat("#####0");
            importe = formImporte.format(importeAdicionales*10);

            rfJson.put("adicionales",importe);

            importe = null;
            formImporte = new DecimalFormat("#####0");
            // The total rounds the sum rather than adding the two rounded parts. With 0.06 and
            // 0.06, importe and adicionales each print "1", but the total prints "1" (from 1.2),
            // not "2".
            importe = formImporte.format((importeViaje+importeAdicionales)*10);

            rfJson.put("total",importe);
            rfJson.put("internetFail",internetFail);


        } catch (JSONException e) {
            e.printStackTrace();
            rfJson = null;
        }

        return rfJson;
    }

    /*******************************************************************************************************************
     *
     * enviarFinDeViaje ()
     *
     * Envía los pendientes de BD hacia el servidor
     *
     *******************************************************************************************************************/
    public void enviarFinDeViaje(){
        String val;

        Cursor cursor = db.leerRegistroFinDeViaje();

        if(cursor.getCount() != 0){
            cursor.moveToPrevious();

            while (cursor.moveToNext()) {                                                   //Loop para obtener todos los datos de la tabla
                // Cursor columns are: 0 the row pointer used for deletion, 1 a flag, 2 the JSON
                // text.
                int pointer = cursor.getInt(0);                                             //0=Int(pointer), 1=Int(flag), 2=String(FinDeViaje<json>)
                int flag = cursor.getInt(1);
                val = cursor.getString(2);

                //DEBUG
                Log.d("test","Pointer=" + pointer + ", Flag=" + flag + ", " + val);

                try {
                    final boolean[] envioOk = {false};
                    // A row whose text does not parse is skipped without being deleted, and the
                    // loop moves on to the next row.
                    JSONObject rf = new JSONObject(val);

                    // The request is asynchronous, so this callback runs only after the response
                    // arrives, once this method has already returned.
                    sendToServer(rf, new ServerCallback() {
                        @Override
                        public void onResult(boolean isOk) {
                            String e;
                            if (isOk) {
                                envioOk[0] = true;
                                //DEBUG
                                Log.d("test","Envío exitoso");

                                //Borrar el registro de la tabla
                                db.eliminarRegistroFinDeViaje(pointer);
                                e = event_sendToServerOk;
                            } else {
                                //El registro queda en la tabla
                                e = event_sendToServerFail + auxFail;
                            }

                            //Registrar en FirebaseAnalytics
                            if (MainActivity.eventEnable) {
                                MainActivity.mFirebaseAnalytics.logEvent(e, null);
                                //DEBUG
                                Log.d("test",e);
                            }
                        }
                    });
                    // At most one row is sent per call: the first one that parses.
                    break; //cortar el while, se envía un registro por vez
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }
        cursor.close();
        db.close();
    }

    /*******************************************************************************************************************
     *
     * hayPendientesDeEnvio ()
     *
     * Verificar si hay pendientes de envío en la tabla
     *
     *******************************************************************************************************************/
    public boolean hayPendientesDeEnvio(){
        boolean ret = false;

        // True while at least one row is still waiting to be sent.
        Cursor cursor = db.leerRegistroFinDeViaje();

        if(cursor.getCount() != 0){
            ret = true;
        }
        cursor.close();
        db.close();

        return ret;
    }

    /*******************************************************************************************************************
     *
     * sendToServer ()
     *
     * Envía por WEB los datos del App al Server
     *
     * Se realiza un request utilizando la librería Volley. Se envía un JSON al srv.
     * Si el POST se realizo de forma satisfactoria, y el srv lo recibió a travez de un HTTPREQUEST,
     * el srv devolverá un OBJETO JSON, y en la parte de respuesta protegemos el proceso dentro de un bloque Try - Catch.
     *
     * Si el server recibió los datos y genero sin problemas el JSON, procedemos a leer el Objeto JSON con la función getBoolean.
     * Si no encontramos la clave "success", generamos una exception, y por lo tanto llamamos al callback con isOk en False.
     *
     *******************************************************************************************************************/
    public void sendToServer(JSONObject jsonObject, final ServerCallback callback){
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, path, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // If the "success" key is missing, getBoolean throws, and the catch below
                    // reports a failure.
                    if (response.getBoolean("success")) {
                        //Flag de envío exitoso
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //Flag de envío fallido
                    callback.onResult(false);
                }
            }
            //Si no se pudo realizar el HTTPREQUEST AL SRV.
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
                // In Volley, NoConnectionError extends NetworkError, so this first branch also
                // catches it. Reordering the checks changes which suffix gets logged.
                if (error instanceof NetworkError) {
                    auxFail = "_ErrorDeRed";
                } else if (error instanceof ServerError) {
                    auxFail = "_RutaNoEncontrada";
                } else if (error instanceof AuthFailureError) {
                    auxFail = "_UserPassInvalido";
                } else if (error instanceof ParseError) {
                    auxFail = "_NoIdentificado";
                } else if (error instanceof NoConnectionError) {
                    auxFail = "_SinConexion";
                } else if (error instanceof TimeoutError) {
                    auxFail = "_Timeout";
                } else {
                    auxFail = "_OtroMotivo";
                }

                //Flag de envío fallido
                callback.onResult(false);
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }
        }  ;

        // Each attempt gets a 30000 ms timeout, with one retry. With the default backoff
        // multiplier of 1, the retry waits 30000 + 30000 × 1 = 60000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT,MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)); //timeout, maxReintentos, Backoff
        //Respectivamente
        mRequestQueue.add(jsonObjectRequest);
    }

    public interface ServerCallback{
        void onResult(boolean isOk);
    }
}
