/*
 * Opens each screen with its real layout and checks the strings it shows, mostly through
 * Base.abrir and Base.texto. The report test builds one priced trip on the main screen, picks a
 * date range in Informes, and follows each started intent into DetalleInformes. It reads the
 * report lines from the list adapter and then triggers its share icons. The ad test advances the
 * main looper's clock to drive a countdown.
 */
package ar.com.welratia.taxicontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Each screen opens with its real layout and shows its strings. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest extends Base {

    private static Intent intent(Class<?> clase) {
        return new Intent(RuntimeEnvironment.getApplication(), clase);
    }

    @Test
    public void mainActivityMuestraElDisplayLibre() {
        MainActivity a = abrir(MainActivity.class, null);
        // With no trip running, the display shows the free state and a zero amount.
        assertEquals("LIBRE", texto(a, R.id.tvEstado));
        assertEquals("0.00", texto(a, R.id.tvImporte));
        assertEquals("Distancia", texto(a, R.id.tvDistancia));
        // The link label starts a view intent for a fixed web address.
        a.findViewById(R.id.tvInstagram).performClick();
        Intent abierto = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, abierto.getAction());
        assertEquals("https://www.instagram.com/fareapp", abierto.getDataString());
    }

    @Test
    public void configTarifasMuestraLaTablaPersonal() {
        // The static name is set before opening because the screen shows it in tvpais.
        MainActivity.nombreTarifa = "Tarifas personales";
        ConfigTarifas a = abrir(ConfigTarifas.class, intent(ConfigTarifas.class).putExtra("nombreTarifa", "Personal"));
        assertEquals("Tarifas personales", texto(a, R.id.tvpais));
        assertEquals("Distancia (m)", texto(a, R.id.textView18));
        assertEquals("100", texto(a, R.id.et2));
    }

    @Test
    public void tarifasFacilMuestraDiurnaYNocturna() {
        TarifasFacil a = abrir(TarifasFacil.class, null);
        assertEquals("Tarifa diurna", texto(a, R.id.tvDiurna));
        assertEquals("Tarifa nocturna", texto(a, R.id.tvNocturna));
        // The night start fare shows a preset value with two decimals before anything is saved.
        assertEquals("600.00", texto(a, R.id.etNocturnaInicioViaje));
    }

    @Test
    public void adicionalesMuestraLosCincoRenglones() {
        Adicionales a = abrir(Adicionales.class, null);
        assertEquals("Adicionales", texto(a, R.id.tv_adicionales));
        assertEquals("item1", texto(a, R.id.et_detalle1));
        assertEquals("Descuento %", texto(a, R.id.et_detalle4));
    }

    @Test
    public void otrasConfiguracionesYConfigSmsMuestranSusTitulos() {
        assertEquals("Otras configuraciones", abrir(OtrasConfiguraciones.class, null).getTitle().toString());
        ConfigSMS sms = abrir(ConfigSMS.class, null);
        assertEquals("Configurar SMS", sms.getTitle().toString());
        assertEquals("Enviar resumen diario por SMS", texto(sms, R.id.switch1));
    }

    /**
     * Opens the report screen with an intent that Informes started and returns its list of lines.
     */
    private static ListView informe(Intent pedido) {
        DetalleInformes detalle = abrir(DetalleInformes.class, pedido);
        return detalle.findViewById(R.id.lvInforme);
    }

    private static List<String> lineas(ListView lista) {
        List<String> lineas = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            lineas.add((String) lista.getAdapter().getItem(i));
        }
        return lineas;
    }

    @Test
    public void informesAbreCadaInformeYDetalleInformesLoComparte() {
        // Day row with 1250 as its second price value; after the 2500 m trip below, the reports
        // show 1,274.0.
        new BaseDeDatos(RuntimeEnvironment.getApplication()).agregarTablaDeTarifas("T001", "01-12-2026", 1, "Diurna",
                100, 1250, 100, 1, 100, 1, 60, 1, 60, 1, 1000, 0);
        MainActivity.ticket[0] = "Radio Taxi";
        MainActivity main = abrir(MainActivity.class, null);
        main.findViewById(R.id.btIniciar).performClick();
        TaxiControlService.TCS_distanciaViaje = 2500;
        main.findViewById(R.id.btFinalizar).performClick();

        Informes informes = abrir(Informes.class, null);
        assertEquals("Informes", informes.getTitle().toString());
        String hoy = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
        ((TextView) informes.findViewById(R.id.tvDesde)).setText("01" + hoy.substring(2));   // as picked
        ((TextView) informes.findViewById(R.id.tvHasta)).setText(hoy);
        informes.findViewById(R.id.btnDetallado).performClick();
        Intent ultima = shadowOf(informes).getNextStartedActivity();
        // The detailed button, with no range radio chosen yet, asks for the last trip.
        assertEquals("ultima", ultima.getStringExtra("tipo"));
        List<String> ultimo = lineas(informe(ultima));
        assertEquals("***Último viaje***", ultimo.get(0));
        assertTrue(ultimo.toString(), ultimo.contains("Importe: $ 1,274.0"));
        assertTrue(ultimo.contains("Distancia: 2.5Km"));

        informes.findViewById(R.id.radioButtonAyer).performClick();
        informes.findViewById(R.id.btnDetallado).performClick();
        // Choosing yesterday, which has no trips, puts "No hay datos" at line index 3.
        assertEquals("No hay datos", lineas(informe(shadowOf(informes).getNextStartedActivity())).get(3));

        informes.findViewById(R.id.btnDiario).performClick();
        Intent diario = shadowOf(informes).getNextStartedActivity();
        // The daily report receives the chosen end date as the extra "hasta".
        assertEquals(hoy, diario.getStringExtra("hasta"));
        List<String> dias = lineas(informe(diario));
        assertTrue(dias.toString(), dias.contains("Cantidad de viajes : 1"));

        informes.findViewById(R.id.btnMensual).performClick();
        ListView mensual = informe(shadowOf(informes).getNextStartedActivity());
        assertTrue(lineas(mensual).contains("Importe recaudado : $ 1,274.00"));
        // The ListView's context is the DetalleInformes activity, which lets the share icons be
        // clicked on it.
        DetalleInformes detalle = (DetalleInformes) mensual.getContext();
        detalle.findViewById(R.id.ivMail).performClick();
        Intent mail = shadowOf(detalle).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The shared text starts with the ticket header set above, then the report title.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Radio Taxi\nInforme mensual"));
        detalle.findViewById(R.id.ivWhatsapp).performClick();
        // The second share icon targets one fixed app package.
        assertEquals("com.whatsapp", shadowOf(detalle).getNextStartedActivity().getPackage());
    }

    @Test
    public void bluetoothSelectYSubscripcionesMuestranSusTextos() {
        assertEquals("Impresora Bluetooth", texto(abrir(BluetoothSelect.class, null), R.id.textView16));
        Subscripciones s = abrir(Subscripciones.class, null);
        assertEquals("Hágase premium", s.getTitle().toString());
        assertEquals("Suscríbase y quite la publicidad", texto(s, R.id.tv_susDescripcion));
    }

    @Test
    public void fullscreenAdCuentaYSeCierra() {
        // The countdown length is set before the screen reads it.
        MainActivity.max_native_ads_time = 4;
        FullscreenAdActivity a = abrir(FullscreenAdActivity.class, null);
        assertEquals("Patrocinado", texto(a, R.id.tvAd));
        // After 1.5 s the close button shows a running count, and after 4 s more the ad screen
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(texto(a, R.id.btn_close).contains("Cerrar ("));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(a.isFinishing());
    }
}
