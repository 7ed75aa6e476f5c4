/*
 * Drives the message editor activity from launch to close in one test, so each step sees the state
 * the previous one left. It starts EditMessage with a message and a hex colour as extras and
 * checks the text and its background. It then clicks a colour swatch, a font row, the copy icon
 * and the back icon in turn, checking the effect of each.
 */
package com.wellavel.smsmessagecollection;

import static com.wellavel.smsmessagecollection.TestData.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.wellavel.tools.Universal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditMessageTest {

    @Test
    public void editsRestylesAndCopiesTheMessage() throws Exception {
        Intent intent = new Intent(app(), EditMessage.class).putExtra("msg", "Morning two").putExtra("color", "#9c27b0");
        EditMessage editor = Robolectric.buildActivity(EditMessage.class, intent).setup().get();
        EditText text = editor.findViewById(R.id.edt_message);
        assertEquals("Morning two", text.getText().toString());
        assertEquals(Color.parseColor("#9c27b0"), ((ColorDrawable) text.getBackground()).getColor());
        assertTrue(((ViewGroup) editor.findViewById(R.id.advertise)).getChildAt(0) instanceof AdView);

        LinearLayout colours = editor.findViewById(R.id.lin_color);
        assertEquals(Universal.MATIRIAL_COLOR.length, colours.getChildCount());
        // Each swatch is the screen width divided by 7 in integer division; a 480-pixel-wide
        // screen, for example, gives 68-pixel swatches.
        assertEquals(editor.getResources().getDisplayMetrics().widthPixels / 7, colours.getChildAt(0).getLayoutParams().width);
        colours.getChildAt(4).performClick();
        assertEquals(Color.parseColor(Universal.MATIRIAL_COLOR[4]), ((ColorDrawable) text.getBackground()).getColor());

        LinearLayout fonts = editor.findViewById(R.id.lin_font);
        // There is one font row per file under the assets' fonts folder, so adding a font asset
        // changes the expected count.
        assertEquals(app().getAssets().list("fonts").length, fonts.getChildCount());
        Typeface before = text.getTypeface();
        fonts.getChildAt(0).performClick();
        // Only a change of typeface is checked, not which font was applied, so this holds only
        // while the first font differs from the one the field starts with.
        assertNotEquals(before, text.getTypeface());

        text.setText("Edited");
        editor.findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds "Edited" and not the launch extra, which shows that copy reads the
        // field at click time.
        assertEquals("Edited", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message copied", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.img_back).performClick();
        assertTrue(editor.isFinishing());
    }
}
