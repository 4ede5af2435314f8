/*
 * Holds an int texto and a String videoId, set once by the constructor and read through getters.
 */
package ar.com.welratia.taxicontrol;

public class ItemAyuda{

    private int texto;
    private String videoId;

    public ItemAyuda(int texto, String videoId){
        this.texto = texto;
        this.videoId = videoId;
    }

    public int getTexto() {
        return texto;
    }

    public String getVideoId() {
        return videoId;
    }
}
