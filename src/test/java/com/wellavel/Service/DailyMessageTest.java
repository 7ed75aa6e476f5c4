/*
 * Robolectric tests of the daily message. The alarm set by SampleAlarmReceiver starts
 * SampleSchedulingService, which stores a message under "msg" in the "myAlarm" preferences and
 * posts a notification whose tap opens Notification_Activity. Other tests cover an empty database,
 * the text and buttons of the notification screen, and the boot broadcast setting the alarm again.
 * TestData supplies the seeded rows and the app, idle and nextActivity helpers shared by these
 * tests.
 */
package com.wellavel.Service;

import static com.wellavel.smsmessagecollection.TestData.app;
import static com.wellavel.smsmessagecollection.TestData.idle;
import static com.wellavel.smsmessagecollection.TestData.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.wellavel.smsmessagecollection.MainActivity;
import com.wellavel.smsmessagecollection.MainActivityTest;
import com.wellavel.smsmessagecollection.Notification_Activity;
import com.wellavel.smsmessagecollection.R;
import com.wellavel.smsmessagecollection.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DailyMessageTest {

    @Test
    public void alarmPostsARandomStoredMessage() throws Exception {
        TestData.seed();
        new SampleAlarmReceiver().setAlarm(app());
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Sending the scheduled alarm's PendingIntent triggers it at once, and idle then delivers
        // the broadcast so that the receiver's service start is recorded.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        idle();
        // The intent that the receiver used is kept and reused below to build and run the service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SampleSchedulingService.class.getName(), started.getComponent().getClassName());
        // Yesterday's notification still holds its tap intent.
        PendingIntent.getActivity(app(), 0, new Intent(app(), Notification_Activity.class).putExtra("msg", "Yesterday"), 0);
        // onHandleIntent is called directly on the built service, so its work is finished before
        // the assertions that follow.
        Robolectric.buildService(SampleSchedulingService.class, started).create().get().onHandleIntent(started);

        String message = app().getSharedPreferences("myAlarm", Context.MODE_PRIVATE).getString("msg", null);
        // The pick is random, so only membership among the four seeded texts is checked.
        assertTrue(Arrays.asList("Morning one", "Morning two", "Night one", "Evening one").contains(message));
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The PendingIntent created above posts nothing, so the first notification is the one from
        // this run.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Today's Message", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(message, notification.extras.getString(Notification.EXTRA_TEXT));
        // FLAG_AUTO_CANCEL means the notification is dismissed when tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The tap intent must carry today's message, not the "Yesterday" extra registered above
        // under the same request code and target.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Notification_Activity.class.getName(), tap.getComponent().getClassName());
        assertEquals(message, tap.getStringExtra("msg"));
    }

    @Test
    public void alarmBeforeAnyMessageIsStoredPostsNothing() {
        // Without TestData.seed the message table is empty, and the service must post nothing
        // rather than fail.
        Intent started = new Intent(app(), SampleSchedulingService.class);
        Robolectric.buildService(SampleSchedulingService.class, started).create().get().onHandleIntent(started);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void notificationScreenShowsTheMessageWithItsActions() {
        SharedPreferences alarm = app().getSharedPreferences("myAlarm", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the values are on disk before the activity reads them.
        alarm.edit().putString("title", "Today's Message").putString("msg", "Night one").commit();
        // The intent has no "msg" extra, so the "Night one" asserted below can only come from the
        // preferences.
        Intent intent = new Intent(app(), Notification_Activity.class).putExtra("title", "Today's Message");
        Notification_Activity screen = Robolectric.buildActivity(Notification_Activity.class, intent).setup().get();
        assertEquals("Night one", ((TextView) screen.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("Today's Message", ((TextView) screen.findViewById(R.id.txt_actionbar)).getText().toString());

        TestData.assertCopyShareAndWhatsApp(screen.getWindow().getDecorView(), "Night one");

        // Back must open MainActivity and finish this screen, not just return to the previous one.
        screen.findViewById(R.id.img_back).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bootSchedulesTheDailyAlarmAgain() {
        // idle delivers the broadcast to SampleBootReceiver, which sets the alarm again. The
        // helper then checks for the same alarm that MainActivity sets.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        MainActivityTest.assertDailyAlarmScheduled();
    }
}
