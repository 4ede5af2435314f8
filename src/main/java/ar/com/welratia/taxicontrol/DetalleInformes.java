/*
 * Builds a text report of taxi trips from BaseDeDatos, shows it one line per row in a ListView,
 * and can send it by WhatsApp, by Gmail or to a Bluetooth printer. onCreate reads the "tipo" extra
 * and calls one report method: leerViajes for one day or the last trip, diario for a date range,
 * or mensual. Each report method appends lines to listItem, closes the cursor and the database,
 * binds a new ArrayAdapter to the list, and joins the lines into enviotxt. The share and print
 * listeners read enviotxt at click time and prepend the non-empty entries among the first four of
 * MainActivity.ticket. listItem must be created before a report method runs, because the methods
 * only append to it.
 */
package ar.com.welratia.taxicontrol;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DetalleInformes extends AppCompatActivity {

    /**
     * Created in onCreate before the report runs; each report method closes it after reading its
     * cursor.
     */
    BaseDeDatos db;
    Context context;


    /**
     * Report lines in display order. onCreate creates a fresh list before each report, and the
     * report methods only append to it.
     */
    ArrayList<String>listItem;
    ArrayAdapter adapter;

    ListView lista;
    /**
     * Static, so it holds the print icon of the most recently created instance, for MyBluetooth.
     * It is cleared when that instance is destroyed.
     */
    static ImageView ivPrint;
    private ImageView ivMail, ivWhatsapp;
    /**
     * All report lines, each followed by a newline. It is rebuilt at the end of every report
     * method and is used by the share and print listeners and returned by readTrip.
     */
    private String enviotxt;

    /**
     * Splits a count of seconds into two-digit parts and drops the hours when the total is under
     * an hour. For 3725: horas 1, minutos (3725-3600)/60 = 2, segundos 3725-3720 = 5, giving
     * "01h02m05s". For 125 the result is "02m05s".
     */
    public static String CalcularTiempo(int totalsegundos) {
        DecimalFormat formatter = new DecimalFormat("00");
        String texto;
        int horas;
        int minutos;
        int segundos;
        horas=totalsegundos/3600;
        minutos=(totalsegundos-(horas*3600))/60;
        segundos=totalsegundos-((horas*3600)+(minutos*60));

        if (totalsegundos<3600) {
            texto = formatter.format(minutos) + "m" +formatter.format(segundos) + "s";

        }
        else {
            texto        = formatter.format(horas) + "h" +formatter.format(minutos) + "m" +formatter.format(segundos) + "s";
        }

        return texto;
    }

    /**
     * Converts a database date in yyyy-MM-dd form into the dd-MM-yyyy form used on screen and in
     * the report text.
     */
    public static String CambioFormatoFecha(String fechadb) {
        SimpleDateFormat formatodb = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatodb.parse(fechadb);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat nuevoformato = new SimpleDateFormat("dd-MM-yyyy");
        String fechaConFormato = nuevoformato.format(date);
        return(fechaConFormato);
    }
    /**
     * Returns month-year as MM-yyyy from characters 5-6 and 0-3 of a yyyy-MM... string. The input
     * must have at least 7 characters, or substring throws.
     */
    public static String CambioFormatoFecha2(String fechadb) {
        String fechaConFormato = fechadb.substring(5, 7) + "-" + fechadb.substring(0, 4);
        return(fechaConFormato);
    }

    /**
     * The reverse of CambioFormatoFecha: turns a dd-MM-yyyy screen date into yyyy-MM-dd for the
     * database queries.
     */
    private String convertirFormatoFecha(String fechapantalla){

        SimpleDateFormat formatopantalla = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;

        try {
            date = formatopantalla.parse(fechapantalla);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat nuevoformato = new SimpleDateFormat("yyyy-MM-dd");
        String fechaConFormato = nuevoformato.format(date);

        return(fechaConFormato);

    }

    private void enviarMail(String texto) {

        String emailDest = MainActivity.emailDestinatario;
        String cuerpo = texto;
        // The subject is the app name followed by the vehicle id, so the receiver can tell which
        // vehicle sent the report.
        String subject = getResources().getString(R.string.app_name)+ " : " + MainActivity.idPatente;
        String[]toArr={emailDest};

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, cuerpo);
        intent.putExtra(Intent.EXTRA_EMAIL, toArr);

        //Abre Gmail directamente
        intent.setPackage("com.google.android.gm");

        // startActivity throws ActivityNotFoundException when no activity in the Gmail package can
        // take the intent, and the third message is shown instead. After a successful start, the
        // toast shown depends on whether a recipient address is set.
        try {
            startActivity(intent);
            if (MainActivity.emailDestinatario.equals("")) {
                Toast.makeText(this, getResources().getString(R.string.info_email_mje1), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.info_email_mje2), Toast.LENGTH_LONG).show();
            }

        }catch (ActivityNotFoundException ex){
            Toast.makeText(this, getResources().getString(R.string.info_email_mje3), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same share flow as enviarMail, but restricted to the WhatsApp package. It has no subject or
     * recipient, and it shows the fourth message when WhatsApp cannot take the intent.
     */
    private void enviarWhatsApp(String texto) {
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, texto);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");

        try {
            startActivity(whatsappIntent);
            Toast.makeText(this, getResources().getString(R.string.info_email_mje1), Toast.LENGTH_LONG).show();

        }catch (ActivityNotFoundException ex){
            Toast.makeText(this, getResources().getString(R.string.info_email_mje4), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Left-pads with spaces to at least length characters using "%Ns". For "ab" and 5 the result
     * is "   ab". Longer strings come back unchanged.
     */
    public static String fixedLengthString(String string, int length) {
        return String.format("%1$"+length+ "s", string);
    }

    /**
     * Builds the per-trip report for one day (ultimoViaje 0) or the detail of the newest trip
     * (ultimoViaje 1). It reads these cursor columns: 0 date yyyy-MM-dd, 1 start time, 2 duration
     * in seconds, 3 occupied meters, 4 amount, 5 stopped seconds, 7 the integer printed after the
     * time or under the tarifa label.
     */
    private void leerViajes(String filtrofecha, int ultimoViaje) {
        float importe;


        // In last-trip mode the date filter is cleared before the query, so the cursor's last row
        // is the newest trip of all, not only of today.
        if (ultimoViaje == 1) {
            filtrofecha = "";
        }

        Cursor c5 = db.leerDetallado(filtrofecha);

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String dateString = sdf.format(date);
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        String hora = sdf2.format(date);

        String calcularTiempo;

        String fechahora;
        String fechaFin;
        String distancia;
        String monto;

        String tiempodetenidos;
        String strfechadb;
        String horadb;
        float imp;
        int idViaje = 0;
        int id2;

        String cabecera;
       String tituloEncuestas = "< ID: " + MainActivity.idPatente + " >";

        if (ultimoViaje==1) {
            cabecera = "***" + getResources().getString(R.string.info_radioBtnInformeUltimoViaje) + "***";
        }
        else {
            cabecera =
                    getResources().getString(R.string.info_informeDetallado) + " " + dateString + " " + hora;
        }
        listItem.add(cabecera);   //Primer registro de la lista (cabecera)
        listItem.add(tituloEncuestas);     //Segundo registro de la lista (Titulo)
        // The date line appears only in day mode, which also keeps the emptied filter out of
        // CambioFormatoFecha.
        if (ultimoViaje==0){listItem.add(getResources().getString(R.string.info_fecha) + ": " + CambioFormatoFecha(filtrofecha));}

        // With no rows the header lines and a no-data line are still shown, and enviotxt is still
        // built below.
        if(c5.getCount()==0)
        {
            listItem.add(getResources().getString(R.string.info_noHayDatos));
            c5.close();
            db.close();
            adapter=new ArrayAdapter<String>(this, R.layout.row, listItem);
            lista.setAdapter(adapter);
        }
        else
        {

            int count = 0;
            int tiempoTotalViajes = 0;
            float totalKm = 0;
            float totalImporte = 0;

            // "##0.0" gives one decimal for rows under 100 km, "###0" gives whole km from 100 up,
            // and "##,##0.0" gives grouping with one decimal for amounts and totals.
            NumberFormat formatterKmDec = new DecimalFormat("##0.0");
            NumberFormat formatterKmNoDec = new DecimalFormat("###0");
            NumberFormat formatter = new DecimalFormat("##,##0.0");

            // Con el último viaje se posiciona en el penúltimo registro para leer solo el último
            if (ultimoViaje==1) {
                // With a single row, moveToPrevious goes to before-first, so the loop below still
                // visits exactly that one row.
                c5.moveToLast();
                c5.moveToPrevious();
            }
            else {
                // Day mode leaves the cursor before the first row, so the loop visits every row.
                c5.getCount();
            }

            while (c5.moveToNext()) {

                // calcularTiempo briefly holds the dd-MM-yyyy date. It is reused for the duration
                // text further down.
                calcularTiempo = CambioFormatoFecha(c5.getString(0));
                horadb = c5.getString(1);

                tiempodetenidos = CalcularTiempo(c5.getInt(5));

                //Calcular Tiempo transcurrido
                strfechadb = calcularTiempo + " " + horadb;
                // Takes the first five characters of the stored time, i.e. HH:mm. The time must
                // have at least five characters.
                fechahora = horadb.substring(0, 5);

                int seg = c5.getInt(2);
                // strfechadb must match dd-MM-yyyy HH:mm:ss for fechaHoraFinDeViaje to parse it.
                // The end is the start plus the trip's seconds.
                fechaFin = fechaHoraFinDeViaje(strfechadb, seg);
                tiempoTotalViajes = tiempoTotalViajes + seg;
                calcularTiempo = CalcularTiempo(seg);

                //Kilometros recorridos
                imp = c5.getInt(3);
                totalKm = totalKm + imp;
                imp = imp / 1000;

                if (imp < 100) {
                    distancia =
                            formatterKmDec.format(imp) + getResources().getString(R.string.info_km);
                } else {
                    distancia =
                            formatterKmNoDec.format(imp) + getResources().getString(R.string.info_km);
                }

                //Importe en pesos
                importe = c5.getFloat(4);
                totalImporte = totalImporte + importe;

                // Amounts from 100000 up are joined to the currency symbol without the space.
                if (importe < 100000) {
                    monto = getResources().getString(R.string.info_simobolo) + " " + formatter.format(importe);
                } else {
                    monto = getResources().getString(R.string.info_simobolo) + formatter.format(importe);
                }

                tiempodetenidos = CalcularTiempo(c5.getInt(5));
                id2 = c5.getInt(7);

                // Day mode gives one compact line per trip: time, column 7, duration, distance and
                // amount. Last-trip mode gives seven labelled lines instead.
                if (ultimoViaje == 0) {

                    cabecera=fechahora+" "+id2+"  "+calcularTiempo+" "+distancia+" "+monto;

                    listItem.add(cabecera);
                }
                else
                {
                    listItem.add(getResources().getString(R.string.info_inicioViaje) + ": " + strfechadb);
                    listItem.add(getResources().getString(R.string.info_finViaje) + ": " + fechaFin);
                    listItem.add(getResources().getString(R.string.info_tarifa1) + ": " + id2);
                    listItem.add(getResources().getString(R.string.info_tiempo) + ": " + calcularTiempo);
                    listItem.add(getResources().getString(R.string.info_distancia) + ": " + distancia);
                    listItem.add(getResources().getString(R.string.info_tiempoDetenido) + ": " + tiempodetenidos);
                    listItem.add(getResources().getString(R.string.info_importe) + ": " + monto);

                }

                idViaje = c5.getInt(6);

                count = count + 1;

            }

            // Totals appear only in day mode. totalKm is divided by 1000 here because it was
            // summed in meters.
            if (ultimoViaje == 0) {
                listItem.add("--------------------------------");
                cabecera = getResources().getString(R.string.info_cantidadDeViajes) + " : " + count;
                fechahora = getResources().getString(R.string.info_tiempoOcupado)+ "   : " + CalcularTiempo(tiempoTotalViajes);
                calcularTiempo = getResources().getString(R.string.info_recorridoOcupado)+ ": " + formatter.format(totalKm / 1000) + " " + getResources().getString(R.string.info_km);
                monto = getResources().getString(R.string.info_importeRecaudado)+ ": "+getResources().getString(R.string.info_simobolo)+" " + formatter.format(totalImporte);


                listItem.add(cabecera);
                listItem.add(fechahora);
                listItem.add(calcularTiempo);
                listItem.add(monto);
            }


            c5.close();
            db.close();

            adapter=new ArrayAdapter<String>(this, R.layout.row, listItem);
            lista.setAdapter(adapter);
        }

        // Joined after both branches, so enviotxt always matches what the list shows, including
        // the no-data case.
        this.enviotxt = "";
        for (int i=0; i<listItem.size();i++){
            this.enviotxt = this.enviotxt + listItem.get(i)+"\n";

        }
    }

    /**
     * Date-range summary from db.diario with yyyy-MM-dd bounds. Each row gives a date (column 0),
     * a trip count (1), seconds (2), occupied meters (3), amount (4) and total meters (5). Each
     * row becomes one line, and the totals follow.
     */
    public void diario(String fechaini, String fechafin) {
        Cursor c5 = db.diario(fechaini, fechafin);

            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String dateString = sdf.format(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            String hora = sdf2.format(date);

        String cabecera =
                getResources().getString(R.string.info_informeDiario) + " " + dateString + " " + hora;

        String tituloEncuestas = "< ID: " + MainActivity.idPatente + " >";


        listItem.add(cabecera);   //Primer registro de la lista (cabecera)
        listItem.add(tituloEncuestas);     //Segundo registro de la lista (Titulo)
        listItem.add(getResources().getString(R.string.info_fechaDesde) + CambioFormatoFecha(fechaini) + "  "  + getResources().getString(R.string.info_fechaHasta) + CambioFormatoFecha(fechafin) );
        if(c5.getCount() == 0)
        {
            listItem.add(getResources().getString(R.string.info_noHayDatos));
            c5.close();
            db.close();
            adapter=new ArrayAdapter<String>(this, R.layout.row, listItem);
            lista.setAdapter(adapter);
        }
        else
        {

            String fechadia;
            String totalTiempo;
            String km;
            String tarifa;
            String fechahora;
            String totalRecorridoOcupado;
            String totalRecorrido;
            String totalImporte;
            float imp;
            float importe;
            int viajesDia = 0;
            int totalTiempoDia = 0;
            float totalImporteDia = 0;
            float totalRecorridoOcupadoDia = 0;
            float totalRecorridoDia = 0;
            NumberFormat formatter = new DecimalFormat("##,##0.00");
            NumberFormat formatterKmNoDec = new DecimalFormat("##,##0");

            while (c5.moveToNext()) {

                // Taking substring(0, 5) of the dd-MM-yyyy date keeps only dd-MM for the row.
                fechadia = CambioFormatoFecha(c5.getString(0)).substring(0, 5);

                viajesDia = viajesDia + c5.getInt(1);

                int seg = c5.getInt(2);
                totalTiempo = CalcularTiempo(seg);

                //Kilometros recorridos
                imp = c5.getInt(3);
                c5.getColumnCount();
                // Total meters from column 5 feed only the grand total and are never shown per
                // row.
                totalRecorridoDia = totalRecorridoDia + c5.getInt(5);
                // Whole kilometers with grouping. For example 12345 m becomes 12.345 and shows as
                // "12Km".
                km = formatterKmNoDec.format(imp / 1000) + "Km";

                //Importe en pesos
                importe = c5.getFloat(4);
                totalImporteDia = totalImporteDia + importe;
                // This report writes a literal "$" rather than the info_simobolo resource.
                tarifa = " $ " + formatter.format(importe);

                cabecera=fechadia+" "+totalTiempo+ " "+km+" "+tarifa;

                listItem.add(cabecera);

                totalTiempoDia = totalTiempoDia + seg;
                totalRecorridoOcupadoDia = totalRecorridoOcupadoDia + imp;

           }

            // Both distance totals are summed in meters, divided by 1000 and shown with two
            // decimals.
            listItem.add("--------------------------------");
        cabecera = getResources().getString(R.string.info_cantidadDeViajes)
                + " : " + viajesDia;
        fechahora = getResources().getString(R.string.info_tiempoOcupado)
                    + "    : " + CalcularTiempo(totalTiempoDia);

            totalRecorridoOcupado = getResources().getString(R.string.info_recorridoOcupado)
                    + " : " + formatter.format(totalRecorridoOcupadoDia / 1000) + " Km";

            totalRecorrido = getResources().getString(R.string.info_recorridoTotal)
                    + "   : " + formatter.format(totalRecorridoDia / 1000) + " Km";

            totalImporte = getResources().getString(R.string.info_importeRecaudado)
                    + " : $ " + formatter.format(totalImporteDia);

            listItem.add(cabecera);
        listItem.add(fechahora);
        listItem.add(totalRecorridoOcupado);
        listItem.add(totalRecorrido);
        listItem.add(totalImporte);

            c5.close();
            db.close();

            adapter=new ArrayAdapter<String>(this, R.layout.row, listItem);
            lista.setAdapter(adapter);
        }

        this.enviotxt = "";
        for (int i=0; i<listItem.size();i++){
            this.enviotxt = this.enviotxt + listItem.get(i)+"\n";

        }

    }

    /**
     * Parses dd-MM-yyyy HH:mm:ss, adds segundos as milliseconds and formats the result in the same
     * pattern. For example, 23:59:30 plus 45 seconds gives 00:00:15 on the following day.
     */
    public String fechaHoraFinDeViaje(String fechadb, int segundos) {
       SimpleDateFormat formatodb = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
       Date date = null;
       try {
            date = formatodb.parse(fechadb);
       } catch (ParseException e) {
            e.printStackTrace();
       }

       String newDate = formatodb.format(date.getTime() + segundos * 1000);

       return(newDate);

    }

    /**
     * Monthly summary from db.mensual, with the same column layout as diario. Column 0 must hold
     * at least yyyy-MM so CambioFormatoFecha2 can turn it into MM-yyyy for each row.
     */
    public void mensual() {
        Cursor c5 = db.mensual();

        String totalTiempo;
        String totalRecorridoOcupado;
        String totalRecorrido;
        String totalImporte;
        String fechahora;

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String dateString = sdf.format(date);
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        String hora = sdf2.format(date);
        String mes_anio_mes;
        String cabecera =
                getResources().getString(R.string.info_informeMensual) + " " + dateString + " " + hora;
        String tituloEncuestas = "< ID: " + MainActivity.idPatente + " >";

        listItem.add(cabecera);   //Primer registro de la lista (cabecera)
        listItem.add(tituloEncuestas);     //Segundo registro de la lista (Titulo)

        if(c5.getCount()==0)
        {
            listItem.add(getResources().getString(R.string.info_noHayDatos));
            c5.close();
            db.close();
            adapter=new ArrayAdapter<String>(this, R.layout.row, listItem);
            lista.setAdapter(adapter);
        }
        else
        {

            int viajesMes = 0;
            int tiempoTotalViajesMes = 0;
            float totalRecorridoOcupadoMes = 0;
            float totalImporteMes = 0;
            float totalKmMes = 0;
            float imp;
            float kmTotal;
            float importe;
            String km;
            String tarifa;
            NumberFormat formatter = new DecimalFormat("##,##0.00");
            NumberFormat formatterKmNoDec = new DecimalFormat("##,##0");

            while (c5.moveToNext()) {

                mes_anio_mes = CambioFormatoFecha2(c5.getString(0));
                viajesMes = viajesMes + c5.getInt(1);

                int seg = c5.getInt(2);
                tiempoTotalViajesMes = tiempoTotalViajesMes + seg;
                totalTiempo= CalcularTiempo(seg);

                //Kilometros recorridos
                imp = c5.getInt(3);
                km = formatterKmNoDec.format(imp / 1000) + "Km";

                //Kilómetros totales
                kmTotal = c5.getFloat(5);
                totalKmMes = totalKmMes + kmTotal;
                formatter.format(kmTotal / 1000);

                //Importe en pesos
                importe = c5.getFloat(4);
                totalImporteMes = totalImporteMes + importe;
                tarifa = "$ " + formatter.format(importe);

                cabecera=mes_anio_mes+" "+totalTiempo+" "+km+" "+tarifa;

                listItem.add(cabecera);

                // Occupied meters are summed after the row is added. The total is divided by 1000
                // only for display.
                totalRecorridoOcupadoMes = totalRecorridoOcupadoMes + imp;

           }

        listItem.add("--------------------------------");
        cabecera = getResources().getString(R.string.info_cantidadDeViajes)
                + " : " + viajesMes;
        fechahora = getResources().getString(R.string.info_tiempoOcupado)
                + "    : " + CalcularTiempo(tiempoTotalViajesMes);

        totalRecorridoOcupado = getResources().getString(R.string.info_recorridoOcupado)
                + " : " + formatter.format(totalRecorridoOcupadoMes / 1000) + " Km";

        totalRecorrido = getResources().getString(R.string.info_recorridoTotal) + "   : " + formatter.format(totalKmMes / 1000) + " Km";

        totalImporte = getResources().getString(R.string.info_importeRecaudado)
                + " : $ " + formatter.format(totalImporteMes);

        listItem.add(cabecera);
        listItem.add(fechahora);
        listItem.add(totalRecorridoOcupado);
        listItem.add(totalRecorrido);
        listItem.add(totalImporte);

                c5.close();
                db.close();

            adapter=new ArrayAdapter<String>(this, R.layout.row, listItem);
            lista.setAdapter(adapter);
        }

        this.enviotxt = "";
        for (int i=0; i<listItem.size();i++){
            this.enviotxt = this.enviotxt + listItem.get(i)+"\n";

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detalle_informes);

        // Edge-to-edge padding is applied only from API 35 on; older versions keep the default
        // window fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.apply(this, findViewById(R.id.detalleinformes));
        }

        ivWhatsapp  = findViewById(R.id.ivWhatsapp);
        ivMail  = findViewById(R.id.ivMail);
        // Replaces the shared static icon with this instance's view so MyBluetooth reaches the
        // newest screen.
        ivPrint  = findViewById(R.id.ivPrint);

        context = this;

        // INVISIBLE hides the icon but keeps its space in the layout.
        if (MainActivity.flagBluetooth == 1) {
            ivPrint.setVisibility(View.VISIBLE);
        } else {
            ivPrint.setVisibility(View.INVISIBLE);

        }

        ivWhatsapp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                int i;
                String Todo;
                String enviar= "";
                 // Indices 0 to 3 of MainActivity.ticket must all be non-null, since length() is
                 // called on each. The non-empty entries become header lines before the report.
                 for (i = 0; i < 4; i++) {
                    if (MainActivity.ticket[i].length() != 0) {
                        enviar = enviar + MainActivity.ticket[i] + "\n";
                    }
                }
                // enviotxt is read when the button is clicked, so it holds the report built later
                // in onCreate.
                Todo = enviar + enviotxt;
                enviarWhatsApp(Todo);
            }
        });

        ivMail.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                int i;
                String Todo;
                String enviar= "";
                for (i = 0; i < 4; i++) {
                    if (MainActivity.ticket[i].length() != 0) {
                        enviar = enviar + MainActivity.ticket[i] + "\n";
                    }
                }
                Todo = enviar + enviotxt;
                enviarMail(Todo);
            }
        });

        // The icon reflects the connection state only at creation. The enabled image needs a
        // socket that exists and is connected.
        if (MyBluetooth.mmSocket != null) {
            if (MyBluetooth.mmSocket.isConnected()) {
                ivPrint.setImageResource(R.drawable.ic_printerenabled_foreground);
            } else {
                ivPrint.setImageResource(R.drawable.ic_printerdisabled_foreground);
            }
        } else {
            ivPrint.setImageResource(R.drawable.ic_printerdisabled_foreground);
        }

        ivPrint.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // Without a Bluetooth adapter the click does nothing. Any exception from printing
                // is only logged.
                if(MyBluetooth.mBluetoothAdapter!=null) {
                try {

                    MyBluetooth bluetooth = new MyBluetooth();
                    int i;
                    String enviar= "";
                    for (i = 0; i < 4; i++) {
                        if (MainActivity.ticket[i].length() != 0) {
                            enviar = enviar + MainActivity.ticket[i] + "\n";
                        }
                    }
                    enviar = enviar + enviotxt + "\r\n";
                    bluetooth.comandoImpresion(DetalleInformes.this.context,enviar);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // Created before the switch because every report method queries and then closes it.
        db = new BaseDeDatos(getApplicationContext());

        lista = findViewById(R.id.lvInforme);

        // The extras and the "tipo" key must be present. Any value other than the five cases
        // leaves listItem unset and the list without an adapter.
        String activity = getIntent().getExtras().getString("tipo");

        switch(activity){
            case "diario":
                String desde = getIntent().getExtras().getString("desde");
                String hasta = getIntent().getExtras().getString("hasta");
                // The range arrives as dd-MM-yyyy and is converted to the database's yyyy-MM-dd.
                String desde1 = convertirFormatoFecha(desde);
                String hasta1 = convertirFormatoFecha(hasta);
                listItem= new ArrayList<String>();
                diario(desde1, hasta1);
                break;
            case "mensual":
                listItem= new ArrayList<String>();
                mensual();
                break;
            case "hoy":
                listItem= new ArrayList<String>();

                Date date = new Date();

                SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");

                leerViajes(formatoFecha.format(date), 0);
                break;
            case "ayer":
                listItem= new ArrayList<String>();
                Date date_ayer = new Date();

                SimpleDateFormat formatoFecha2 = new SimpleDateFormat("yyyy-MM-dd");

                // Yesterday is taken as exactly 86400000 ms (24 hours) before now, then formatted
                // as yyyy-MM-dd.
                Date fecha2 = new Date(date_ayer.getTime()-86400000 );
                leerViajes(formatoFecha2.format(fecha2), 0);
                break;
            case "ultima":
                listItem= new ArrayList<String>();
                Date date_ultima = new Date();

                SimpleDateFormat formatoFecha3 = new SimpleDateFormat("yyyy-MM-dd");

                // Today's date is passed, but leerViajes clears it when the flag is 1.
                leerViajes(formatoFecha3.format(date_ultima), 1); //Para que lea el último viaje
                break;

        }
    }

    /**
     * Runs leerViajes and returns the joined text. listItem, db and lista must already be set, and
     * db is closed afterwards.
     */
    public String readTrip(String fechaHoy, int flag) {

        leerViajes(fechaHoy, flag);
        return this.enviotxt;
    }


    @Override
    protected void onDestroy() {
        // Clears the static only if it still points to this instance's view, so an icon already
        // set by a newer instance is kept.
        if (ivPrint == findViewById(R.id.ivPrint)) {
            ivPrint = null;
        }
        super.onDestroy();
    }
}
