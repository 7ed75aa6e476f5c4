/*
 * Pages through the messages of one category, one per screen, and acts on whichever message is
 * showing. onCreate reads categoryId, categoryName and position from the launching intent, loads
 * that category's messages into contacts, and builds a ViewPager over the list, with
 * CustomPagerAdapter inflating one page per entry. DetailOnPageChangeListener records the selected
 * index. The copy, favourite and share buttons wired in IDFinder read contacts at that index.
 * contacts must be filled before the adapter is set, since both the page count and the button
 * handlers index into it.
 */
package com.wellavel.smsmessagecollection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellavel.Handler.D_Message_Handler;
import com.wellavel.adapter.MessageList;
import com.wellavel.tools.Advertise;
import com.wellavel.tools.Contact;
import com.wellavel.tools.DatabaseHandler;
import com.wellavel.tools.Tools;
import com.wellavel.tools.Universal;

import java.util.ArrayList;
import java.util.Random;

public class DetailMessage extends AppCompatActivity {
    TextView txt_actionbar, txt_messageName;
    RelativeLayout rel_back;
    CustomPagerAdapter mCustomPagerAdapter;
    ViewPager mViewPager;
    DetailOnPageChangeListener pageChangeListener;
    private ArrayList<MessageList> contacts = new ArrayList<>();
    Activity activity;
    D_Message_Handler db_message;
    @Override
   protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        setContentView(R.layout.activity_detail_message);
        activity = DetailMessage.this;
        Advertise.showFBBanner(activity,  R.id.advertise);
        Advertise.showFbInterstitial();

        // IDFinder runs before contacts is filled, but its handlers read contacts only at click
        // time, so this order does not matter.
        IDFinder();
        db_message = new D_Message_Handler(getApplicationContext());
        // A missing categoryName extra gives a null, which TextView shows as an empty title.
        txt_actionbar.setText(getIntent().getStringExtra("categoryName"));
        contacts.clear();
        // Column 0 of each row is the message id and column 1 its text. Cursor order sets page
        // order, so the position extra must be an index in this same query's order.
        Cursor popCur = db_message.getCategoryWiseMessage(getIntent().getStringExtra("categoryId"));
        // moveToFirst returns false for an empty category, which leaves contacts empty and the
        // pager with zero pages.
        if(popCur.moveToFirst()){
            do{
                // Every page gets the same fixed colour, and the copy button passes it on to
                // EditMessage.
                contacts.add(new MessageList(popCur.getString(0),popCur.getString(1), "#9c27b0"));
            }while(popCur.moveToNext());
        }
        popCur.close();
        // The title view is looked up again after IDFinder; both lookups return the same view.
        txt_actionbar = findViewById(R.id.txt_actionbar);
        txt_messageName = findViewById(R.id.message_list);
        mCustomPagerAdapter = new CustomPagerAdapter(this);

        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mCustomPagerAdapter);

        pageChangeListener = new DetailOnPageChangeListener();
        // The listener is attached before setCurrentItem so that the jump to the requested page
        // reaches onPageSelected and sets currentPage. When the requested page is 0, no selection
        // event is needed, because the field already defaults to 0.
        mViewPager.setOnPageChangeListener(pageChangeListener);
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a number.
        // For example, "4" opens the fifth message.
        mViewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("position")));



    }


    /**
     * Binds the toolbar buttons. The copy, favourite and share handlers all resolve the shown
     * message as contacts.get(pageChangeListener.getCurrentPage()), so pageChangeListener must be
     * created in onCreate before any click.
     */
    public void IDFinder(){

        txt_actionbar = findViewById(R.id.txt_actionbar);
        findViewById(R.id.txt_actionbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, FavoriteScreen.class));
            }
        });
        rel_back = findViewById(R.id.rel_back);

        findViewById(R.id.img_copy)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Passes the page's colour, turned into a String with +"", and its text to
                        // EditMessage.
                        startActivity(new Intent(getApplicationContext(), EditMessage.class)
                                .putExtra("color", contacts.get(pageChangeListener.getCurrentPage()).getM_color()+"")
                                .putExtra("msg", contacts.get(pageChangeListener.getCurrentPage()).getM_Message()));

                    }
                });



        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              onBackPressed();
            }
        });
        findViewById(R.id.img_favorite)
                .setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                       Random r = new Random();
                        // Saves the shown message as a favourite, keyed by its numeric id and
                        // stored under this screen's category name, with a random colour from
                        // Universal.MATIRIAL_COLOR. getM_Id must hold an integer or parseInt
                        // throws.
                        DatabaseHandler db = new DatabaseHandler(activity);
                        // Inserting Contacts
                        db.addContact(new Contact(Integer.parseInt(contacts.get(pageChangeListener.getCurrentPage()).getM_Id()), getIntent().getStringExtra("categoryName"), contacts.get(pageChangeListener.getCurrentPage()).getM_Message(), Universal.MATIRIAL_COLOR[r.nextInt(Universal.MATIRIAL_COLOR.length)]));
                        Tools.ShowToast(activity, "Message added to favorite");
                    }
                });
        findViewById(R.id.img_whatsapp_share)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent  sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        // The shared text is the message, three line breaks, a space, then the
                        // applink string resource.
                        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                 contacts.get(pageChangeListener.getCurrentPage()).getM_Message() + "\n\n\n " + getString(R.string.applink));
                        // setPackage limits the send to WhatsApp. If it is not installed,
                        // startActivity throws ActivityNotFoundException, which is caught below to
                        // show a toast instead of crashing.
                        sharingIntent.setPackage("com.whatsapp");
                        sharingIntent.setType("text/plain");
                        try {
                            startActivity(sharingIntent);
                        } catch (ActivityNotFoundException ex){
                            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        findViewById(R.id.img_share)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent  sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT , contacts.get(pageChangeListener.getCurrentPage()).getM_Message() + "\n\n\n " + getString(R.string.applink));
                        sharingIntent.setType("text/plain");
                        // The chooser lets the user pick any app that accepts plain text.
                        startActivity(Intent.createChooser(sharingIntent, "send"));

                    }
                });
        findViewById(R.id.img_favorite_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, FavoriteScreen.class));
            }
        });
    }
    /**
     * Draws pages straight from the outer contacts list, so any change to that list must be
     * followed by notifyDataSetChanged.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        }

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object){
            // instantiateItem returns the root of pager_item as the page key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);


            TextView txt_message = itemView.findViewById(R.id.txt_message);
            TextView txt_count = itemView.findViewById(R.id.txt_count);
            txt_message.setText(contacts.get(position).getM_Message());
            // The page indicator is 1-based: position 2 in a list of 10 shows "3/10".
            txt_count.setText((position+1)+"/"+contacts.size());
            // The page view is attached to the container here and returned as its key; destroyItem
            // removes that same view.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the itemView that instantiateItem returned for this position.
            container.removeView((LinearLayout) object);
        }
    }
    // Tracks the page currently shown so the action buttons act on that message
    public class DetailOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        /**
         * Starts at 0, which matches the first page before any selection event.
         */
        private int currentPage;



        @Override
        public void onPageSelected(int position) {
            currentPage = position;

        }

        public int getCurrentPage() {
            return currentPage;
        }
    }
}
