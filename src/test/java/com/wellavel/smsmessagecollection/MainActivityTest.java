/*
 * Tests the category grid activity: its layout and unread badges, the empty state, tapping a
 * category, the favourites icon, the rating dialog that back shows, and the daily alarm set at
 * each launch. Between @Before and @After, AsyncTasks run inline on the calling thread, so
 * background work finishes inside launch and idle then delivers its main-thread results.
 * assertDailyAlarmScheduled is public and static, so it can be called from outside this class.
 */
package com.wellavel.smsmessagecollection;

import static com.wellavel.smsmessagecollection.TestData.app;
import static com.wellavel.smsmessagecollection.TestData.idle;
import static com.wellavel.smsmessagecollection.TestData.nextActivity;
import static com.wellavel.smsmessagecollection.TestData.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.wellavel.Helper.TextDrawable;
import com.wellavel.Service.SampleAlarmReceiver;
import com.wellavel.Service.SampleBootReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void runTasksInline() {
        // Runnable::run makes each AsyncTask's background step run synchronously on the thread
        // that executes it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        // Restores the default executor so the inline override does not carry over to other test
        // classes in the same JVM.
        ShadowPausedAsyncTask.reset();
    }

    /**
     * setup runs create, start and resume; idle then runs whatever those steps posted to the main
     * looper.
     */
    static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void gridShowsEachCategoryWithItsUnreadBadge() {
        TestData.seed();
        // Preferences keyed by category id hold that category's unread count as a string. "3" for
        // category 1 should give row 0 a visible TextDrawable badge, while category 2, with no
        // entry, keeps its badge INVISIBLE.
        prefs().edit().putString("1", "3").commit();
        MainActivity main = launch();

        RecyclerView grid = main.findViewById(R.id.list_category);
        // With three columns and two seeded categories, both cells fit in one row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        View first = grid.getChildAt(0);
        assertEquals("Good Morning", ((TextView) first.findViewById(R.id.txt_category)).getText().toString());
        ImageView badge = first.findViewById(R.id.img_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(badge.getDrawable() instanceof TextDrawable);
        assertEquals(View.INVISIBLE, grid.getChildAt(1).findViewById(R.id.img_count).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txt_no_data).getVisibility());
        assertTrue(((ViewGroup) main.findViewById(R.id.advertise)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void noCategoryStoredShowsTheNoDataText() {
        MainActivity main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_no_data).getVisibility());
    }

    @Test
    public void tappingACategoryClearsItsCountAndOpensItsMessages() {
        TestData.seed();
        // Category 2 starts with a count of "1"; tapping its cell (row 1, Good Night) must write
        // "0" back before the message list opens.
        prefs().edit().putString("2", "1").commit();
        RecyclerView grid = launch().findViewById(R.id.list_category);
        grid.getChildAt(1).performClick();

        assertEquals("0", prefs().getString("2", null));
        Intent list = nextActivity();
        assertEquals(MessageListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("categoryId"));
        assertEquals("Good Night", list.getStringExtra("categoryName"));
    }

    @Test
    public void favouritesIconOpensFavourites() {
        launch().findViewById(R.id.img_favorite).performClick();
        assertEquals(FavoriteScreen.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksForARatingUntilRated() {
        MainActivity main = launch();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work that the button click posted run before the preference and the started
        // intent are checked.
        idle();
        assertEquals("true", prefs().getString("ratedone", null));
        assertEquals(app().getString(R.string.applink), nextActivity().getDataString());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void decliningTheRatingClosesTheApp() {
        MainActivity main = launch();
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        // The default "false" lets this pass whether declining writes "false" or writes nothing.
        assertEquals("false", prefs().getString("ratedone", "false"));
    }

    /**
     * The next 8:00 daily alarm for SampleAlarmReceiver, and the boot receiver enabled.
     */
    public static void assertDailyAlarmScheduled() {
        // Expects exactly one alarm: daily, RTC_WAKEUP, aimed at SampleAlarmReceiver, with the
        // boot receiver switched on.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // The window rules out a trigger in the past. At 15:00, for example, today's 8:00 has
        // gone, so the alarm must be tomorrow's 8:00, 17 hours ahead.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        assertEquals(SampleAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app().getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app(), SampleBootReceiver.class)));
    }

    @Test
    public void eachLaunchSchedulesTheDailyAlarm() {
        // TimeZone.setDefault changes the zone for the whole JVM, so the old zone is kept and put
        // back in finally.
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now 14:00 or later, so today's 8:00 has gone by.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(14 - LocalTime.now(ZoneOffset.UTC).getHour())));
        try {
            launch();
            assertDailyAlarmScheduled();
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
