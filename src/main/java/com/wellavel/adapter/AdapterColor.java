/*
 * Supplies color swatches to an AdapterView. Each int in the array becomes one ImageView whose
 * background is that color and whose tag holds the same int, so a click handler can read the
 * chosen color back from the view. Every bind also sizes the swatch to one seventh of the display
 * width.
 */
package com.wellavel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.wellavel.smsmessagecollection.R;

public class AdapterColor extends BaseAdapter {
    /**
     * Kept as an Activity rather than a plain Context because getView needs its window manager to
     * read the display size.
     */
    Activity context;
    private int[] items;
    private LayoutInflater inflater;


    public AdapterColor(Activity activity, int[] items) {
        this.context = activity;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // There is one swatch per array entry, so an empty array gives an empty list.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the color travels in the swatch view's tag instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled views are reused as they are. New ones are inflated against the parent, so they
        // get its layout parameters.
        if (view == null) {
            view = inflater.inflate(R.layout.row_color_platte, parent, false);
        }
        ImageView layoutcolor = view.findViewById(R.id.itmcolor);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            layoutcolor.setBackgroundColor(items[position]);
        } else {
            // On API 16 and up, any existing background drawable is cleared before the solid color
            // is applied.
            layoutcolor.setBackground(null);
            layoutcolor.setBackgroundColor(items[position]);
        }
        layoutcolor.setTag(items[position]);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // This is integer division, so a 1080-pixel-wide display gives 154-pixel swatches and
        // drops the remaining 2 pixels.
        width = width / 7;

        ViewGroup.LayoutParams params = layoutcolor.getLayoutParams();
        // The size is only adjusted when the inflated view already carries layout params, and the
        // height is set to the full display height.
        if (params != null) {
            params.width = width;
            params.height = displaymetrics.heightPixels;

        }
        return view;
    }


}
