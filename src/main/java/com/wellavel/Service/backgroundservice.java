/*
 * Copies categories, languages and messages from the Firebase Realtime Database into local
 * handlers, always in that order. onStartCommand creates the three handlers and the preferences,
 * then starts with the category node. Each download method writes its children and then calls
 * downloadNode for the next node. The message step ends the chain by stopping the service and
 * calling SplashScreen.setState. Categories and languages are inserted or updated by id. Messages
 * are only inserted, and a per-category count is kept in preferences as a string keyed by category
 * id.
 */
package com.wellavel.Service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.wellavel.Handler.D_Category_Handler;
import com.wellavel.Handler.D_Language_Handler;
import com.wellavel.Handler.D_Message_Handler;
import com.wellavel.Handler.D_category;
import com.wellavel.Handler.D_language;
import com.wellavel.Handler.D_message;
import com.wellavel.smsmessagecollection.R;
import com.wellavel.smsmessagecollection.SplashScreen;

import java.util.List;

public class backgroundservice extends Service
{
    String url="";
    private D_Message_Handler db_message;
    private D_Category_Handler db_category;
    private D_Language_Handler db_language;
    private SharedPreferences preferance;
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent,int flags,int startid)
    {
        db_category=new D_Category_Handler(getApplicationContext());
        db_language=new D_Language_Handler(getApplicationContext());
        db_message=new D_Message_Handler(getApplicationContext());
        preferance=getSharedPreferences(getString(R.string.preferenceName),MODE_PRIVATE);
        downloadNode(getString(R.string.category));
        // If the process is killed before the service is stopped, the system restarts it and
        // redelivers the intent, which runs the whole chain again from categories.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * The node name is compared against string resources, so only the category, language and
     * all_message names lead to stored data; for any other name the snapshot is ignored.
     */
    public void downloadNode(String node)
    {
        DatabaseReference dbf= FirebaseDatabase.getInstance().getReference();
        DatabaseReference dbrf=dbf.child(node);
        // The listener stays registered and fires again whenever its node changes. Every callback
        // is routed by the node that it listens to.
        dbrf.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot)
            {
                // When nothing exists at the node, nothing is stored and the next node is not
                // requested, so the chain stops and the service stays running.
                if(dataSnapshot.exists()==true)
                {
                    if(node.equals(getString(R.string.category)))
                    {
                        CategoryDownload(dataSnapshot);
                    }
                    else if(node.equals(getString(R.string.language)))
                    {
                        LanguageDownload(dataSnapshot);
                    }
                    else if(node.equals(getString(R.string.all_message)))
                    {
                        MessageDownload(dataSnapshot);
                    }
                }
            }

            // An empty handler means a failed or denied read neither continues the chain nor stops
            // the service.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {

            }
        });

    }
    private void CategoryDownload(DataSnapshot dataSnapshot)
    {
        if(dataSnapshot!=null)
        {
            Log.e("category_download","category");
            for (DataSnapshot child : dataSnapshot.getChildren())
            {
                D_category st = child.getValue(D_category.class);
                // A lookup by category id decides between the two paths: with no match the
                // category is added, otherwise updateCategory overwrites the stored row.
                List<D_category> id = db_category.getContactsWithCondition(st.getC_id());
                if (id.size() == 0)
                {
                    D_category s = new D_category(st.getC_id(), st.getC_name(), st.getC_item(), st.getC_image());
                    db_category.addCategory(s);
                }
                else
                {
                    D_category s = new D_category(st.getC_id(), st.getC_name(), st.getC_item(), st.getC_image());
                    db_category.updateCategory(s);
                }
            }
            // Called after the loop, so languages are fetched only once every category child has
            // been written.
            downloadNode(getString(R.string.language));
        }
    }
    private void LanguageDownload(DataSnapshot dataSnapshot)
    {
        Log.e("category_download","language");
        for (DataSnapshot child : dataSnapshot.getChildren())
        {
            D_language st = child.getValue(D_language.class);
            Log.e("language","language"+st.getL_name());
            // The same insert-or-update-by-id rule as for categories, here keyed by language id.
            List<D_language> id = db_language.getLanguageWithCondition(st.getL_id());
            if (id.size() == 0)
            {
                D_language s = new D_language(st.getL_id(), st.getL_name(), st.getL_code(), st.getL_item());
                db_language.addLanguage(s);
            }
            else
            {
                D_language s = new D_language(st.getL_id(), st.getL_name(), st.getL_code(), st.getL_item());
                db_language.updateLanguage(s);
            }
        }
        // Messages are requested only after all language children have been written.
        downloadNode(getString(R.string.all_message));
    }
    private void MessageDownload(DataSnapshot dataSnapshot)
    {
        Log.e("category_download","sms");

        for (DataSnapshot child : dataSnapshot.getChildren())
        {
            D_message st = child.getValue(D_message.class);
            D_message ms = new D_message(st.getM_id(), st.getM_message(), st.getC_id(), st.getL_code());
            // A message whose id is stored already is neither added nor counted again.
            if (db_message.addMessage(ms) == -1)
            {
                continue;
            }
            SharedPreferences.Editor e = preferance.edit();
            // A missing key counts from "0", so a category stored as "4" becomes "5". apply
            // updates the in-memory preferences at once, so the next message of the same category
            // in this loop reads the new value.
            int i = Integer.parseInt(preferance.getString(st.getC_id(), "0"));
            i = i + 1;
            e.putString(st.getC_id(),i+"");
            e.apply();
        }
        Intent it=new Intent(getApplicationContext(),backgroundservice.class);
        // Stops this service through an explicit intent for its own class once every message child
        // has been handled.
        getApplicationContext().stopService(it);
        SplashScreen.setState();
    }
}
