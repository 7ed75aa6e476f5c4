/*
 * Lists font file names from the app's assets as text views, each drawn in its own typeface and
 * tagged with its file name so a selection can be read back from the view. Each item is one fifth
 * of the display width wide; its height stays as inflated.
 */
package com.wellavel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellavel.smsmessagecollection.R;

public class AdapterFont extends BaseAdapter {

    Activity context;
    private String[] items;
    private LayoutInflater inflater;

    public AdapterFont(Activity activity, String[] items) {
        this.context = activity;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the font name is carried in the view's tag instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.row_font_platte, parent, false);
        }
        TextView btnfont = view.findViewById(R.id.itemfont);


        // Each name is resolved under the assets "fonts/" folder, so an entry "a.ttf" loads
        // "fonts/a.ttf". The typeface is created again on every bind, and a missing file makes
        // createFromAsset throw.
        Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + items[position]);
        btnfont.setTypeface(myCustomFont);
        btnfont.setTag(items[position]);


        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int width = displaymetrics.widthPixels;
        // On a 1080-pixel-wide display each item is 216 pixels wide.
        width = width / 5;
        ViewGroup.LayoutParams params = btnfont.getLayoutParams();
        if (params != null) {
            params.width = width;
        }
        return view;
    }

}
