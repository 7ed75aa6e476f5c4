package com.wellavel.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms do not survive a reboot, so this sets the daily alarm again once the device has booted.
 * SampleAlarmReceiver.setAlarm enables it.
 */
public class SampleBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new SampleAlarmReceiver().setAlarm(context);
        }
    }
}
