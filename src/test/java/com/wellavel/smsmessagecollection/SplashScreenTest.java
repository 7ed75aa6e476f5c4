/*
 * Tests the launch screen and backgroundservice, the service it starts to copy the server data
 * into local tables. Before each test the static isComplete flag is cleared and the database is
 * loaded from stubs/firebase-database.json, so every test reads the same tree. On first run the
 * screen shows a progress dialog and starts the service, which runStartedService runs by hand; the
 * test then waits for the "first" preference to turn "false". Other tests cover a missing
 * connection, reruns of the service, recreation during setup, and the screen after the first run.
 */
package com.wellavel.smsmessagecollection;

import static com.wellavel.smsmessagecollection.TestData.app;
import static com.wellavel.smsmessagecollection.TestData.idle;
import static com.wellavel.smsmessagecollection.TestData.nextActivity;
import static com.wellavel.smsmessagecollection.TestData.prefs;
import static com.wellavel.smsmessagecollection.TestData.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.wellavel.Handler.D_Category_Handler;
import com.wellavel.Handler.D_Language_Handler;
import com.wellavel.Handler.D_Message_Handler;
import com.wellavel.Handler.D_category;
import com.wellavel.Handler.D_language;
import com.wellavel.Service.backgroundservice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileReader;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void serverHoldsSampleData() throws Exception {
        // Static state lives on across tests in one JVM.
        ReflectionHelpers.setStaticField(SplashScreen.class, "isComplete", false);
        // A relative path resolves against the JVM's working directory, so the tests expect to run
        // from the project root.
        try (FileReader reader = new FileReader("stubs/firebase-database.json")) {
            FirebaseDatabase.getInstance().getReference().setValue(new Gson().fromJson(reader, Map.class));
        }
    }

    private static void runStartedService() {
        // A started service is only recorded, not run, so its intent is taken and the service is
        // built from it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(backgroundservice.class.getName(), service.getComponent().getClassName());
        // create then startCommand(flags 0, startId 1) runs onCreate and onStartCommand on the
        // test thread.
        Robolectric.buildService(backgroundservice.class, service).create().startCommand(0, 1);
    }

    @Test
    public void firstLaunchCopiesTheServerIntoLocalTables() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());

        runStartedService();
        assertEquals(4, new D_Category_Handler(app()).getAllCategoryCursor().getCount());
        assertEquals("Hindi", new D_Language_Handler(app()).getLanguageWithCondition("2").get(0).getL_name());
        assertEquals(3, new D_Message_Handler(app()).getCategoryWiseMessage("1").getCount());
        // Each category's preference holds its message count as a string: "3" for category 1,
        // matching its three copied messages.
        assertEquals("3", prefs().getString("1", null));
        assertEquals("1", prefs().getString("4", null));

        // Polls at most 30 times, 100 ms apart (about 3 seconds), draining the main looper each
        // time, because "first" turns "false" only after asynchronous work finishes.
        for (int i = 0; i < 30 && prefs().getString("first", "true").equals("true"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("false", prefs().getString("first", "true"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void firstLaunchWithoutConnectionOnlyWarns() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreen.class).setup();

        assertEquals(app().getString(R.string.internet), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Offline, the first run only warns: no dialog, no service, and "first" stays "true".
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals("true", prefs().getString("first", "true"));
    }

    @Test
    public void downloadUpdatesCategoriesAndLanguagesAlreadyStored() {
        // Rows with id 1 already exist under old names. After the download they carry the server
        // names and there are still four categories, so id 1 was updated in place, not added
        // twice.
        new D_Category_Handler(app()).addCategory(new D_category("1", "Old name", "0", ""));
        new D_Language_Handler(app()).addLanguage(new D_language("1", "Old language", "OO", "0"));
        Robolectric.buildService(backgroundservice.class).create().startCommand(0, 1);

        assertEquals("Good Morning", new D_Category_Handler(app()).getContactsWithCondition("1").get(0).getC_name());
        assertEquals(4, new D_Category_Handler(app()).getAllCategoryCursor().getCount());
        assertEquals("English", new D_Language_Handler(app()).getLanguageWithCondition("1").get(0).getL_name());
    }

    @Test
    public void laterServerChangesAndRerunsCopyNoMessageTwice() {
        Robolectric.buildService(backgroundservice.class).create().startCommand(0, 1);
        // Renames one category in the server tree between two runs; the second run uses startId 2.
        // The local name follows the server, while the message count and the preference both stay
        // at 3.
        FirebaseDatabase.getInstance().getReference("smscategory").child("-0000000000001").child("c_name").setValue("Renamed");
        Robolectric.buildService(backgroundservice.class).create().startCommand(0, 2);

        assertEquals("Renamed", new D_Category_Handler(app()).getContactsWithCondition("1").get(0).getC_name());
        assertEquals(3, new D_Message_Handler(app()).getCategoryWiseMessage("1").getCount());
        assertEquals("3", prefs().getString("1", null));
    }

    @Test
    public void closingTheLaunchScreenDuringSetupDismissesItsDialog() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // recreate destroys the first instance, and the progress dialog it showed must not stay
        // up.
        splash.recreate();
        assertFalse(dialog.isShowing());
    }

    private static SplashScreen launchAfterFirstRun() {
        // "first" set to "false" skips the download path, so the screen opens straight to its
        // links and the more-apps grid.
        prefs().edit().putString("first", "false").commit();
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    @Test
    public void linksOpenShareRatingStoreAndMoreApps() throws Exception {
        SplashScreen splash = launchAfterFirstRun();
        String applink = app().getString(R.string.applink);

        splash.findViewById(R.id.img_share).performClick();
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(sharedText(chooser).endsWith(applink));
        splash.findViewById(R.id.img_rating).performClick();
        assertEquals(applink, nextActivity().getDataString());
        splash.findViewById(R.id.img_more).performClick();
        assertTrue(nextActivity().getDataString().contains("store/apps/developer"));

        RecyclerView grid = splash.findViewById(R.id.grid_more);
        assertEquals(9, grid.getChildCount());
        ImageView icon = grid.getChildAt(8).findViewById(R.id.img_app_photo);
        // Icons load asynchronously, so this polls the same way as the first-run test until the
        // last cell has a drawable.
        for (int i = 0; i < 30 && icon.getDrawable() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("3D HD Wallpaper", ((TextView) grid.getChildAt(8).findViewById(R.id.txt_app_name)).getText().toString());
        assertTrue(icon.getDrawable() != null);
        grid.getChildAt(2).performClick();
        assertEquals("https://goo.gl/m6nOg4", nextActivity().getDataString());
    }

    @Test
    public void letsGoOpensCategoriesAndClosesTheLaunchScreen() {
        SplashScreen splash = launchAfterFirstRun();
        splash.findViewById(R.id.btn_lets_go).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
