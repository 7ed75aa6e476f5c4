/*
 * Tests the favourites screen against rows written through DatabaseHandler on top of the tables
 * that TestData seeds. It covers the listing, the empty state, the copy, share and delete row
 * actions, and the step from a favourite to its detail screen.
 */
package com.wellavel.smsmessagecollection;

import static com.wellavel.smsmessagecollection.TestData.app;
import static com.wellavel.smsmessagecollection.TestData.idle;
import static com.wellavel.smsmessagecollection.TestData.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.wellavel.tools.Contact;
import com.wellavel.tools.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteScreenTest {

    /**
     * Night one (id 21) is added before Morning two (id 12), and the tests rely on rows showing in
     * that insertion order. Seeding first gives the favourites the categories and messages they
     * refer to.
     */
    static FavoriteScreen launchWithTwoFavourites() {
        TestData.seed();
        DatabaseHandler db = new DatabaseHandler(app());
        db.addContact(new Contact(21, "Good Night", "Night one", "#3f51b5"));
        db.addContact(new Contact(12, "Good Morning", "Morning two", "#9c27b0"));
        FavoriteScreen favourites = Robolectric.buildActivity(FavoriteScreen.class).setup().get();
        // Drains tasks that were posted to the main looper during setup, so the list has its rows
        // before a test reads them.
        idle();
        return favourites;
    }

    private static ListView list(FavoriteScreen favourites) {
        return favourites.findViewById(R.id.list_category);
    }

    @Test
    public void listsTheStoredFavourites() {
        FavoriteScreen favourites = launchWithTwoFavourites();
        View second = list(favourites).getChildAt(1);
        assertEquals("#2 Good Morning", ((TextView) second.findViewById(R.id.txt_category)).getText().toString());
        assertEquals("Morning two", ((TextView) second.findViewById(R.id.message_list)).getText().toString());
        assertEquals(View.GONE, favourites.findViewById(R.id.txt_no_data).getVisibility());
        assertTrue(((ViewGroup) favourites.findViewById(R.id.advertise)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void noFavouriteShowsTheNoDataText() {
        FavoriteScreen favourites = Robolectric.buildActivity(FavoriteScreen.class).setup().get();
        // Nothing is added to the favourites table, so the screen has no rows to show.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.txt_no_data).getVisibility());
    }

    @Test
    public void rowActionsCopyShareAndDelete() {
        FavoriteScreen favourites = launchWithTwoFavourites();
        View first = list(favourites).getChildAt(0);

        TestData.assertCopyShareAndWhatsApp(first, "Night one");

        // Deleting row 0 (id 21) must leave only id 12, both in the adapter and in the table,
        // which shows that the clicked row and no other was removed.
        first.findViewById(R.id.img_delete).performClick();
        assertEquals("Message removed from favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(favourites).getAdapter().getCount());
        assertEquals(12, new DatabaseHandler(app()).getAllContacts().get(0).getC_id());
        favourites.findViewById(R.id.img_back).performClick();
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void tapOpensTheMessageAtItsPlaceInItsCategory() {
        // Row 1 is Morning two, the second of category 1's two seeded messages, so the detail
        // screen built from the captured intent should read "2/2".
        list(launchWithTwoFavourites()).getChildAt(1).performClick();
        Intent detail = nextActivity();
        assertEquals(DetailMessage.class.getName(), detail.getComponent().getClassName());
        assertEquals("Good Morning", detail.getStringExtra("categoryName"));
        assertEquals("2/2 Morning two", DetailMessageTest.shownCount(DetailMessageTest.launch(detail)));
    }
}
