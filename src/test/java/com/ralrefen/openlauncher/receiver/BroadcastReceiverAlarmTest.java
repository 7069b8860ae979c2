/*
 * Checks the reminder alarm that Home sets when it starts. The test finds the alarm whose pending
 * intent targets BroadcastReceiverAlarm and checks its time and its data extra. It then fires the
 * alarm and checks the notification that is posted and the alarm that comes after it. eveningAlarm
 * scans the scheduled alarms and throws an AssertionError when none matches, so finding the alarm
 * is itself an assertion.
 */
package com.ralrefen.openlauncher.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BroadcastReceiverAlarmTest {

    @Test
    public void homeSetsTheEveningAlarmWhichPostsAReminderAndSetsTheNextOne() throws Exception {
        long now = System.currentTimeMillis();
        ProgramStart.installApps();
        Robolectric.buildActivity(Home.class).setup();
        // Runs the work that starting Home posted to the main looper, so the alarm is scheduled
        // before it is looked up.
        ProgramStart.idle();

        ShadowAlarmManager.ScheduledAlarm alarm = eveningAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The trigger must be later than now and no more than 86,400,000 ms plus 60,000 ms of
        // slack after it, so it is the next 20:00, today or tomorrow.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 24 * 3600 * 1000L + 60000);

        // On even days of the year it tells of themes, on odd days of widgets.
        String data = shadowOf(alarm.operation).getSavedIntent().getStringExtra("data");
        // The parity is taken from the trigger's day, not from today, so the check still holds
        // when the alarm falls on the next day.
        assertEquals(at.get(Calendar.DAY_OF_YEAR) % 2 == 0 ? "theme" : "widget", data);
        // Android hands the alarm's broadcast to the receiver the manifest declares; Robolectric
        // sends it but calls no manifest receiver without an intent filter, so the test does.
        shadowOf(alarms()).fireAlarm(alarm);
        new BroadcastReceiverAlarm().onReceive(RuntimeEnvironment.getApplication(), shadowOf(alarm.operation).getSavedIntent());
        ProgramStart.idle();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is chosen by the same data extra, so each branch looks for its own
        // reminder.
        Notification reminder = shadowOf(notifications).getNotification("theme".equals(data) ? 1100 : 1110);
        assertNotNull(reminder);
        assertEquals(("theme".equals(data) ? ThemeActivity.class : WidgetsThemeActivity.class).getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // The alarm that fired has set the next one.
        assertNotNull(eveningAlarm());
    }

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Skips alarms with no pending intent, or whose intent names no component, before comparing
     * the class name.
     */
    private static ShadowAlarmManager.ScheduledAlarm eveningAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms()).getScheduledAlarms()) {
            if (alarm.operation != null && shadowOf(alarm.operation).getSavedIntent().getComponent() != null
                    && BroadcastReceiverAlarm.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        throw new AssertionError("no evening alarm");
    }
}
