/*
 * Posts launcher notifications: a weather summary built from a WeatherData.CurrentData, and a
 * daily 20:00 reminder that alternates between a theme prompt and a widget prompt.
 * scheduleDailyAlarm arms one AlarmManager broadcast back to this receiver and tags the intent
 * with a "data" extra chosen from the parity of the alarm's day of year. onReceive re-arms the
 * next alarm first, then reads that extra and posts the matching notification with a randomly
 * picked message. Each notification kind has its own id and PendingIntent request code (1120
 * weather, 1100 theme, 1110 widget), so all three can be shown at once without replacing each
 * other.
 */
package com.ralrefen.openlauncher.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import java.util.Calendar;
import java.util.Random;

import common.Logger;

public class BroadcastReceiverAlarm extends BroadcastReceiver {
    /**
     * Static and independent of the alarm chain; the caller supplies the weather data. Tapping the
     * notification opens WeatherActivity, and it is posted at minimum priority on a
     * minimum-importance channel.
     */
    public static void showWeatherNotification(Context context, WeatherData.CurrentData weatherResult) {
        Intent intent = new Intent(context, WeatherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1120, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The resource text carries the placeholders "xxxxxx" and "yyyyyy", which are swapped for
        // the temperature with a degree sign and for the city name; a template without them passes
        // through unchanged.
        String title = context.getString(R.string.weather_notification_title).replace("xxxxxx", weatherResult.getMain().getTemp() + "°").replace("yyyyyy", weatherResult.getName());
        // Uses the feels-like temperature and the main label of the first weather entry, so the
        // weather list must hold at least one element or get(0) throws.
        String summary = context.getString(R.string.weather_notification_content) + " " + weatherResult.getMain().getFeels_like() + "° - " + weatherResult.getWeather().get(0).getMain();
        // The channel id is the localized weather_detail_title string, and the channel created
        // below uses the same string; on API 26+ the two must match for the notification to
        // appear.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.weather_detail_title))
                .setSmallIcon(R.drawable.notification_ic_weather)
                .setContentTitle(title)
                .setContentText(summary)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        Logger.info("show notification weather");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; recreating an existing channel updates its name
        // and description but keeps the importance it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.weather_detail_title), context.getString(R.string.weather_detail_title), NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(context.getString(R.string.weather_detail_title));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Cancelling id 1120 before notifying drops any earlier weather notification, so only the
        // newest one remains.
        notificationManager.cancel(1120);
        Notification notification = notificationBuilder.build();
        notificationManager.notify(1120, notification);
    }
    /**
     * Keeps one pending daily alarm: the earlier one is voided, then a broadcast is set for the
     * next 20:00 local time. Example: at 21:30 today's 20:00 has passed, so the target moves to
     * tomorrow 20:00 and the delay is 22.5 hours (81000 s); at 19:00 the delay is one hour (3600
     * s).
     */
    public static void scheduleDailyAlarm(Context context) {
        // Extras take no part in PendingIntent matching, so this bare intent with request code 110
        // matches the alarm intent built below; FLAG_CANCEL_CURRENT voids any existing one, and
        // cancel() then voids this new one too.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 110, new Intent(context, BroadcastReceiverAlarm.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        cancelIntent.cancel();

        Calendar now = Calendar.getInstance();
        // Only hour and minute are set, so the target keeps today's date and the current second
        // and millisecond values.
        Calendar alarmTime = Calendar.getInstance();
        alarmTime.set(Calendar.HOUR_OF_DAY,20);
        alarmTime.set(Calendar.MINUTE, 0);

        // Adding a day once 20:00 has passed also rolls the month and year over when needed.
        if (now.after(alarmTime)) {
            alarmTime.add(Calendar.DAY_OF_YEAR, 1);
        }

        long delayTime = alarmTime.getTimeInMillis() - now.getTimeInMillis();

        Logger.info("delayTime 20h: "+ (alarmTime.getTimeInMillis() - now.getTimeInMillis())/ 1000);

        Intent dailyintent = new Intent(context,BroadcastReceiverAlarm.class);
        // Parity comes from the day the alarm fires, not from today: an alarm on day 120 carries
        // "theme", one on day 121 carries "widget".
        if ( alarmTime.get(Calendar.DAY_OF_YEAR) % 2 == 0) {//doi theme
            dailyintent.putExtra("data","theme");
        } else {
            dailyintent.putExtra("data", "widget");//doi widget
        }
        // Same request code 110 as the cancel above; FLAG_UPDATE_CURRENT makes the pending intent
        // carry this call's "data" extra.
        PendingIntent dailypendingIntent = PendingIntent.getBroadcast(context, 110, dailyintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager dailyalarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The delay is added to a fresh clock reading, which lands within milliseconds of
        // alarmTime.
        long time = Calendar.getInstance().getTimeInMillis() + delayTime;
        // RTC_WAKEUP wakes the device at that wall-clock time. set() fires once and is inexact
        // from API 19, so onReceive has to schedule each following day.
        dailyalarmManager.set(AlarmManager.RTC_WAKEUP, time, dailypendingIntent);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Re-arming before anything else keeps the daily chain going even when the extra is
        // missing or unknown and the method returns early.
        scheduleDailyAlarm(context);
        String data = intent.getExtras().getString("data");
        Logger.debug("BroadcastReceiverAlarm " + data);
        // An absent or empty value ends here; a non-empty value other than "theme" or "widget"
        // falls through both branches and posts nothing.
        if (TextUtils.isEmpty(data)) return;
        if (data.equals("theme")) {
            Intent i = new Intent(context, ThemeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingClick = PendingIntent.getActivity(context, 1100, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String content = "";
            // nextInt(6) returns 0 to 5 and each value has a case, so content always gets one of
            // the six messages.
            switch (new Random().nextInt(6)) {
                case 0:
                    content = context.getString(R.string.notification_theme_content_0);
                    break;
                case 1:
                    content = context.getString(R.string.notification_theme_content_1);
                    break;
                case 2:
                    content = context.getString(R.string.notification_theme_content_2);
                    break;
                case 3:
                    content = context.getString(R.string.notification_theme_content_3);
                    break;
                case 4:
                    content = context.getString(R.string.notification_theme_content_4);
                    break;
                case 5:
                    content = context.getString(R.string.notification_theme_content_5);
                    break;
            }
            // Unlike the weather notification, the theme and widget prompts use maximum priority
            // and IMPORTANCE_MAX channels.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.theme_title))
                    .setSmallIcon(R.drawable.notification_ic_theme)
                    .setContentTitle(context.getString(R.string.theme_title))
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingClick)
                    .setAutoCancel(true);

            Logger.info("show notification theme");

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channel id and name both come from theme_title, the same id passed to the
                // builder above.
                NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.theme_title), context.getString(R.string.theme_title), NotificationManager.IMPORTANCE_MAX);

                notificationChannel.setDescription(context.getString(R.string.theme_title));
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Cancel-then-notify on id 1100 replaces an earlier theme prompt with the new message.
            notificationManager.cancel(1100);
            Notification notification = notificationBuilder.build();
            notificationManager.notify(1100, notification);
        } else if (data.equals("widget")) {
            Intent i2 = new Intent(context, WidgetsThemeActivity.class);
            i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingClick = PendingIntent.getActivity(context, 1110, i2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String content = "";
            // nextInt(5) yields 0 to 4, matching the five widget messages.
            switch (new Random().nextInt(5)) {
                case 0:
                    content = context.getString(R.string.notification_widget_content_0);
                    break;
                case 1:
                    content = context.getString(R.string.notification_widget_content_1);
                    break;
                case 2:
                    content = context.getString(R.string.notification_widget_content_2);
                    break;
                case 3:
                    content = context.getString(R.string.notification_widget_content_3);
                    break;
                case 4:
                    content = context.getString(R.string.notification_widget_content_4);
                    break;
            }
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.widgets))
                    .setSmallIcon(R.drawable.notification_ic_widget)
                    .setContentTitle(context.getString(R.string.widgets))
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingClick)
                    .setAutoCancel(true);

            Logger.info("show notification widget");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the widgets string, matching the channel given to the builder.
                NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.widgets), context.getString(R.string.widgets), NotificationManager.IMPORTANCE_MAX);

                notificationChannel.setDescription(context.getString(R.string.widgets));
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Id 1110 keeps the widget prompt separate from the theme and weather notifications.
            notificationManager.cancel(1110);
            Notification notification = notificationBuilder.build();
            notificationManager.notify(1110, notification);
        }
    }
}
