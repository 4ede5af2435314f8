/*
 * Reads a text file from the app's assets into one String for JSON content.
 */
package ar.com.welratia.taxicontrol;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonAssetsReader {
    private Context context;

    public JsonAssetsReader(Context context) {
        this.context = context;
    }

    /**
     * Reads the asset line by line and appends each line without its line break, so the lines are
     * joined. It returns null when opening or reading fails, so callers must check for null. The
     * finally block runs after the return and closes both streams, logging close errors instead of
     * throwing them.
     */
    public String readJsonFromAssets(String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;

        try {
            inputStream = context.getAssets().open(filePath);
            // An InputStreamReader built without a charset decodes with the platform default.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            return stringBuilder.toString();
        } catch (IOException e) {
            Log.e("JsonAssetsReader", "Error al leer el archivo JSON: " + e.getMessage());
            return null;
        } finally {
            // Cerrar los recursos
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e("JsonAssetsReader", "Error al cerrar InputStream: " + e.getMessage());
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e("JsonAssetsReader", "Error al cerrar BufferedReader: " + e.getMessage());
                }
            }
        }
    }
}
