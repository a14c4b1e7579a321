/*
 * Schedules one wake-up alarm per entry of R.array.reminder_delay_hours, each a broadcast
 * PendingIntent back to this receiver that carries its array index. When an alarm is delivered,
 * the receiver posts the R.array.reminder_texts entry at that index as a notification that opens
 * MainActivity. Scheduling, cancelling and delivery all build their PendingIntent through alarm(),
 * so a cancel matches what was set as long as both read the same delay array. No instance state is
 * kept, and the static instance only gives callers one shared object.
 */
package com.synero.android;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local reminders from res/values/reminders.xml: an alarm each while the game is away; a due alarm
 * comes back to this receiver, which posts the reminder.
 */
public class NotificationManager extends BroadcastReceiver
{
    /**
     * Used both to create the channel and to build each notification, so the two always match.
     */
    private static final String CHANNEL_ID = "reminders";
    private static final String EXTRA_INDEX = "reminder";
    private static final NotificationManager instance = new NotificationManager();

    public static NotificationManager getInstance() {
        return instance;
    }

    public void scheduleAllNotifications(Context context) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // Delays are whole hours from now: 24 gives now + 24 × 3,600,000 ms, computed as a long
        // because INTERVAL_HOUR is a long.
        int[] delayHours = context.getResources().getIntArray(R.array.reminder_delay_hours);
        for (int i = 0; i < delayHours.length; i++) {
            // Each index has its own request code, so the alarms stay separate. Scheduling again
            // with the same PendingIntent replaces that alarm instead of adding a second one.
            alarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delayHours[i] * AlarmManager.INTERVAL_HOUR, alarm(context, i));
        }
    }

    public void cancelAllNotifications(Context context) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // Only the length is needed, to rebuild the PendingIntent for every index that scheduling
        // used.
        int count = context.getResources().getIntArray(R.array.reminder_delay_hours).length;
        for (int i = 0; i < count; i++) {
            alarmManager.cancel(alarm(context, i));
        }
        // Also removes reminders that were already posted, not just the pending alarms.
        context.getSystemService(android.app.NotificationManager.class).cancelAll();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, and reminder_texts must have an entry for every delay index.
        int index = intent.getIntExtra(EXTRA_INDEX, 0);
        android.app.NotificationManager notificationManager =
                context.getSystemService(android.app.NotificationManager.class);
        // A channel is required before posting on Android 8 and later. Creating an existing
        // channel again leaves that channel's settings as they are.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.reminder_channel), android.app.NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentText(context.getResources().getStringArray(R.array.reminder_texts)[index])
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        // Because the index is the notification id, a reminder that fires again replaces its
        // earlier notification instead of stacking.
        notificationManager.notify(index, notification);
    }

    private static PendingIntent alarm(Context context, int index) {
        Intent intent = new Intent(context, NotificationManager.class).putExtra(EXTRA_INDEX, index);
        // PendingIntent matching ignores extras, so the index used as request code is what keeps
        // the alarms apart. FLAG_UPDATE_CURRENT rewrites the extra on an existing match.
        return PendingIntent.getBroadcast(context, index, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
