package com.wellavel.Service;

import android.app.IntentService;
import android.app.Notification;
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

/**
 * Posts one notification with a randomly chosen stored message. IntentService runs onHandleIntent
 * on a worker thread.
 */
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
        super("SchedulingService");
    }

    SharedPreferences pref;
    @Override
    protected void onHandleIntent(Intent intent)
    {
        pref = getSharedPreferences("myAlarm", MODE_PRIVATE);
        sendNotification();
    }
    private NotificationManager mNotificationManager;

    private void sendNotification()
    {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notifyIntent = new Intent(getApplicationContext(),Notification_Activity.class);
        D_Message_Handler dbmsg=new D_Message_Handler(this.getApplicationContext());
        Random rand=new Random();
        // nextInt(n) returns 0..n-1, so indices run from 0 to length-2; for example, 5 categories
        // give 0..3. The array needs at least two entries or nextInt throws.
        int RandomNo=rand.nextInt(Universal.NotificationCategory.length-1);
        Cursor cur=dbmsg.getCategoryWiseMessage(Universal.NotificationCategory[RandomNo]);
        int RandomMessageNo=0;
        // nextInt throws when the cursor is empty, so the chosen category must have at least one
        // message.
        RandomMessageNo=rand.nextInt(cur.getCount());
        cur.moveToFirst();
        // moveToFirst then move(k) lands on the zero-based row k; for example, k=2 gives the third
        // row.
        cur.move(RandomMessageNo);
        notifyIntent.putExtra("title","Today's Message");
        notifyIntent.putExtra("msg",cur.getString(1));
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Stores the same title and message, under the same keys as the intent extras.
        SharedPreferences.Editor editor=pref.edit();
        editor.putString("title","Today's Message");
        editor.putString("msg",cur.getString(1));
        editor.apply();

        PendingIntent intent = PendingIntent.getActivity(this, 0, notifyIntent, 0);

       NotificationCompat.Builder builder=new NotificationCompat.Builder(
                this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Today's Message")
                .setStyle(new NotificationCompat.BigTextStyle().bigText("Today's Message"))
                .setContentText(cur.getString(1));
        builder.setSmallIcon(getNotificationIcon(builder));
        builder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
        builder.setContentIntent(intent);
        // The fixed ID 1 means each new notification replaces the previous one instead of
        // stacking.
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());

    }
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        // setColor is only called on Lollipop and later; both branches return the same icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(0x008000);
            return R.mipmap.ic_launcher;
        }
        return R.mipmap.ic_launcher;

    }
}
