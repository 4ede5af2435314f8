package ar.com.welratia.taxicontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Each screen opens with its real layout and shows its strings. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

    private <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(clase, intent).setup();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    private String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mainActivityMuestraElDisplayLibre() {
        MainActivity a = abrir(MainActivity.class, null);
        assertEquals("LIBRE", texto(a, R.id.tvEstado));
        assertEquals("0.00", texto(a, R.id.tvImporte));
    }
}
