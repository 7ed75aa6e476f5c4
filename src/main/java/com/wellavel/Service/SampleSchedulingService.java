/*
 * Each intent from the alarm receiver picks a random stored message from a random category and
 * posts it as a notification. IntentService runs onHandleIntent on a worker thread. It opens the
 * "myAlarm" preferences and then calls sendNotification, which reads those preferences. It
 * releases the receiver's wake lock only after the notification work returns. The message goes
 * into the notification's text, into the extras for Notification_Activity, and into the
 * preferences.
 */
package com.wellavel.Service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.wellavel.Handler.D_Message_Handler;
import com.wellavel.smsmessagecollection.Notification_Activity;
import com.wellavel.smsmessagecollection.R;
import com.wellavel.tools.Universal;

import java.util.Random;

public class SampleSchedulingService extends IntentService
{
    public static final String URL = "http://www.google.com";

    public static final String SEARCH_STRING = "doodle";

    public static final String TAG = "Scheduling Demo";

    // ID of the posted notification.
    public static final int NOTIFICATION_ID = 0x1;
    NotificationCompat.Builder builder;

    public SampleSchedulingService()
    {
        // The name passed to IntentService names its worker thread.
        super("SchedulingService");
    }

    /**
     * Assigned in onHandleIntent before sendNotification runs, because sendNotification writes to
     * it.
     */
    SharedPreferences pref;
    @Override
    protected void onHandleIntent(Intent intent)
    {
        pref = getSharedPreferences("myAlarm", MODE_PRIVATE);
        sendNotification();
        // Releases the wake lock that SampleAlarmReceiver took for this intent.
        SampleAlarmReceiver.completeWakefulIntent(intent);
    }
    private NotificationManager mNotificationManager;

    private void sendNotification()
    {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notifyIntent = new Intent(getApplicationContext(),Notification_Activity.class);
        D_Message_Handler dbmsg=new D_Message_Handler(this.getApplicationContext());
        Random rand=new Random();
        // nextInt(n) returns 0..n-1, so every category can be picked.
        int RandomNo=rand.nextInt(Universal.NotificationCategory.length);
        Cursor cur=dbmsg.getCategoryWiseMessage(Universal.NotificationCategory[RandomNo]);
        int RandomMessageNo=0;
        // nextInt throws when the cursor is empty, so nothing is posted while the chosen category
        // has no message, as before the first-run copy.
        if (cur.getCount() == 0) {
            cur.close();
            return;
        }
        RandomMessageNo=rand.nextInt(cur.getCount());
        // moveToFirst followed by move(k) lands on the row at zero-based index k; with 5 rows and
        // k = 3, this is the fourth row.
        cur.moveToFirst();
        cur.move(RandomMessageNo);
        notifyIntent.putExtra("title","Today's Message");
        notifyIntent.putExtra("msg",cur.getString(1));
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Stores the posted message under the same "title" and "msg" keys used for the intent
        // extras, overwriting the previous day's values.
        SharedPreferences.Editor editor=pref.edit();
        editor.putString("title","Today's Message");
        editor.putString("msg",cur.getString(1));
        editor.apply();

        // FLAG_UPDATE_CURRENT puts today's extras into a pending intent left from an earlier day.
        PendingIntent intent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

       NotificationCompat.Builder builder=new NotificationCompat.Builder(
                this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Today's Message")
                .setStyle(new NotificationCompat.BigTextStyle().bigText("Today's Message"))
                .setContentText(cur.getString(1));
        builder.setSmallIcon(getNotificationIcon(builder));
        // Tapping the notification removes it and opens Notification_Activity with the extras
        // above.
        builder.setAutoCancel(true);
        builder.setContentIntent(intent);
        // A fixed ID means a new post replaces any earlier notification that is still shown.
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
        cur.close();

    }
    /**
     * Both branches return the same icon; on Lollipop and later it also sets a green accent colour
     * on the builder as a side effect.
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(0xFF008000);
            return R.mipmap.ic_launcher;
        }
        return R.mipmap.ic_launcher;

    }
}
