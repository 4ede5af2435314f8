/*
 * Looks up a client by Android id in a static map; below API 24, where Map.getOrDefault is
 * unavailable, it always returns null.
 */
package ar.com.welratia.taxicontrol;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class ClientesHabilitados {

    private static final Map<String, String> clientes = new HashMap<>();


    public static String buscarClientePorIdAndroid(String idAndroid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return clientes.getOrDefault(idAndroid, null);
        } else  {
            return null;
        }
    }

}
