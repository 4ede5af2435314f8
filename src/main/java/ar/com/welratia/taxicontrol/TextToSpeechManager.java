/*
 * Wraps an Android TextToSpeech engine that speaks trip amounts and voice on/off messages in the
 * device language. The constructor starts the engine, and the engine calls back later with its
 * init result. That callback picks a locale (the device language, or US English if it is not
 * supported), fills the phrase fields, sets rate and pitch, and sets isInitialized only if the
 * final locale is accepted. speak, speakImporte, activado and desactivado speak only once that
 * flag is set; otherwise they log an error. shutdown stops and releases the engine.
 */
package ar.com.welratia.taxicontrol;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TextToSpeechManager {

    private TextToSpeech textToSpeech;
    /**
     * Only onInit sets this to true, and only when the last setLanguage call succeeds; both speak
     * paths check it before talking to the engine.
     */
    private boolean isInitialized = false;
    /**
     * The phrase fields stay empty strings until onInit fills them for the chosen language.
     * separador joins the whole units to the cents in speakImporte.
     */
    private String separador = "";
    private String preambulo = "";
    private String activado = "";
    private String desactivado = "";

    public TextToSpeechManager(Context context) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Configurar el idioma del lector
                    String deviceLocale;
                    // Configuration.getLocales exists only from API 24, so older devices read
                    // Locale.getDefault instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                        deviceLocale = locale.getLanguage();
                        int result = textToSpeech.setLanguage(locale);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            // Si el idioma del dispositivo no es soportado, usar un idioma genérico
                            textToSpeech.setLanguage(Locale.US);
                            deviceLocale = Locale.US.getLanguage();
                        }
                    } else {
                        Locale locale = Locale.getDefault();
                        deviceLocale = locale.getLanguage();
                        int result = textToSpeech.setLanguage(locale);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            // Si el idioma del dispositivo no es soportado, usar un idioma genérico
                            textToSpeech.setLanguage(Locale.US);
                            deviceLocale = Locale.US.getLanguage();
                        }
                    }
                    // country is paired with deviceLocale further down, so the voice uses the
                    // device language with this region.
                    String country;
                    float speechRate;

                    // When the US fallback above was applied, deviceLocale is "en", so the phrases
                    // and the voice asked for below are English too.
                    if (deviceLocale.equals("es")) {
                        // Español
                        country = "MX";
                        speechRate = 1f;
                        setSeparador("con");
                        setPreambulo("el importe del viaje es");
                        setActivadoMessage("voz activada");
                        setDesactivadoMessage("voz desactivada");
                    } else if (deviceLocale.equals("pt")) {
                        // Portugués
                        country = "BR";
                        speechRate = 0.8f;
                        setSeparador("com");
                        setPreambulo("o valor da viagem \u00e9");
                        setActivadoMessage("ativado por voz");
                        setDesactivadoMessage("voz desativada");
                    } else {
                        // Inglés (por defecto)
                        country = "US";
                        speechRate = 0.7f;
                        setSeparador("with");
                        setPreambulo("the amount of the trip is");
                        setActivadoMessage("voice enabled");
                        setDesactivadoMessage("voice disabled");
                    }

                    textToSpeech.setSpeechRate(speechRate);  // Velocidad de lectura según el idioma
                    textToSpeech.setPitch(0.9f);  // Tono más bajo

                    // Idioma del dispositivo con el país elegido arriba
                    int result = textToSpeech.setLanguage(new Locale(deviceLocale, country));
                    // This result alone decides isInitialized. If this locale has no voice, every
                    // later speak call only logs.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language is not supported");
                    } else {
                        isInitialized = true;
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });
    }

    /**
     * QUEUE_FLUSH drops anything queued or being spoken, so a new call interrupts the previous
     * phrase.
     */
    public void speak(String text) {
        if (isInitialized) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            Log.e("TTS", "TextToSpeech not initialized");
        }
    }

    public void speakImporte(Float importeFloat) {
        // Rounding to whole cents before splitting keeps 9.999 from becoming 9 units plus 100
        // cents: it gives 1000 cents, which is 10 with no cents. For 12.5f, 1250 cents gives
        // importeInt 12 and centavos 50, spoken in Spanish as "el importe del viaje es 12 con 50".
        // For 7.0f, centavos is 0 and the separator part is left out. A null argument throws when
        // it is unboxed.
        int importeCents = Math.round(importeFloat * 100);
        int importeInt = importeCents / 100;
        int centavos = importeCents - (importeInt * 100);
        String importe = importeInt + "";
        String text = "";
        if (centavos == 0)
            text = preambulo + " " + importe;
        else
            text = preambulo + " " + importe + " " + separador + " " + centavos;

        if (isInitialized) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            Log.e("TTS", "TextToSpeech not initialized");
        }
    }

    /**
     * Speaks the on message for the language chosen in onInit. Before that it passes an empty
     * string, which speak only logs.
     */
    public void activado() { speak(this.activado); }

    public void desactivado() { speak(this.desactivado); }

    /**
     * Stops any speech in progress first, then releases the engine.
     */
    public void shutdown() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * The setters below are private and called only from onInit.
     */
    private void setSeparador(String separador) {
        this.separador = separador;
    }

    private void setPreambulo(String preambulo) {
        this.preambulo = preambulo;
    }

    private void setActivadoMessage(String message) { this.activado = message; }

    private void setDesactivadoMessage(String message) { this.desactivado = message; }
}
