/*
 * Shows one message in an editable field, on the background colour passed in, with a row of colour
 * swatches and a row of font cells below it. Tapping a swatch changes only the field's background,
 * and tapping a font cell changes only its typeface. Copy puts the field's current text, edits
 * included, on the clipboard, and back leaves the screen. IDFinder binds the views that onCreate
 * then fills, so it has to run before the extras are applied.
 */
package com.wellavel.smsmessagecollection;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.wellavel.adapter.AdapterColor;
import com.wellavel.adapter.AdapterFont;
import com.wellavel.tools.Advertise;
import com.wellavel.tools.Tools;
import com.wellavel.tools.Universal;

import java.io.IOException;

/**
 * Edits the message given by the "msg" extra on the colour given by the "color" extra. The colour
 * and font palettes restyle it, and copy puts the edited text on the clipboard.
 */
public class EditMessage extends AppCompatActivity {
    EditText edt_message;
    LinearLayout lin_color, lin_font;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_message);
        activity = this;
        // The banner goes into the R.id.advertise container of this layout, so setContentView must
        // come first.
        Advertise.showFBBanner(activity, R.id.advertise);
        IDFinder();
        edt_message.setText(getIntent().getStringExtra("msg"));
        // The "color" extra must be a string that Color.parseColor accepts, such as "#f44336", or
        // parsing throws and the screen fails to open.
        edt_message.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("color")));

        // The 17 palette strings are parsed once. A six-digit value gets full alpha, so "#f44336"
        // becomes 0xFFF44336.
        int[] colors = new int[Universal.MATIRIAL_COLOR.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(Universal.MATIRIAL_COLOR[i]);
        }
        AdapterColor adapterColor = new AdapterColor(activity, colors);
        // Each view is taken from the adapter and added to a plain LinearLayout, so every swatch
        // is built up front and none is recycled.
        for (int i = 0; i < adapterColor.getCount(); i++) {
            // Each swatch keeps its colour in its tag.
            View swatch = adapterColor.getView(i, null, lin_color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edt_message.setBackgroundColor((Integer) v.getTag());
                }
            });
            lin_color.addView(swatch);
        }

        String[] fonts;
        try {
            // Lists the file names directly under assets/fonts. If the folder can't be read, the
            // font row stays empty instead of the screen failing.
            fonts = getAssets().list("fonts");
        } catch (IOException e) {
            fonts = new String[0];
        }
        AdapterFont adapterFont = new AdapterFont(activity, fonts);
        for (int i = 0; i < adapterFont.getCount(); i++) {
            // Each font cell keeps its file name under assets/fonts in its tag.
            View font = adapterFont.getView(i, null, lin_font);
            font.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The asset path is rebuilt from the tag, so a tag of "a.ttf" loads
                    // "fonts/a.ttf". A new Typeface is created on every tap.
                    edt_message.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + v.getTag()));
                }
            });
            lin_font.addView(font);
        }
    }

    /**
     * Binds the three views that onCreate uses and wires the back and copy buttons.
     */
    private void IDFinder() {
        edt_message = findViewById(R.id.edt_message);
        lin_color = findViewById(R.id.lin_color);
        lin_font = findViewById(R.id.lin_font);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.img_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies what the field holds now, not the original "msg" extra. "message" is only
                // the clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText("message", edt_message.getText().toString()));
                Tools.ShowToast(activity, "Message copied");
            }
        });
    }
}
