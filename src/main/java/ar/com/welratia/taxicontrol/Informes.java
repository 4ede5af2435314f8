/*
 * Lets the user choose a report and a date range, then opens DetalleInformes with the choice
 * passed as Intent extras. The from and to labels hold dd-MM-yyyy dates, starting at the first of
 * the calendar's current month and at the calendar's date. Tapping either label shows the hidden
 * calendar, and opcion records which label the next pick fills; a pick writes the date and hides
 * the calendar again. Each of the three buttons starts DetalleInformes with a different tipo: the
 * detailed one takes it from the radio buttons, the daily one adds the from and to dates, and the
 * monthly one sends tipo alone.
 */
package ar.com.welratia.taxicontrol;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Informes extends AppCompatActivity {

    BaseDeDatos db;
    ArrayList<String> listItem;
    ListView lista;
    ArrayAdapter adapter;
    Button btnDetallado;
    Button btnMensual;
    Button btnDiario;
    private CalendarView calendar;
    TextView tvDesde;
    TextView tvHasta;
    TextView tvDesdeEtiq;
    TextView tvHastaEtiq;
    RadioButton radioButtonUltima;
    RadioButton radioButtonHoy;
    RadioButton radioButtonAyer;
    RadioGroup radioGroup;
    /**
     * Which label the next calendar pick fills: 0 for tvDesde, any other value for tvHasta.
     */
    public int opcion = 0;

    /**
     * Parses a dd-MM-yy string into a Date, printing the ParseException and returning null when
     * the text does not match. A year of more than two digits, as the calendar listener passes, is
     * read literally and not placed in a century, so a four-digit year survives the two-letter
     * pattern.
     */
    public static Date ParseFecha(String fecha) {
        SimpleDateFormat formato = new SimpleDateFormat("dd-MM-yy");
        Date fechaDate = null;
        try {
            fechaDate = formato.parse(fecha);
        } catch (ParseException ex) {
            System.out.println(ex);
        }

        return fechaDate;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informes);
        
        // Apply edge-to-edge padding for Android 15+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.apply(this, findViewById(R.id.informes));
        }

        setTitle(R.string.info_tituloInformes);
        btnDetallado = findViewById(R.id.btnDetallado);
        btnDiario = findViewById(R.id.btnDiario);
        btnMensual = findViewById(R.id.btnMensual);
        lista = findViewById(R.id.lvInforme);
        calendar = findViewById(R.id.calendarView);
        tvDesde = findViewById(R.id.tvDesde);
        tvHasta = findViewById(R.id.tvHasta);
        tvDesdeEtiq = findViewById(R.id.tvDesdeEtiq);
        tvHastaEtiq = findViewById(R.id.tvHastaEtiq);
        radioButtonUltima = findViewById(R.id.radioButtonUltima);
        radioButtonHoy = findViewById(R.id.radioButtonHoy);
        radioButtonAyer = findViewById(R.id.radioButtonAyer);
        radioGroup = findViewById(R.id.radioGroup);

        db = new BaseDeDatos(getApplicationContext());

        // Initial range: tvHasta gets the calendar's date, and tvDesde gets the same month and
        // year with the day set to 01.
        long date = calendar.getDate();
        Date d = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String dateString = sdf.format(d);
        // In dd-MM-yyyy the characters from index 2 to 9 are "-MM-yyyy", so prefixing "01" gives
        // the first day of that month.
        String desde = "01" + dateString.substring(2, 10);

        tvDesde.setText(desde);
        tvHasta.setText(dateString);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { 
            @Override 
            public void onCheckedChanged(RadioGroup group,  int checkedId) {

                if (radioButtonUltima.isChecked()){
                    long date = calendar.getDate();
                    Date d = new Date(date);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    sdf.format(d);
                }
                else if (radioButtonHoy.isChecked()){
                    long date = calendar.getDate();
                    Date d = new Date(date);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    sdf.format(d);
                }
                else {
                    long date = calendar.getDate();
                    date -= 86400000;
                    Date d = new Date(date);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    sdf.format(d);
                }
            }
        });

        // Hidden until a date label is tapped.
        calendar.setVisibility(View.INVISIBLE);

        tvDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opcion = 0;
                calendar.setVisibility(View.VISIBLE);
            }
        });        

        tvHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opcion = 1;
                calendar.setVisibility(View.VISIBLE);
            }
        });

        // CalendarView months are zero-based, hence month+1. The picked day, month and year are
        // rebuilt as text, parsed through ParseFecha and formatted as dd-MM-yyyy, the same format
        // as the initial range.
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

                // The pattern "00" sets a minimum of two digits, so day 5 becomes 05 while the
                // year keeps all four digits.
                DecimalFormat formato = new DecimalFormat("00");

                String fd = formato.format(dayOfMonth)+"-"+formato.format(month+1)+"-"+formato.format(year);
                Date d = ParseFecha(fd);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String date = sdf.format(d);

                if (opcion == 0){
                    tvDesde.setText(date);
                }
                else {
                    tvHasta.setText(date);
                }

                calendar.setVisibility(View.INVISIBLE);
            }
        });

        // Detailed report: tipo is ayer, hoy or ultima according to the checked radio button; when
        // neither Ayer nor Hoy is checked, including when no button is checked, it is ultima.
        btnDetallado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tipo = "ayer";
                if (radioButtonAyer.isChecked()){
                    tipo = "ayer";
                }
                else if (radioButtonHoy.isChecked()){
                    tipo = "hoy";
                }
                else {
                    tipo = "ultima";
                }

                Intent i = new Intent(getApplicationContext(), DetalleInformes.class);
                i.putExtra("tipo", tipo);
                startActivity(i);
            }
        });

        // The daily report carries the current label texts; getText returns a CharSequence, so the
        // extras are stored as CharSequence values.
        btnDiario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetalleInformes.class);
                i.putExtra("tipo", "diario");
                i.putExtra("desde", tvDesde.getText());
                i.putExtra("hasta", tvHasta.getText());
                startActivity(i);
            }
        });

        // The monthly report sends only tipo, with no date extras.
        btnMensual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetalleInformes.class);
                i.putExtra("tipo", "mensual");
                startActivity(i);
            }
        });
    }
}
