/*
 * Shows the messages of one category, chosen by the categoryId and categoryName extras, in a list,
 * and lets the user open, copy, favourite or share each row. onCreate sets up the views, binds an
 * adapter to the contacts list and starts a DownloadTask. The task reads the category's rows off
 * the UI thread, then on the UI thread replaces the contents of contacts and notifies the adapter.
 * The row actions are public methods that take a list position, so they index contacts and rely on
 * it matching what the adapter shows.
 */
package com.wellavel.smsmessagecollection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.wellavel.Handler.D_Message_Handler;
import com.wellavel.adapter.MessageList;
import com.wellavel.adapter.MessageList_Adapter;
import com.wellavel.tools.Advertise;
import com.wellavel.tools.Contact;
import com.wellavel.tools.DatabaseHandler;
import com.wellavel.tools.Tools;
import com.wellavel.tools.Universal;

import java.util.ArrayList;
import java.util.Random;

public class MessageListActivity extends AppCompatActivity {
    private Activity activity;
    private ListView lst_category;
    private ContentLoadingProgressBar rel_progress;
    private TextView txt_no_data_found,txt_actionbar;
    private D_Message_Handler db_message;
    private MessageList_Adapter adapter;
    /**
     * Changed in place by DownloadTask.onPostExecute and never reassigned, so the position-based
     * actions always read the rows from the last finished load.
     */
    private ArrayList<MessageList> contacts = new ArrayList<MessageList>();
    /**
     * Picks a random entry of Universal.MATIRIAL_COLOR for each loaded row and for each new
     * favourite, so the colours change from one load to the next.
     */
    private Random r_no = new Random();
    private String categoryId,categoryName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        activity = this;
        Advertise.showFBBanner(activity, R.id.advertise);
        Advertise.showFbInterstitial();
        db_message = new D_Message_Handler(getApplicationContext());
        IDFinder();
        contacts.clear();
        categoryId = getIntent().getStringExtra("categoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        txt_actionbar.setText(categoryName);
        // The adapter is built before the first load, so it starts with an empty list and shows
        // rows only after onPostExecute calls ResetList.
        adapter = new MessageList_Adapter(this, contacts,categoryName);
        lst_category.setAdapter(adapter);
        new DownloadTask().execute("");
        lst_category.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int curr_visible_count;
                curr_visible_count = lst_category.getCount();
                // Reload the messages once scrolling stops at the end of the list
                if (scrollState == SCROLL_STATE_IDLE)
                {
                    // Example: with 12 rows getCount() is 12, so a load starts when the last
                    // visible position reaches 11. Each DownloadTask reloads the whole category
                    // and replaces the list instead of appending to it, giving fresh random
                    // colours.
                    if (lst_category.getLastVisiblePosition() >= curr_visible_count - 1)
                    {

                        new DownloadTask().execute("");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });

    }

    private void IDFinder()
    {
        lst_category = findViewById(R.id.list_category);
        rel_progress = findViewById(R.id.progress);
        txt_no_data_found = findViewById(R.id.txt_no_data);
        txt_actionbar = findViewById(R.id.txt_actionbar);
        findViewById(R.id.img_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity,FavoriteScreen.class));
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void ResetList() {
        adapter.notifyDataSetChanged();
    }
    /**
     * Passes the tapped position to DetailMessage as a string, so 3 becomes "3", along with that
     * row's message and id. pos must be a valid index into contacts, or get throws.
     */
    public void onclick(int pos)
    {
        Intent intent = new Intent(this,DetailMessage.class);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("categoryName",categoryName);
        intent.putExtra("position",pos+"");
        intent.putExtra("messageName",contacts.get(pos).getM_Message()+"");
        intent.putExtra("messageId",contacts.get(pos).getM_Id()+"");
        startActivity(intent);
    }
    public void onCopy(int pos)
    {
        startActivity(new Intent(getApplicationContext(), EditMessage.class)
                .putExtra("color",contacts.get(pos).getM_color()+"")
                .putExtra("msg", contacts.get(pos).getM_Message()));
    }
    public void onFavorite(int pos)
    {
        DatabaseHandler db = new DatabaseHandler(this);
        // The row id must parse as an int, otherwise parseInt throws NumberFormatException before
        // anything is stored. The favourite gets its own random colour, not the one shown in the
        // list.
        db.addContact(new Contact(Integer.parseInt(contacts.get(pos).getM_Id()),categoryName,contacts.get(pos).getM_Message(),Universal.MATIRIAL_COLOR[r_no.nextInt(Universal.MATIRIAL_COLOR.length)]));
        Tools.ShowToast(this,"Message added to favorite");
    }
    public void onwhatsapp(int pos)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,contacts.get(pos).getM_Message()+"\n\n\n " + getString(R.string.applink));
        // Limiting the send to the WhatsApp package makes startActivity throw
        // ActivityNotFoundException when that app is missing, and the catch turns this into a
        // toast.
        intent.setPackage("com.whatsapp");
        intent.setType("text/plain");
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(),"Whatsapp have not been installed.",Toast.LENGTH_SHORT).show();
        }
    } public void onShare(int pos)
{
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT,contacts.get(pos).getM_Message()+"\n\n\n " + getString(R.string.applink));
    intent.setType("text/plain");
    // Goes through a chooser with no package set, so any app that accepts plain text can receive
    // the message and app link.
    startActivity(Intent.createChooser(intent,"send"));
}
    private class DownloadTask extends AsyncTask<String, Integer, String>
    {
        /**
         * Filled off the UI thread, then copied into contacts on it.
         */
        private ArrayList<MessageList> rows = new ArrayList<MessageList>();
        @Override
        protected void onPreExecute() {
            rel_progress.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... params) {
            // Cursor columns 0 and 1 become the first two MessageList arguments in that order. An
            // empty result skips the loop and leaves rows empty, and the cursor is closed either
            // way.
            Cursor cursor = db_message.getCategoryWiseMessage(categoryId);
            if (cursor.moveToFirst()) {
                do {
                    rows.add(new MessageList(cursor.getString(0), cursor.getString(1),Universal.MATIRIAL_COLOR[r_no.nextInt(Universal.MATIRIAL_COLOR.length)]));
                } while (cursor.moveToNext());
            }
            cursor.close();
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            rel_progress.setVisibility(View.GONE);
            // Clearing before addAll means a reload started by scrolling replaces the rows instead
            // of duplicating them. An empty result shows the no-data text.
            contacts.clear();
            contacts.addAll(rows);
            if(contacts.size()==0)
            {
                txt_no_data_found.setVisibility(View.VISIBLE);
            }
            else
            {
                txt_no_data_found.setVisibility(View.GONE);
            }
            ResetList();
        }
    }
}
