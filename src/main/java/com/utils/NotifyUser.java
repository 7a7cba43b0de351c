/*
 * Runs for each alarm broadcast. It opens the stored settings and stops when notifications are
 * off. Otherwise it builds a tap action that brings the app forward and posts one notification.
 */
package com.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cytavan.pusoydos.R;
import com.cytavan.pusoydos.Splash;

/**
 * Receives DashBoard's 13:00 and 21:00 reminder alarms and posts a notification that opens the
 * app, unless the notification setting is off.
 */
public class NotifyUser extends BroadcastReceiver {

    static final String CHANNEL_ID = "reminders";
    static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast can start a fresh process where no activity has run, so prefs must be opened
        // here before it is read.
        PreferenceManager.init(context);
        if (!PreferenceManager.isNotificationOn()) {
            return;
        }
        // Opens the app as the launcher does: a running app comes to the front.
        Intent open = new Intent(context, Splash.class);
        open.setAction(Intent.ACTION_MAIN);
        open.addCategory(Intent.CATEGORY_LAUNCHER);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Newer Android releases require a mutability flag on PendingIntent. FLAG_UPDATE_CURRENT
        // reuses an existing pending intent with the same request code and gives it this intent's
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels exist only from Android O on. Creating a channel that already
        // exists leaves it unchanged, so repeating this on each alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.coin_icon)
                .setContentTitle("Pusoy Dos")
                .setContentText("Your free chips are waiting. Come back and play!")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id makes a new reminder replace one still shown instead of stacking.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
