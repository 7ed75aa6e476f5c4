/*
 * Shared helpers for the Robolectric tests in this package: the application context, seeding the
 * category and message tables, the app's preference file, draining the main looper and reading the
 * next started activity. assertCopyShareAndWhatsApp checks the three action icons that both the
 * favourites rows and the message list rows carry.
 */
package com.wellavel.smsmessagecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.wellavel.Handler.D_Category_Handler;
import com.wellavel.Handler.D_Message_Handler;
import com.wellavel.Handler.D_category;
import com.wellavel.Handler.D_message;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Local tables as backgroundservice leaves them: two categories, "1" with two messages and "2"
 * with one, and one message of category "3", the last that the daily message is picked from.
 */
public class TestData {
    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void seed() {
        D_Category_Handler categories = new D_Category_Handler(app());
        // The third value equals the number of messages seeded for each category: 2 for category 1
        // and 1 for category 2.
        categories.addCategory(new D_category("1", "Good Morning", "2", "android.resource://com.wellavel.smsmessagecollection/drawable/category_image"));
        categories.addCategory(new D_category("2", "Good Night", "1", "android.resource://com.wellavel.smsmessagecollection/drawable/category_image"));
        D_Message_Handler messages = new D_Message_Handler(app());
        messages.addMessage(new D_message("11", "Morning one", "1", "EE"));
        messages.addMessage(new D_message("12", "Morning two", "1", "EE"));
        messages.addMessage(new D_message("21", "Night one", "2", "EE"));
        // Category 3 gets a message but no category row, so it never shows in the grid.
        messages.addMessage(new D_message("31", "Evening one", "3", "EE"));
    }

    public static SharedPreferences prefs() {
        // Uses the same file name, R.string.preferenceName, as the app, so tests read and write
        // the values the app does.
        return app().getSharedPreferences(app().getString(R.string.preferenceName), Context.MODE_PRIVATE);
    }

    public static void idle() {
        // runToEndOfTasks advances the looper clock and runs every queued task, including delayed
        // ones.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    public static Intent nextActivity() {
        // Each call takes the next intent off a queue, so tests must read started activities in
        // the order they were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The text that a chooser's share intent carries.
     */
    public static String sharedText(Intent chooser) {
        // A chooser wraps the original share intent in EXTRA_INTENT, and the text sits on that
        // inner intent.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Copy opens EditMessage with the message, share sends it through a chooser, and WhatsApp,
     * absent here, shows a toast. Returns the editor's intent.
     */
    public static Intent assertCopyShareAndWhatsApp(View actions, String message) {
        actions.findViewById(R.id.img_copy).performClick();
        Intent edit = nextActivity();
        assertEquals(EditMessage.class.getName(), edit.getComponent().getClassName());
        assertEquals(message, edit.getStringExtra("msg"));
        actions.findViewById(R.id.img_share).performClick();
        // startsWith allows text appended after the message, such as the app link.
        assertTrue(sharedText(nextActivity()).startsWith(message));
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so the WhatsApp share takes its not-installed path. It is switched off again so later
        // clicks in the same test still record their intents.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        actions.findViewById(R.id.img_whatsapp_share).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        return edit;
    }
}
