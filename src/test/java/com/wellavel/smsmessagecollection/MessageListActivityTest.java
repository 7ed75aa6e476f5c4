/*
 * Tests the message list for one category. It covers rows with a palette colour each, the empty
 * state, the row actions, and loading more rows once a scroll stops. Each test seeds TestData and
 * runs AsyncTasks inline. The scroll step swaps in a collecting executor so the background half of
 * the reload and its UI-thread half can be checked apart.
 */
package com.wellavel.smsmessagecollection;

import static com.wellavel.smsmessagecollection.TestData.app;
import static com.wellavel.smsmessagecollection.TestData.idle;
import static com.wellavel.smsmessagecollection.TestData.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.wellavel.Handler.D_Message_Handler;
import com.wellavel.Handler.D_message;
import com.wellavel.tools.Contact;
import com.wellavel.tools.DatabaseHandler;
import com.wellavel.tools.Universal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void seed() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestData.seed();
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * The list reads the category through the "categoryId" and "categoryName" extras.
     */
    static MessageListActivity launch(String categoryId, String categoryName) {
        Intent intent = new Intent(app(), MessageListActivity.class)
                .putExtra("categoryId", categoryId).putExtra("categoryName", categoryName);
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        idle();
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCategoryMessagesAndReloadsAtTheEnd() {
        MessageListActivity activity = launch("1", "Good Morning");
        ListView list = activity.findViewById(R.id.list_category);
        assertEquals("Good Morning", ((TextView) activity.findViewById(R.id.txt_actionbar)).getText().toString());
        assertEquals(2, list.getChildCount());
        assertEquals("#2 Good Morning", text(list.getChildAt(1), R.id.txt_category));
        assertEquals("Morning two", text(list.getChildAt(1), R.id.message_list));
        int colour = ((ColorDrawable) list.getChildAt(1).findViewById(R.id.message_list).getBackground()).getColor();
        List<String> colours = Arrays.asList(Universal.MATIRIAL_COLOR);
        // getColor gives an ARGB int. Masking with 0xffffff drops the alpha and %06x prints
        // lower-case hex, so 0xff9c27b0 becomes "#9c27b0"; only palette entries written that way
        // can match.
        assertTrue(colours.contains(String.format("#%06x", colour & 0xffffff)));
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_data).getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.advertise)).getChildAt(0) instanceof AdView);

        // A third message for category 1 is stored after the list has loaded, so only a reload can
        // show it.
        new D_Message_Handler(app()).addMessage(new D_message("13", "Morning three", "1", "EE"));
        // ListView has no getter for its scroll listener, so it is read from AbsListView's private
        // field; calling it with SCROLL_STATE_IDLE acts as if a scroll had just come to rest.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        List<Runnable> background = new ArrayList<>();
        // From here tasks are collected instead of run, so background.get(0) is the reload's
        // background step, run by hand on the next lines.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        background.get(0).run();
        // The rows that the list shows change only on the UI thread.
        assertEquals(2, list.getAdapter().getCount());
        // idle delivers the reload result on the main looper, and the adapter grows from 2 rows to
        // 3.
        idle();
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void emptyCategoryShowsTheNoDataText() {
        // The seeded data has no messages for category "9".
        MessageListActivity activity = launch("9", "Empty");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_data).getVisibility());
    }

    @Test
    public void rowActionsCopyShareFavouriteAndOpen() {
        MessageListActivity activity = launch("1", "Good Morning");
        View row = ((ListView) activity.findViewById(R.id.list_category)).getChildAt(1);

        Intent edit = TestData.assertCopyShareAndWhatsApp(row, "Morning two");
        // The editor receives one of the palette colours as its "color" extra.
        assertTrue(Arrays.asList(Universal.MATIRIAL_COLOR).contains(edit.getStringExtra("color")));

        // Marking row 1 stores message 12 together with the name of its category.
        row.findViewById(R.id.img_favorite).performClick();
        Contact favourite = new DatabaseHandler(app()).getAllContacts().get(0);
        assertEquals(12, favourite.getC_id());
        assertEquals("Good Morning", favourite.getName());
        assertEquals("Message added to favorite", ShadowToast.getTextOfLatestToast());

        row.performClick();
        Intent detail = nextActivity();
        assertEquals(DetailMessage.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("categoryId"));
        // "position" is the zero-based row index as a string, so row 1 gives "1".
        assertEquals("1", detail.getStringExtra("position"));

        activity.findViewById(R.id.img_favorite).performClick();
        assertEquals(FavoriteScreen.class.getName(), nextActivity().getComponent().getClassName());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
