/*
 * Static helper that builds a NotificationChannel from the given id, name and importance, passed
 * unchanged.
 */
package ar.com.welratia.taxicontrol;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {
    public static NotificationChannel createNotificationChannel(
            String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
