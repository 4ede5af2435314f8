/*
 * Takes a JSON tariff configuration, replaces the ADICIONALES and TARIFAS tables with its
 * contents, and mirrors the settings into static fields of MainActivity and TaxiControlService.
 * parsearJson drives the whole flow: header flags first, then extra charges, then tariffs, then
 * the saved preferences. inicializarAdicionales rebuilds the in-memory extra-charge lists from the
 * table parsearJson has just filled. The two methods share the db field.
 */
package ar.com.welratia.taxicontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActualizarTarifas {

    /**
     * Assigned only in parsearJson, so inicializarAdicionales depends on parsearJson having run
     * first.
     */
    BaseDeDatos db;

    /**
     * Rebuilds MainActivity.alstr and alfloat as parallel lists of title and amount, in table row
     * order. Then closes both the cursor and db.
     */
    public void inicializarAdicionales() {

        MainActivity.alstr = new ArrayList<>();
        MainActivity.alfloat = new ArrayList<>();
        boolean nuevo = false;

        // While a trip is in progress, the existing albool is kept as it is, with its current
        // selections and length, even if the new row count differs.
        if (!TaxiControlService.TCS_viajeEnCurso) {
            nuevo = true;
            TaxiControlService.albool = new ArrayList<>();
        }
        Cursor c = db.leerTablaAdicionales();
        if (c.getCount() != 0) {
            // On a fresh cursor this leaves the position before the first row, so the loop below
            // visits every row from the first.
            c.moveToPrevious();
            while (c.moveToNext()) {
                String cadena = c.getString(0);
                float numero = c.getFloat(1);

                MainActivity.alstr.add(cadena);
                MainActivity.alfloat.add(numero);

                if (nuevo) {
                    TaxiControlService.albool.add(false);
                }
            }
        }
        c.close();
        db.close();
    }

    /**
     * A missing key or malformed JSON jumps to the catch, which passes the error on to the caller.
     * Anything done before that point stays done, such as cleared tables and flags already set,
     * and no preferences are written.
     */
    public void parsearJson(String json,Context con) {

        db = new BaseDeDatos(con);

        try {

            JSONObject jsonObj = new JSONObject(json);
            String date_create= jsonObj.getString("publish_date_formated");
            // Si no llegan tarifas, se conserva el id recibido
            String codeTabla = jsonObj.getString("id");
            String code = jsonObj.getString("code");

            String description = jsonObj.getString("description");

            // Only the first "/" segment is checked. For example, "noEdit/x" disables editing, and
            // "" splits to [""] and enables it. A length of 0 happens only when the description is
            // made of slashes alone, such as "//".
            String flags [] = description.split("/");

            if (flags.length != 0) {

                if (flags[0].equals("noEdit")){

                    MainActivity.editarTablaDeTarifas =false;
                }
                else{
                    MainActivity.editarTablaDeTarifas =true;
                }
            }
            else{
                Log.d("test","No hay flags");
            }

            // A missing or non-boolean key throws JSONException here, before any table is touched.
            if(jsonObj.getBoolean("tarifa12_automatico")==true) MainActivity.autoTarifa=1;
            else MainActivity.autoTarifa=0;

            // Ends equal to the number of entries in "adicionales". It later decides whether extra
            // charges are enabled.
            int sizeAdicionales=0;

            db.borrarRegistros("ADICIONALES");
            String adicionales = jsonObj.getString("adicionales");
            JSONArray jsonArray = new JSONArray(adicionales);
            for(int i=0; i<jsonArray.length(); i++)
            {
                sizeAdicionales+=1;
                JSONObject objeto = jsonArray.getJSONObject(i);
                String detalle = objeto.getString("title");
                // getDouble keeps a decimal amount, so 12.5 is stored as 12.5.
                float importe = (float) objeto.getDouble("amount");
                db.agregarTablaAdicionales(detalle, importe,0);
            }
            // Run here so the in-memory lists match the new rows before the tariffs are read.
            inicializarAdicionales();

            String tarifas = jsonObj.getString("tarifas");
            JSONArray jsonArrayTarifas = new JSONArray(tarifas);
            // Cleared only after the "tarifas" array has parsed, so a malformed array leaves the
            // old tariff rows in place while the extra charges are already replaced.
            db.borrarRegistros("TARIFAS");
            for(int i=0; i<jsonArrayTarifas.length(); i++)
            {

                JSONObject objeto = jsonArrayTarifas.getJSONObject(i);
                int nro = objeto.getInt("nro");
                String title = objeto.getString("title");

                // nro 1 sets horaInicioTarifaD and nro 2 sets horaInicioTarifaN. Rows with any
                // other number are stored but set no start time.
                if( nro == 1) {

                    MainActivity.horaInicioTarifaD = objeto.getInt("start_time");
                }

                if( nro == 2) {

                    MainActivity.horaInicioTarifaN = objeto.getInt("start_time");
                }

               // Overwritten by each tariff, so the last entry in the array decides the mode:
               // "stop" gives 0, anything else gives 1.
               if(objeto.getString("time_type").equals("stop")) {

                    MainActivity.modoTiempo=0;
                }
                else {

                    MainActivity.modoTiempo=1;
                }

                JSONObject travel= objeto.getJSONObject("travel");

                JSONObject initialTravel= travel.getJSONObject("initial");
                int distance_initial = initialTravel.getInt("distance");
                // The amounts arrive as strings. A non-numeric value throws NumberFormatException,
                // which is not a JSONException and so is not caught by this method.
                float amount_initial = Float.parseFloat(initialTravel.getString("amount"));

                JSONObject nextTravel= travel.getJSONObject("next");
                int distance_next = nextTravel.getInt("distance");
                float amount_next = Float.parseFloat(nextTravel.getString("amount"));
                int distance_end =nextTravel.getInt("distance_end");

                JSONObject remainingTravel= travel.getJSONObject("remaining");
                int distance_remaining = remainingTravel.getInt("distance");
                float amount_remaining =Float.parseFloat(remainingTravel.getString("amount"));

                JSONObject time= objeto.getJSONObject("time");

                JSONObject initialTime= time.getJSONObject("initial");
                int time_initial = initialTime.getInt("time");
                float amount_time_initial =Float.parseFloat(initialTime.getString("amount"));

                JSONObject remainingTime= time.getJSONObject("remaining");
                int time_remaining = remainingTime.getInt("time");
                float amount_time_remaining =Float.parseFloat(remainingTime.getString("amount"));

                // Every row is stored under table code "T001", whatever id was received. For
                // example, two tariffs produce two "T001" rows.
                db.agregarTablaDeTarifas("T001", date_create,nro,title,distance_initial,amount_initial, distance_next,amount_next,distance_remaining,amount_remaining,time_initial,amount_time_initial, time_remaining,amount_time_remaining,distance_end,0);
                codeTabla="T001";

            }
            // Reads back the rows for codeTabla. If no tariffs were stored, that is the received
            // id, and the list comes out as empty as the rows found.
            Cursor c = db.leerTablaDeTarifas(String.valueOf(codeTabla));
            MainActivity.listaTarifas = new String[c.getCount()];

            int j =0;
            while (c.moveToNext()) {
                // Column 4 of each row fills one slot, in cursor order.
                MainActivity.listaTarifas[j] = c.getString(4);
                j++;
            }
            c.close();
            db.close();

            // Reached only after every database step has succeeded. Numeric settings are stored as
            // strings.
            SharedPreferences sp = con.getSharedPreferences("taxi", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();

            ed.putString("horaInicioTarifaD", String.valueOf(MainActivity.horaInicioTarifaD));
            ed.putString("horaInicioTarifaN", String.valueOf(MainActivity.horaInicioTarifaN));

            // nombreTarifa and miLocalidad are not set by this method; whatever MainActivity
            // currently holds is saved.
            ed.putString("nombreTarifa", MainActivity.nombreTarifa);
            ed.putString("idTablaDeTarifas", codeTabla);
            ed.putString("miLocalidad", MainActivity.miLocalidad);

            ed.putString("code", code);

            ed.putString("autoTarifa", String.valueOf(MainActivity.autoTarifa));

            ed.putString("modoTiempo", String.valueOf(MainActivity.modoTiempo));


            // The flag is true exactly when at least one extra charge arrived.
            if (sizeAdicionales>0){
                MainActivity.adicionalesHabilitado=true;
                ed.putBoolean("adicionalesHabilitado", true);}
            else{
                MainActivity.adicionalesHabilitado=false;
                ed.putBoolean("adicionalesHabilitado", false);}

            ed.putBoolean("editarTablaDeTarifas", MainActivity.editarTablaDeTarifas);
            // commit writes synchronously before the method returns.
            ed.commit();


        } catch (JSONException err) {
            err.printStackTrace();
            db.close();
            // Wrapped in an unchecked exception, so callers are not forced to catch it.
            throw new IllegalStateException(err);
        }
    }
}
