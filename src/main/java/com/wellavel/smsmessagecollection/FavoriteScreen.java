/*
 * Shows the favourite messages saved through DatabaseHandler and handles actions on them by list
 * position. ResetData reloads contacts from the database and rebuilds arr_fav from it in the same
 * order, so index i in both lists names the same favourite; onDelete relies on this. The public
 * onclick, onCopy, onDelete, onShare and onwhatsapp methods each take a position in arr_fav.
 * onCreate binds views in IDFinder and sets the adapter before calling ResetData, because
 * ResetData updates both.
 */
package com.wellavel.smsmessagecollection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.wellavel.Handler.D_Category_Handler;
import com.wellavel.Handler.D_Message_Handler;
import com.wellavel.adapter.FavoriteList;
import com.wellavel.adapter.FavoriteList_Adapter;
import com.wellavel.tools.Advertise;
import com.wellavel.tools.Contact;
import com.wellavel.tools.DatabaseHandler;
import com.wellavel.tools.Tools;
import com.wellavel.tools.Universal;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FavoriteScreen extends AppCompatActivity {
    ListView lst_category;
    private ArrayList<FavoriteList> arr_fav = new ArrayList<>();
    private TextView txt_no_data_found;
    private ContentLoadingProgressBar rel_progress;
    private FavoriteList_Adapter adapter;
    DatabaseHandler db;
    List<Contact> contacts;
    /**
     * Picks a display colour for each row on every ResetData, so colours change on each reload.
     */
    Random r_no = new Random();
    Activity activity;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        setContentView(R.layout.activity_favorite_screen);
        activity = FavoriteScreen.this;
        Advertise.showFBBanner(activity,  R.id.advertise);
        db = new DatabaseHandler(this);
        IDFinder();
        // ResetData refills this same arr_fav instance rather than replacing it, so
        // notifyDataSetChanged refreshes the list.
        adapter = new FavoriteList_Adapter(this, arr_fav);
        lst_category.setAdapter(adapter);
        ResetData();




    }
    /**
     * Rebuilds the list from the database and toggles the empty message. It runs synchronously on
     * the UI thread, so the progress bar is shown and hidden within one call.
     */
    public void ResetData(){
        rel_progress.setVisibility(View.VISIBLE);
        contacts = db.getAllContacts();
        arr_fav.clear();
        for (Contact cn : contacts) {
            // The row id is the favourite's c_id as a string, which onclick later compares with
            // message ids.
            arr_fav.add(new FavoriteList(cn.getC_id()+"", cn.getName(), cn.getC_message(), Universal.MATIRIAL_COLOR[r_no.nextInt(Universal.MATIRIAL_COLOR.length)]));
        }
        adapter.notifyDataSetChanged();
        // No saved favourites shows the no-data text; any favourites hide it again.
        if(arr_fav.size() == 0){
            txt_no_data_found.setVisibility(View.VISIBLE);
        }else{
            txt_no_data_found.setVisibility(View.GONE);
        }
        rel_progress.setVisibility(View.GONE);
    }
    private void IDFinder() {

        lst_category = findViewById(R.id.list_category);
        rel_progress = findViewById(R.id.progress);
        txt_no_data_found = findViewById(R.id.txt_no_data);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Scans every category, and within each its messages in query order, stopping at the first
     * message whose id equals the favourite's. The cursor position then equals the page index
     * DetailMessage builds from the same query. For example, a match on the third row of category
     * 5 sends categoryId 5 and position "2". With no match, categoryId, categoryName and position
     * stay null.
     */
    public void onclick(int pos){
        // DetailMessage pages through a whole category, so it is given the favourite's category
        // and the message's place in it, found by the message id.
        String categoryId = null, categoryName = null, position = null;
        Cursor category = new D_Category_Handler(getApplicationContext()).getAllCategoryCursor();
        D_Message_Handler db_message = new D_Message_Handler(getApplicationContext());
        // Both loops test position == null so the scan stops at the first match. moveToNext from
        // the cursor's starting point visits row 0 first.
        while (position == null && category.moveToNext()) {
            Cursor message = db_message.getCategoryWiseMessage(category.getString(0));
            while (position == null && message.moveToNext()) {
                if (message.getString(0).equals(arr_fav.get(pos).getM_Id())) {
                    categoryId = category.getString(0);
                    categoryName = category.getString(1);
                    position = message.getPosition() + "";
                }
            }
            // Each message cursor is closed before the next category is read.
            message.close();
        }
        category.close();

        Intent i = new Intent(this,DetailMessage.class)
        .putExtra("categoryId",categoryId)
        .putExtra("categoryName",categoryName)
        .putExtra("position",position)
        .putExtra("messageId",arr_fav.get(pos).getM_Id()+"")
        .putExtra("messageName",arr_fav.get(pos).getM_Message()+"");
        startActivity(i);

    }
    /**
     * Opens EditMessage with the row's colour and text, the same extras DetailMessage's copy
     * button sends.
     */
    public void onCopy(int position){
        startActivity(new Intent(getApplicationContext(), EditMessage.class)
                .putExtra("color", arr_fav.get(position).getM_Color()+"")
                .putExtra("msg", arr_fav.get(position).getM_Message()));
    }
   /**
    * Deletes contacts.get(pos), which matches arr_fav.get(pos) because ResetData built both lists
    * in one pass; the reload that follows realigns them.
    */
   public void onDelete(int pos){
       db.deleteContact(contacts.get(pos));
       ResetData();
       Tools.ShowToast(activity, "Message removed from favorite");
   }
    public void onShare(int position){
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, arr_fav.get(position).getM_Message() + "\n\n\n " + getString(R.string.applink));
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, "send"));
    }

    /**
     * Sends the same text as onShare but only to com.whatsapp, showing a toast when that app is
     * missing.
     */
    public void onwhatsapp(int position){
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                arr_fav.get(position).getM_Message() + "\n\n\n " + getString(R.string.applink));
        sharingIntent.setPackage("com.whatsapp");
        sharingIntent.setType("text/plain");
        try {
            startActivity(sharingIntent);
        } catch (ActivityNotFoundException ex){
            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }


}
