/*
 * Schedules an alarm for 8:00 every day and, each time it fires, starts SampleSchedulingService
 * while a wake lock is held. setAlarm points the alarm's broadcast back at this same receiver, so
 * each firing arrives in onReceive, which passes the work on through startWakefulService. The
 * service must call completeWakefulIntent to release that lock. setAlarm also enables
 * SampleBootReceiver.
 */
package com.wellavel.Service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Calendar;

public class SampleAlarmReceiver extends WakefulBroadcastReceiver {

    public void onReceive(Context context, Intent intent) {

        Intent service = new Intent(context, SampleSchedulingService.class);
        startWakefulService(context, service);


    }
    @SuppressLint("NewApi")
    public void setAlarm(Context context)
    {

        AlarmManager am =(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent(context, SampleAlarmReceiver.class);
        notificationIntent.putExtra("mymsg","morning");
        // Request code 0 and no flags give the same pending intent on every call, so calling
        // setAlarm again replaces the earlier repeating alarm instead of adding a second one.
        PendingIntent storedPI =PendingIntent.getBroadcast(context, 0, notificationIntent, 0);

        Calendar cal = Calendar.getInstance();


        cal.setTimeInMillis(System.currentTimeMillis());
        // Only hour and minute are set, so the seconds and milliseconds of the current time
        // remain; called at 14:23:45.678, the first alarm is tomorrow at 08:00:45.678.
        cal.set(Calendar.HOUR_OF_DAY, 8);
        cal.set(Calendar.MINUTE, 0);
        // Once today's 8:00 has gone by, the first alarm is tomorrow's.
        if (cal.getTimeInMillis() < System.currentTimeMillis()) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,storedPI);
        ComponentName receiver = new ComponentName(context, SampleBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // DONT_KILL_APP changes the component state without stopping the running app process.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
