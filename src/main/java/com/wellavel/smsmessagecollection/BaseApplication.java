/*
 * Application subclass whose onCreate only calls through to the framework, adding no startup work.
 */
package com.wellavel.smsmessagecollection;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

public class BaseApplication extends Application {
    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void onCreate() {
        super.onCreate();
    }
}
