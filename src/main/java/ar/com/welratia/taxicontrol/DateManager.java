/*
 * Keeps a stored date and the ad-limit counters in one private SharedPreferences file. Callers
 * compare the stored date with today through isSameDate or isDifferentDate, and then reset the
 * count with storeCurrentAds and storeCurrentDate. Until storeCurrentDate has run, the stored date
 * is the default, so isSameDate returns false. The limits fall back to fixed defaults until
 * stored.
 */
package ar.com.welratia.taxicontrol;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateManager {
    private static final String PREF_NAME = "DatePreferences";
    private static final String KEY_STORED_DATE = "stored_date";
    private static final String KEY_STORED_MAX_NUM_ADS = "stored_max_num_ads";
    private static final String KEY_STORED_MAX_ADS_DELAY = "stored_max_ads_delay";
    private static final String KEY_STORED_MAX_ADS_TIME = "stored_max_ads_time";
    private static final String KEY_STORED_NUM_ADS = "stored_num_ads";
    private final SharedPreferences sharedPreferences;
    /**
     * Gives the day only, so two calls on the same calendar day compare equal whatever the hour.
     */
    private final SimpleDateFormat dateFormat;

    public DateManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public String getCurrentDateAsString() {
        Date currentDate = new Date();
        return dateFormat.format(currentDate);
    }

    public String getStoredDate() {
        return sharedPreferences.getString(KEY_STORED_DATE, "");
    }

    /**
     * Returns 15 when nothing has been stored yet; the two getters below do the same with 14 and
     * 3.
     */
    public int getStoredMaxAdsDelay() {
        return sharedPreferences.getInt(KEY_STORED_MAX_ADS_DELAY,15);
    }

    public int getStoredMaxAdsTime() {
        return sharedPreferences.getInt(KEY_STORED_MAX_ADS_TIME,14);
    }

    public int getStoredMaxNumAds() {
        return sharedPreferences.getInt(KEY_STORED_MAX_NUM_ADS,3);
    }

    public int getStoredNumAds() {
        return sharedPreferences.getInt(KEY_STORED_NUM_ADS,0);
    }

    /**
     * HOUR_OF_DAY runs from 0 to 23 in local time, so with minHora 14 it is false at 13:59 and
     * true at 14:00.
     */
    public boolean horaEsMayorOIgual(int minHora) {
        Calendar c = Calendar.getInstance();
        int hora = c.get(Calendar.HOUR_OF_DAY);

        return hora >= minHora;
    }

    /**
     * Read, add one and write back; for example, a stored 2 becomes 3, and a fresh file gives 1.
     * apply saves in the background.
     */
    public void incrementCurrentAds() {
        int nAds = getStoredNumAds() + 1;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_STORED_NUM_ADS, nAds);
        editor.apply();
    }

    public boolean isDifferentDate() {
        return !isSameDate();
    }

    /**
     * Both sides use the yyyy-MM-dd format, so a plain string comparison is enough.
     */
    public boolean isSameDate() {
        String storedDate = getStoredDate();
        String currentDate = getCurrentDateAsString();

        return storedDate.equals(currentDate);
    }

    public void storeCurrentAds(int numAds) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_STORED_NUM_ADS, numAds);
        editor.apply();
    }

    public void storeCurrentDate() {
        String currentDate = getCurrentDateAsString();

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_STORED_DATE, currentDate);
        editor.apply();
    }

    public void storeMaxAdsDelay(int maxAdsDelay) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_STORED_MAX_ADS_DELAY, maxAdsDelay);
        editor.apply();
    }

    public void storeMaxAdsTime(int maxAdsTime) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_STORED_MAX_ADS_TIME, maxAdsTime);
        editor.apply();
    }

    public void storeMaxNumAds(int maxNumAds) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_STORED_MAX_NUM_ADS, maxNumAds);
        editor.apply();
    }
}
