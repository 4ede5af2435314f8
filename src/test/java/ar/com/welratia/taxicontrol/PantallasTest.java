package ar.com.welratia.taxicontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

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
        assertEquals("LIBRE", texto(a, R.id.tvEstado));
        assertEquals("0.00", texto(a, R.id.tvImporte));
        assertEquals("Distancia", texto(a, R.id.tvDistancia));
    }

    @Test
    public void configTarifasMuestraLaTablaPersonal() {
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

    @Test
    public void informesYDetalleInformesMuestranElInforme() {
        Informes informes = abrir(Informes.class, null);
        assertEquals("Informes", informes.getTitle().toString());
        assertTrue(texto(informes, R.id.tvDesde).startsWith("01-"));
        DetalleInformes detalle = abrir(DetalleInformes.class, intent(DetalleInformes.class).putExtra("tipo", "hoy"));
        ListView lista = detalle.findViewById(R.id.lvInforme);
        assertEquals("No hay datos", lista.getAdapter().getItem(3));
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
        MainActivity.max_native_ads_time = 4;
        FullscreenAdActivity a = abrir(FullscreenAdActivity.class, null);
        assertEquals("Patrocinado", texto(a, R.id.tvAd));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(texto(a, R.id.btn_close).contains("Cerrar ("));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(a.isFinishing());
    }
}
