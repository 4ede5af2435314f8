/*
 * Checks connectivity by running one ping on a background thread and reports the result on the
 * main thread through a callback.
 */
package ar.com.welratia.taxicontrol;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InternetChecker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface InternetCheckCallback {
        void onResult(boolean isConnected);
    }

    /**
     * The host comes from the taxicontrol.ping system property when it is set. Exit code 0 means
     * connected, and any exception leaves the result false. The single-thread executor runs checks
     * one after another.
     */
    public void tieneInternetReal(final InternetCheckCallback callback) {
        executor.execute(() -> {
            boolean conectado = false;
            try {
                Process proceso = Runtime.getRuntime().exec("ping -c 1 " + System.getProperty("taxicontrol.ping", "8.8.8.8"));
                int valor = proceso.waitFor();
                proceso.destroy();
                conectado = (valor == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final boolean resultado = conectado;

            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(resultado));
        });
    }

    // Shuts down the executor when it is no longer needed
    public void shutdown() {
        executor.shutdown();
    }
}
