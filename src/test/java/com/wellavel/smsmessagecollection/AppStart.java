/*
 * Runs a cold start under Robolectric with native graphics, on a 400 by 700 dp xhdpi screen. It
 * launches SplashScreen from the launcher intent, runs backgroundservice with whatever service
 * intent SplashScreen started, and lets the main looper work for about three seconds. It then
 * draws the window to a PNG and prints whether the first-run flag was cleared, without asserting
 * anything.
 */
package com.wellavel.smsmessagecollection;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.wellavel.Service.backgroundservice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a device would: the launcher intent, then the service that the launch screen
 * asked for, with the sample server data in stubs/. Saves a picture of the screen under target/.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // Set before the activity starts, so the very first database read already uses the sample
        // data file.
        System.setProperty("firebase.database.file", "stubs/firebase-database.json");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreen.class);
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // getNextStartedService returns null when SplashScreen started nothing, and then only the
        // screen is drawn.
        if (service != null) {
            // startCommand(0, 1) delivers the intent with flags 0 and start id 1, after create()
            // as a real start would.
            Robolectric.buildService(backgroundservice.class, service).create().startCommand(0, 1);
        }
        // 30 rounds of 100 ms give background work about three seconds, and after each pause the
        // tasks it has posted to the main thread are run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Nothing lays out the window here, so it is measured and placed by hand. At 400 dp by 700
        // dp and xhdpi (2x) that is 800 by 1400 pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/app-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints true only when the stored "first" value is "false". A missing value defaults to
        // "true" and prints false.
        System.out.println("first run done: " + activity.pref.getString("first", "true").equals("false"));
        System.out.println("Launch screen saved to " + file);
    }
}
