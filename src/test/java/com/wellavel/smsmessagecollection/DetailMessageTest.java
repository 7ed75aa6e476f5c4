/*
 * Robolectric tests of DetailMessage, the pager over one category's messages, with TestData.seed
 * run before each test. launch builds the activity and drains the main looper, and
 * launchAtSecondMorningMessage opens category "1" at position "1". shownCount reads the counter
 * and text of the page on screen. The tests check the starting page, that copy and the other
 * actions follow the page now shown, the navigation buttons, and the row that favouriting writes.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.wellavel.tools.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailMessageTest {

    @Before
    public void seed() {
        TestData.seed();
    }

    static DetailMessage launch(Intent intent) {
        DetailMessage detail = Robolectric.buildActivity(DetailMessage.class, intent).setup().get();
        // idle runs the work posted during setup, so the pager has its pages before anything is
        // checked.
        idle();
        return detail;
    }

    static DetailMessage launchAtSecondMorningMessage() {
        // Position is passed as a string, and "1" is the second page, which the counter shows as
        // "2/2".
        return launch(new Intent(app(), DetailMessage.class).putExtra("categoryId", "1")
                .putExtra("categoryName", "Good Morning").putExtra("position", "1"));
    }

    /**
     * The counter of the page that the pager shows.
     */
    static String shownCount(DetailMessage detail) {
        ViewPager pager = detail.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager also keeps neighbouring pages as children. The shown page is the one whose
            // left edge equals the scroll offset: with 400-pixel pages and scrollX of 400, that is
            // the page at left 400.
            if (page.getLeft() == pager.getScrollX()) {
                return ((TextView) page.findViewById(R.id.txt_count)).getText() + " " + ((TextView) page.findViewById(R.id.txt_message)).getText();
            }
        }
        // null when no child lines up, which makes the equality checks that use this fail.
        return null;
    }

    @Test
    public void pagesFromTheGivenPositionAndActsOnThePageShown() {
        DetailMessage detail = launchAtSecondMorningMessage();
        assertEquals("Good Morning", ((TextView) detail.findViewById(R.id.txt_actionbar)).getText().toString());
        assertEquals("2/2 Morning two", shownCount(detail));
        assertTrue(((ViewGroup) detail.findViewById(R.id.advertise)).getChildAt(0) instanceof AdView);

        TestData.assertCopyShareAndWhatsApp(detail.getWindow().getDecorView(), "Morning two");

        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(0, false);
        idle();
        assertEquals("1/2 Morning one", shownCount(detail));
        // Copy opens the edit screen with the shown page's text in "msg", which proves that the
        // action follows the current page.
        detail.findViewById(R.id.img_copy).performClick();
        assertEquals("Morning one", nextActivity().getStringExtra("msg"));

        detail.findViewById(R.id.img_favorite_list).performClick();
        assertEquals(FavoriteScreen.class.getName(), nextActivity().getComponent().getClassName());
        // The title bar opens the favourites list just as the list button does.
        detail.findViewById(R.id.txt_actionbar).performClick();
        assertEquals(FavoriteScreen.class.getName(), nextActivity().getComponent().getClassName());
        detail.findViewById(R.id.img_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void favouriteStoresTheCategoryName() {
        launchAtSecondMorningMessage().findViewById(R.id.img_favorite).performClick();
        assertEquals("Good Morning", new DatabaseHandler(app()).getAllContacts().get(0).getName());
        // 12 is the id the seed gives "Morning two", so favouriting stores the message id, not the
        // page position.
        assertEquals(12, new DatabaseHandler(app()).getAllContacts().get(0).getC_id());
    }
}
