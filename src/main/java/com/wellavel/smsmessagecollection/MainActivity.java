/*
 * Home screen: a three-column grid of categories, each showing a count kept in SharedPreferences
 * under the category id. onCreate sets up ads, schedules the alarm through SampleAlarmReceiver,
 * binds views and the adapter, then starts DownloadTask. DownloadTask reads the categories off the
 * UI thread and hands them to contacts in onPostExecute. Tapping a category zeroes its stored
 * count and opens MessageListActivity with its id and name. A back press exits only once the
 * rating flag is set; otherwise it shows a rate dialog.
 */
package com.wellavel.smsmessagecollection;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellavel.Handler.D_Category_Handler;
import com.wellavel.Service.SampleAlarmReceiver;
import com.wellavel.adapter.CategoryList;
import com.wellavel.adapter.Category_adapter;
import com.wellavel.tools.Advertise;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    private static final boolean GRID_LAYOUT = true;
    private RecyclerView mRecyclerView;
    private TextView txt_no_data_found;
    private ContentLoadingProgressBar rel_progress;
    private ArrayList<CategoryList> contacts = new ArrayList<>();
    private Category_adapter adapter;
    D_Category_Handler db_category;
    /**
     * pref and preferance open the same preference file by the same name: pref holds the rating
     * flag and preferance the per-category counts.
     */
    SharedPreferences pref;
    private SharedPreferences preferance;
    private Activity context;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;
        Advertise.loadFBInterstitial(context);
        Advertise.showFBBanner(context,  R.id.advertise);
        db_category = new D_Category_Handler(getApplicationContext());
        pref = getSharedPreferences(getString(R.string.preferenceName), Context.MODE_PRIVATE);
        SampleAlarmReceiver as = new SampleAlarmReceiver();
        preferance = context.getSharedPreferences(context.getString(R.string.preferenceName), Context.MODE_PRIVATE);
        // The alarm is set again each time this activity is created.
        as.setAlarm(MainActivity.this);
        IDFinder();
        // Categories are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setHasFixedSize(true);

         adapter = new Category_adapter(this, contacts,new Category_adapter.OnItemClickListener() {
            @Override public void onItemClick(int position) {
                Intent i = new Intent(context, MessageListActivity.class);
                // The id and name are sent as strings under categoryId and categoryName.
                i.putExtra("categoryId", contacts.get(position).getC_Id()+"");
                i.putExtra("categoryName", contacts.get(position).getC_Name()+"");
                SharedPreferences.Editor edt = preferance.edit();
                // Stores "0" under the category id, the same key DownloadTask reads the count
                // from.
                edt.putString(contacts.get(position).getC_Id(), "0");
                edt.apply();
                // Also updates the in-memory row, since contacts is only refilled from preferences
                // when DownloadTask runs again.
                contacts.get(position).setC_count("0");
                startActivity(i);

            }
        });
        mRecyclerView.setAdapter(adapter);
        // doInBackground does not use the string argument.
        new DownloadTask().execute("");
    }
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);
    }

    @Override
    public void onBackPressed() {
        // ratedone is stored as the string "true", so any other value, including the default
        // "false" when nothing is stored, shows the dialog.
        if(pref.getString("ratedone","false").equals("true"))
        {
            super.onBackPressed();
        }
        else
        {
            ShowDialogueRate();
        }

    }

    /**
     * Yes records ratedone and opens the app link with a view intent, leaving this activity open
     * so the next back press exits. No finishes the activity without recording anything, so the
     * dialog appears again on a later back press.
     */
    private void ShowDialogueRate() {
        new AlertDialog.Builder(this)
                .setTitle("Rate Us")
                .setMessage("If you like this app then Rate me")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("ratedone", "true");
                        editor.apply();
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(""+MainActivity.this.getString(R.string.applink)));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    private void IDFinder() {
        mRecyclerView = findViewById(R.id.list_category);
        rel_progress = findViewById(R.id.progress);
        txt_no_data_found = findViewById(R.id.txt_no_data);

        findViewById(R.id.img_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, FavoriteScreen.class));
            }
        });
    }
    /**
     * Called after onPostExecute refills contacts so the grid redraws.
     */
    public void ResetList(){
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads categories in doInBackground and publishes them in onPostExecute. onPreExecute and
     * onPostExecute run on the UI thread, so only they touch the views and contacts.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Filled off the UI thread, then copied into contacts on it.
         */
        private ArrayList<CategoryList> rows = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            rel_progress.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... params) {
            // Columns 0 to 3 go into CategoryList in order. Column 0, the id, is also the
            // preference key for the count, which defaults to "0" when none is stored.
            Cursor popCur = db_category.getAllCategoryCursor();
            if(popCur.moveToFirst()){
                do{
                    rows.add(new CategoryList(popCur.getString(0),
                            popCur.getString(1), popCur.getString(2), popCur.getString(3), preferance.getString(popCur.getString(0),"0")+""));
                }while(popCur.moveToNext());
            }
            popCur.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            rel_progress.setVisibility(View.GONE);
            // clear followed by addAll keeps the same list instance that the adapter was given.
            contacts.clear();
            contacts.addAll(rows);
            // An empty category table shows the no-data text and leaves the grid empty.
            if(contacts.size() == 0){
                txt_no_data_found.setVisibility(View.VISIBLE);
            }
            ResetList();
        }
    }


}
