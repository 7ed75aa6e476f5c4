/*
 * Static helpers that show a short toast, check whether a given service class is running, and read
 * a text asset whole as UTF-8.
 */
package com.wellavel.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Tools {
    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Whether the given service is among the running ones.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. The match is by fully qualified class
        // name, so a same-named class in another package does not count.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text of the named asset, or null when it can't be read.
     */
    public static String loadJSONFromAsset(Context context, String name) {
        // try-with-resources closes the asset stream on both the success path and the error path.
        try (InputStream is = context.getAssets().open(name)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            // Decoded as UTF-8 whatever the device's default charset is.
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
