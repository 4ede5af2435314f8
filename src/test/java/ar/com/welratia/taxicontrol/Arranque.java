/*
 * Robolectric test that seeds the fare tables from a JSON stub before building MainActivity, so
 * leerTarifas in onResume finds rows in T001. It then drains the main looper, prints the visible
 * texts depth-first and draws the window into a bitmap saved as a PNG.
 */
package ar.com.welratia.taxicontrol;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric (its host here): `mvn -q test -Dtest=Arranque`. Stores the public
 * fare table stubs/servidores/tarifas/17.json as the app does once it is downloaded, prints the
 * texts of the main screen and saves it as target/pantalla-principal.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        // Must run before the activity is built, because setup() runs onResume, which reads the
        // tariff table.
        new ActualizarTarifas().parsearJson(new String(Files.readAllBytes(Paths.get("stubs/servidores/tarifas/17.json")),
                StandardCharsets.UTF_8), RuntimeEnvironment.getApplication());
        // setup() drives the activity through create, start, resume and visible.
        MainActivity actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper work that is due now, such as the first refresco, so the fields hold
        // values; the delayed reposts wait because the clock does not advance.
        ShadowLooper.idleMainLooper();
        View raiz = actividad.getWindow().getDecorView();
        imprimir(raiz);
        // Sized from the decor view as laid out under the w411dp-h891dp qualifiers.
        Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        try (FileOutputStream salida = new FileOutputStream("target/pantalla-principal.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Pantalla guardada en target/pantalla-principal.png");
    }

    private void imprimir(View vista) {
        // Buttons are TextViews too, so their labels print; hidden or empty views are skipped.
        if (vista instanceof TextView && vista.getVisibility() == View.VISIBLE && ((TextView) vista).length() > 0) {
            System.out.println(((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                imprimir(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
