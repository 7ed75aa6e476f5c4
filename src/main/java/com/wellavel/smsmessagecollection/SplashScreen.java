/*
 * Runs the launch screen: its buttons share the app, open its store listing, open a developer
 * page, or open MainActivity and close this screen. On the first launch with a network connection
 * it shows a progress dialog that the user cannot cancel. A worker thread then polls the static
 * isComplete flag every 500 ms until setState() raises it. The thread then dismisses the dialog on
 * the UI thread and stores "first" as "false", so later launches skip the dialog. Separately it
 * starts backgroundservice when it is not already running, and fills a three-column grid of links.
 * The create methods push fixed category, language and message records into Firebase Realtime
 * Database.
 */
package com.wellavel.smsmessagecollection;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.wellavel.Handler.D_Category_Handler;
import com.wellavel.Handler.D_Language_Handler;
import com.wellavel.Handler.D_Message_Handler;
import com.wellavel.SMS.GS_SMS_Category;
import com.wellavel.SMS.GS_lng_Category;
import com.wellavel.SMS.GT_SMS_Message_Array;
import com.wellavel.Service.backgroundservice;
import com.wellavel.adapter.MoreAdapter;
import com.wellavel.adapter.MoreItem;
import com.wellavel.tools.ConnectionDetector;
import com.wellavel.tools.Tools;

import java.util.ArrayList;

public class SplashScreen extends AppCompatActivity {

    /**
     * Static and volatile so that setState(), which needs no instance, can raise it from any
     * thread and the polling thread sees the write on its next check. It is shared by every
     * instance in the process, and this class only ever sets it to true.
     */
    private static volatile boolean isComplete;
    /**
     * Stays null unless the first-run branch in onCreate ran; StartService and onDestroy both
     * check for null before touching it.
     */
    ProgressDialog dialog;
    /**
     * Polls for completion while the first-run dialog shows. It and the dialog end with this
     * activity; a recreated activity starts its own.
     */
    private Thread thread;
    /**
     * Preference file named by R.string.preferenceName; the key "first" holds the strings "true"
     * or "false", not a boolean.
     */
    SharedPreferences pref;
    private RecyclerView mRecyclerView;
    /**
     * Backing list for the grid; the item click listener indexes into it by adapter position, so
     * the order of the add calls is the order shown and clicked.
     */
    private ArrayList<MoreItem> arr_more = new ArrayList<>();
    private MoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Must be assigned before the first-run check below and before the polling thread edits
        // it.
        pref = getSharedPreferences(getString(R.string.preferenceName), Context.MODE_PRIVATE);

        findViewById(R.id.img_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                more_click();
            }
        });
        findViewById(R.id.img_rating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rating_click();
            }
        });
        findViewById(R.id.btn_lets_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing here removes the splash screen from the back stack, so pressing back
                // in MainActivity does not return to it.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share_click();
            }
        });

        // Runtime permission requests exist only from API 23; on older releases the manifest
        // grants them at install and this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Each request uses its own request code (1, 2, 3); whether any of the three is
                // requested depends only on the write-storage check above.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET}, 3);
            }
        }

        // The created objects are discarded, so only what each constructor does with the
        // application context has any effect.
        new D_Category_Handler(getApplicationContext());
        new D_Language_Handler(getApplicationContext());
        new D_Message_Handler(getApplicationContext());

        // The default "true" makes a fresh install with no stored value count as a first run; the
        // comparison is on strings.
        if (pref.getString("first", "true").equals("true")) {
            // When offline, neither the dialog nor the thread is created and "first" stays "true",
            // so the next launch tries the first-run path again.
            if (ConnectionDetector.isConnectingToInternet(getApplicationContext())) {
                // The dialog cannot be cancelled by the user. It is dismissed from the polling
                // thread below, or when this activity is destroyed.
                dialog = ProgressDialog.show(SplashScreen.this, "", "Please wait..\nPreparing for first time....", true);
                dialog.show();
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Poll until the background service reports completion via setState()
                        try {
                            // The flag is read again after each sleep, so a completion that lands
                            // during a sleep is acted on within about 500 ms. The same true value
                            // that posts the dismissal also ends the loop, so the runnable is
                            // posted once.
                            while (!isComplete) {
                                Thread.sleep(500);
                                if (isComplete) {
                                    // Dismissing a dialog touches views, which must happen on the
                                    // UI thread; the preference write is kept in the same runnable
                                    // so it happens only after the dialog is gone.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            SharedPreferences.Editor editor = pref.edit();
                                            editor.putString("first", "false");
                                            // apply() updates the in-memory preferences at once
                                            // and writes to disk in the background, so a relaunch
                                            // in the same process already sees "false".
                                            editor.apply();
                                        }
                                    });
                                }
                            }
                        } catch (InterruptedException e) {
                            // An interrupt from onDestroy during sleep lands here and ends the
                            // thread without posting the dismissal.
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            } else {
                Tools.ShowToast(getApplicationContext(), getString(R.string.internet));
            }
        }

        // The service is started only when Tools.isServiceRunning reports it is not running, so
        // recreating the activity does not issue a second start.
        if (!Tools.isServiceRunning(this, backgroundservice.class)) {
            StartService();
        }

        new D_Message_Handler(getApplicationContext());
        new D_Category_Handler(getApplicationContext());
        new D_Language_Handler(getApplicationContext());

        mRecyclerView = findViewById(R.id.grid_more);
        // Three columns, so the nine entries below fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        arr_more.clear();
        // Entries appear in the order added; the click handler reads getApp_url() from the entry
        // at the clicked position.
        arr_more.add(new MoreItem("3D Nature Deer", getString(R.string.url_naturedeer), "https://play.google.com/store/apps/details?id=com.sampleapps.NatureLiveWallpaper"));
        arr_more.add(new MoreItem("3D Forest", getString(R.string.url_nature_forest), "https://play.google.com/store/apps/details?id=com.sampleapps.ForestLiveWallpaper"));
        arr_more.add(new MoreItem("Kavi Ni Kalpana", getString(R.string.url_kavinikalpana), "https://goo.gl/m6nOg4"));
        arr_more.add(new MoreItem("Rangoli", getString(R.string.url_rangoli), "https://play.google.com/store/apps/details?id=com.sampleapps.rangoli"));
        arr_more.add(new MoreItem("Flower Photo Frame", getString(R.string.url_flowerphotoframe), "https://goo.gl/0kB40R"));
        arr_more.add(new MoreItem("Mehandi Design", getString(R.string.url_mehandi_design), "https://play.google.com/store/apps/details?id=com.sampleapps.mehandi"));
        arr_more.add(new MoreItem("Photo Collage Art", getString(R.string.url_photocollageart), "https://goo.gl/hMwn8n"));
        arr_more.add(new MoreItem("Stone Live Wallpaper", getString(R.string.url_stone_live), "https://play.google.com/store/apps/details?id=com.sampleapps.stonelivewallpaper"));
        arr_more.add(new MoreItem("3D HD Wallpaper", getString(R.string.url_hdwallpaper), "https://play.google.com/store/apps/details?id=com.sampleapps.hdwallpapers"));

        adapter = new MoreAdapter(this, arr_more, new MoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ACTION_VIEW with a parsed URI lets the system choose the handling app; if no
                // installed app can handle it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arr_more.get(position).getApp_url()));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Uploads categories, then languages, then messages read from the asset named "Message". Each
     * record goes under a fresh push() key, so running this again adds a second copy of every
     * record rather than replacing the first. setValue() is asynchronous, so the log lines mark
     * when a write was queued, not when the server accepted it.
     */
    private void createDatabase() {
        createCategory();
        createLanguage();
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference("smsmessage");

        // Gson maps the asset's JSON onto GT_SMS_Message_Array; the loop below needs its items
        // list to be present.
        GT_SMS_Message_Array item_array = new Gson().fromJson(Tools.loadJSONFromAsset(SplashScreen.this, "Message"), GT_SMS_Message_Array.class);
        for (int i = 0; i < item_array.items.size(); i++) {
            // push().getKey() makes the key on the device without a network round trip, so keys
            // exist even while offline.
            String uploadId = databaseReference.push().getKey();
            databaseReference.child(uploadId).setValue(item_array.items.get(i));
            // Logs each message's m_id at error level, one line per record.
            Log.e("entyer", "complete" + item_array.items.get(i).m_id);
        }
    }

    /**
     * Builds seven language records with ids "1" to "7" and writes each under its own generated
     * key beneath "smslanguage".
     */
    private void createLanguage() {
        ArrayList<GS_lng_Category> listitem = new ArrayList();
        listitem.add(new GS_lng_Category("1", "English", "EE", "0"));
        listitem.add(new GS_lng_Category("2", "Hindi", "HH", "0"));
        listitem.add(new GS_lng_Category("3", "Gujarati", "GG", "0"));
        listitem.add(new GS_lng_Category("4", "Marathi", "MM", "0"));
        listitem.add(new GS_lng_Category("5", "E_Gujarati", "EGG", "0"));
        listitem.add(new GS_lng_Category("6", "E_Hindi", "EHH", "0"));
        listitem.add(new GS_lng_Category("7", "E_Marathi", "EMM", "0"));

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference("smslanguage");
        // The generated key, not the id field, is the child name, so lookups by id need a query on
        // the record's fields.
        for (int i = 0; i < listitem.size(); i++) {
            String uploadId = databaseReference.push().getKey();
            databaseReference.child(uploadId).setValue(listitem.get(i));
            Log.e("language", "success");
        }
    }

    /**
     * Builds sixteen category records; the ids run "1" to "15" and then "17". The third argument
     * is a number as a string, and the fourth is a URL. Each record is written under a generated
     * key beneath "smscategory".
     */
    private void createCategory() {
        ArrayList<GS_SMS_Category> listitem = new ArrayList();
        listitem.add(new GS_SMS_Category("1", "Good Morning", "188", "https://lh3.googleusercontent.com/bIFKHaE9QfgXz70hOos3hbyjFT3axa_tT5uqjGKNT9wh0_0xKS2axECBN1S-r51vxjIqGij8mqYfFRvyAu_zAYv5F35f76a3Mej-ZBxbeARjNFA09_pWvJtcWHRa6UhnRlFb2J1Uyx04E2xgNt0qKmt9Fdkie4K3uLwiZi7pnDG3m5xD1rxJOKP2jVT40ifFc1m29Sc1NEMIy8jUcdT4uDrTOV5kSeE-IZhNtrR4L9IXVgLBbXSa34YxOinRZqQNJBFunw3D1WkT53hLXHJ7CnyNjrM8zxCgxA9YNrKgVEdyRshZiSUjifICfwknf8ualjvRAs-6gdbsULXQRZCG7oHEKojtqOml22qEtwsunPwKarEhV4T1HrrvkNWL07_TqA4AZcuYvIvUyTtSxhD6GFVzsGOnr4pfGcnGBljvajN8UGEubllDTC54yksAfBdBzZTBi9c1Z5EtqChvAULkvGgTFeLP3Ri95W7PAmyyH0lmJJzG0K_SQeGx3HjNoq7Q8TC1iNtmxXVapj3f6nzLqEhgh-s3z8K3COgMJzV-y05ezFN81JOdIxKj2hnnTWOUB9tr3FTGob7iKasKZ4yiTBeLbI6fGLkHrZ-B21ugS7Rj3VmraDozBy9cy7J-5XcR80N1ITchL3lQSRI33kBOk_BaX9ifh-tx8MyuG9U5Ea0uj5S3iLQcoxA=s48-no"));
        listitem.add(new GS_SMS_Category("2", "Good Night", "77", "https://lh3.googleusercontent.com/uscjCu_JQ7N5LrWx1Ismu8MPYdeJ_stdnBOupVnRhNEPayNilopALiDB80d1XuY0573AGA_4LwcrA9K9PZacbBCK2U_XSvgf9q9g7wrA_zgbpBLyqBXluKBQSyJBXIEDKACVBJikaAfdU9PXk2ls6d_bfwVuRBKnlJsHxt_eFg4YB-fddKueaoodjADYeUtYI8axkQAgAbQaOjvAI74OVi2XJhT-O-_tdFTdiZ3ejusbjBL5UpdeF-ATu7QRb4iYbOTPJnVS-1ZEa9ebOUvxl12mMDaZuQ0cY1m9X8eoMTsBTddgcHL4PcEQhtUjKhMHjGfrg1YLx9SjTN3a5EWiZEAspSagE_OyYCnwM_BwzeBgaakunZSbYK6b_QSAi2leQI53D-25NFyAz9hWvI6CrgnVt70J8l2ighD3eA0P97nL4lJFXvNCI7YLT1H7YhxXG5sXa_obAFmpIybbnZTiP13aqOsJ1z2x_ATAUwDwKu9U166PHvkU-SoXOJam5Ex6rs0iHVdyaQmn1Y0cUH4Gy20ysDmUY3Ah19bJ4vxBT2gV4q1n9lhrPAexR7cUjpRei0EzBPbRSo0PabKu0qqRFJ5Moi3cDQFTpRkqadsZcxVOsZWyZsLcO_hN0w4RKBJWeK020fmcJzxIz4EiB4GsOPoKLyD7Czbluh09Qle6HQ3rtUKFS4qZwXk=s48-no"));
        listitem.add(new GS_SMS_Category("3", "Birthday", "34", "https://lh3.googleusercontent.com/3iB7jz8f6gbRJy-40XloJ5_VX0BYqSRXwfjrQTNxxI7ddZJrhF50pGR52dpvk4kV2JhE1bntPVIJgAHhHm4URL2EeCQ2Wig7IRBnnMYHV9eLbzUmDdetaHvf12L57bLbUD7lirXYJ0ev6i3m2hikHL6auuIgZBWmT-GIa4_9032rT2csCK8n_junJS_sBwkN8WRutgnAolXofSpx0ZciwHiOWHlyTORE_5U1h3Dk3OK1ZUd0F4EHtv2Un2Wihjf6S1gSsx4Kki0WVV79U6ccAJVilVQFRlvGgtsd18AG07iAxCw0o3RTlD-LQC_RPjfFTrijZxrbFRTNEEAn1zoLZN8sooNpX2cw0BFkMovlYRmJVc5MAzaWNPTCeYE3UOvNsyRms7oD7lMM5sZapxxga7G20U4r-BTkbqx2nfEpZ_Mj6kTFqSW9Ba1e3p1ufz_5MVIVYZnuhhQJLQjSOKmS9fMl6GLc1yyZI-GBiKI4yOLKItfKGVLeLroQEmbNFjL7EDTM1kmxwlklf5F1A1qVRSsRJCF4dlOBvD5HnbELAFZFcIqSX9L9nlCIldtR1KXG7__RZbSyD3NV_p27h4bBRunBrq9Gmc2zf1n9GrLKr7qXzpblC-GmAa6CoEzUz1Kcbo0LsPjnt5t9clr4TveDm5TgVuLb1gdJnqSIEH4DjZ0VEKKsZANPsVs=s48-no"));
        listitem.add(new GS_SMS_Category("4", "Anniversary", "31", "https://lh3.googleusercontent.com/R60Jv7xVYrkIQiLD_HkZIX-trcHt_p6EdaXslF_lzztobHTP13SB0pLLKTEjqCU3c1FKip4q3qQ9fWbkrm5KMN46ChzsljWu7NhJbnJqWZIXbVbmAFqMvSy7RwfKAVNh5Xh30ZVUkGwDWrK5SLGL2WrrcA4E6WjFMeNvA-PpvuvcNzqAnNxWWgXMaWjrGbA8AM_NHJBoTbbqH93CYtfhA32UTiVVoHy0V9HFddGU8iVJW6jmeCHRY-5SEkhxt1bZ10c240SsFZyjL23D5G2art_62OSYCfXxPZRln3GhKEEaPYxmZos_kdnV1BAkb6C16AyYwijdupzVmEt0Zc0oJ-JGJapyKIIykIMfSd0xJCMlPxKI7AYqxQlO555I_XE2SfcCRyDtRpanle03pMHF3wCArFeVGQIl7J8pfbBPhv1MY0P9r4jIMFsX4yMMfKLacaohCebCOWMruHsqbRRz5BY4uHE94MxpTZ8kELepoxW2WjjuQaU-9vs2ugQAd2qjhatp0xcT3C4uBMMSRgyN8bEceStyLh1MafYCribnpsQOHoG7fLtiQgYfpubKdesrsRnjX44_W7VGQ63VLRM2-vBXRTHBBMMc_v9HBhHpI4qvlcKqyX7SukaLppzclEUXDVFEqtP7__h0D0jGPidRtQOK55LpwXEzo2ACEXIzSxeTi2bLLAydNbs=s48-no"));
        listitem.add(new GS_SMS_Category("5", "Heart Touching SMS", "31", "https://lh3.googleusercontent.com/Zarp4sUjwOBJwaKRkiz4OIQKL1734iCYHpfVUdisle8I-SYlQ98yC45AVcSNROzxHf5IH4qKpxl6Wv47GfP9sWEnt9dnC-av7_qWoLCBqtjEYo-ZVHIKGjaRKSsKW7_r03HrLdgSx91TN4TkG0CM_eresUKTQE5xvShpGatZJBohVJ15OzrVfCVttFa1j96-gcEfF9psYNh2BHkdtcV2MSHwdwYVt6Pbh5Z6wfPOTwbknSe9NM6_CRAJrLLFEEPl-FxWFHk1Jwz1h8wurctZGxtn3kcDnx52DZ6JLi_2NjP4VXbb9mQSGZ61yUbRu8N40PScIaYtI3pg7AMHaFr7LUWLV7NtNRRrVzA15q7fb_DorVJaCqCS0oM1UpF_7GzhszKsZWuNk86ZMdK0XzZs5qW314irxtUqEppHKSpg6EL6lhOHMv9y6uTNLrBh1JaiZmVEWoiELwHYjb5KjVN9wf4-_zoFnOj2Vvh1xXX7t0R380zD5deB2gsA8z7W3IRSnW8nY33lVXumUhtDbzdPdUWlMtSfNU4N3A-mQyY6462EL4HyyKrkMK1yo1FX5nXwGap-wMpIWSHu8s4SP1DqFCKeV6dxDY2C72p9q3ob9QxOXkPJWzyPeZzmJSLGULszHA1l9bsIDlb6fDdWE2dJvwS1hCzCb_5LkMRxbi9skt9X5xqDZM2XKx4=s48-no"));
        listitem.add(new GS_SMS_Category("6", "Kiss SMS", "47", "https://lh3.googleusercontent.com/HxDV6m47YVYr00sPkGX__MuRptriwBNaQKPUG3BE6Ako8ExS1UEAJ0nduaObi1Ta87-ihB2aUEAqcazYmhlqp7_EN4YLehCztTxWypDFTXsXZ5kxhiHP5HX7PwHqHXNPb7jIYKuF_ZJCdy1O4hKTooPJjMHTpMWgRMpEH6iNVzkpzIsiH1lnCUcg3ExWDx4pihgrnGS-uwrVOf5dhcZU13F7qC9gChYyF9yUkKDILNWQX1twMVaZvY4WZWe5wm-y0wusE_7z2WoEd-8OxSQVJ_fSkoy0NSBavkQXXtC84wCIW-pb7aj-eXuC749U5BTHEjXgmfTNRcoNHjiUczKmRlhJC6qg_zzeKzLul7NQRPnLgAYyJooLGpfLhgWfaIuPHSE35BujC_m45intwpozahKHC9PfQdR7nshtC78Mb1fKJqxGa1DcRe5_hbgVtg8UawoXe0hrdh7w28ZQ3leQZPUFfkQowYXIA9sowNezHZDkgZsr3xyQyobdrk-YIdaBGcC2xWu-zR8rtRuLxHEkMnWrP_VMgkxI1VBJLZKE_o_wTFnv7-6Z3jrCTRyz-5omKp8f40EdjuDyhSYH4RhLTgmssicfSLL496Hp-jxNLscZx8E-n_DYNpoOpfkJpJXQ7rICYI560Gd8D7LCOyUzRvFih6NmzV98jByBNLe3kUzSnBpAzC5yWAg=s48-no"));
        listitem.add(new GS_SMS_Category("7", "Sorry SMS", "29", "https://lh3.googleusercontent.com/VJhFMFBX4aeIGE0Sh9pWAL5La3EG8Lr-QS3XxXub-3pUGCQQ6mqksglseaxfHFpyMOMavMpUfrW5D6ER6q4FC95RoCshOKHEtuNkpXLSHGCeAhmmS5HmasNuYTErVBdHiIVyKmbtneR5LmNkwrQJ1nBrdtTfnHxGqM7cIIAF97nq03NEL2VfPtscqbeuUZyMrHutPfAlypv-Nfs_eKSTRe-0FifC9iXok3TePt5KNbQQBlZyKb3KLoBa96Ui1Y34kHEQdhh8l9kjP9moUX6S8O5Tus0YGM4UKvXhjgzfQsGL5BJ8865DWCYMlR0w5015DgeFZRNrsqj18m2jamVsy4-M_qwjv90Wlj4R4Sdt-wH_hehHKkJ9xG9gj1a6lwf27AgW-1tFVjqXZD_o9dEB2yWghzfpnn3EpeBuANUP_7hYHiDLoJV7IlKVKo8knG1KV5knOIti5W3szOhb5LMz5FMbYR2o1zbOmdEDaOh6wLo1aXg26ZPO3UkZtXyvQkz8OE9CfIhiVcEdtjm6DadFwnWrFtxPMqnhVKdAHWH8qMySNCmzEGHCOXmYB9zVbGDiKh1uRfOqfY8FVCoDA0wqrQ-sPnh7_ZBvRL3fw94luXHK0B3-XDVb8Gm58Zul42WHZ0bAwnWZA1Lhsh6J5JGro6fYEyA05YfXBAedyy40g7PxQUAW_fRFp4s=s48-no"));
        listitem.add(new GS_SMS_Category("8", "Smile SMS", "30", "https://lh3.googleusercontent.com/lmLilSnAX2q9Msl1GGk0N47uCkWWuc8Nj5L2LFJU5zy2nQKv7V_X165rC3mrLYVLhe4q0M89D9UczLLGlwPCE5qaM4_hf7VVp_ArTrzJwWkUtRKO3DYfyZIFUUj8WdkYfWakqnMoDFWqbfMU5iMYo468SzyH1IY8VYrQwmaJrqnLLZyxLhzzbTgb_2DnnuEY_RABcH5J2nYsxZFddgErqGli3Gip3COnKN-ffrsZ5mLYtdMXJDBX5FQeQJ5y9DzD-afrWJIc9Cfr-wU5OO5X9oItQZ7Nh7G8xSRXG3b9J5lsOt20S_YM55cx5ea0NveZMuf_jKgdYhDiiC31M7rkq7--EMVq9xVN2DFV-cwGcWnQsYfPe8-sYJNJ20YJLCLihexpBZA5WRNmxUYf4f6Mev96YF8VkLUigLIYQroXjcF0iMhQXrBapfIWt8jIoJOXa62Lsu5NNCoMyOvPoz4ch9Xpa3cWhQkS42aYYrgXbc8DwP3iYR_w3X6RrI6B3oHLqV28WOKsxgvnxGPK8c0fL6KEZDIy4ag7qpHUHOyiPqxXgwspjGdFaszOQsUNr9uz_EpuJnhYmZjegfP98yK5SKJrSweVN33IQCYu1mmPuKvuOVdf3Qx_FpoENjcbxNAY_9iWAHXViD245V8oUaJpmh2-OGYFv-xxm7S6iidOCzrmG318bE235Eo=s48-no"));
        listitem.add(new GS_SMS_Category("9", "Cool SMS", "79", "https://lh3.googleusercontent.com/d_FE95U_awfjug89usLbr_RrPl5lAot6UxUNLUs7tJtbzXMOO_KW4zGRGBtgqrSuqb1dHGzD7oftZmfVF02GWFgBpfu3mtDUsEItCvwUz-P31656D8x3b-8ihWUKPuNEqyHMdJBmVfJu_-HBeamal1P1n3bm7a1_KfqDPOaDPjl1lw5BNB8wKAXe1xmKtNlB-hIvYjI2zWyzVgX5rxi3hemgJdF_eeV3x8MHQnToafiaMFvkczWakodW5QmnKKPXYoS4XYiKfwUykmm7KsVL3vdxvGKrjoDmnvTkFTc_0rzTZcuWMR8AkQSWchZGeHbkSlIKom_BZ8vNZwJaDWfVe3KxNw2kku6Uzzv5am6pzrT5yVSQd2TQd_u6Fk5hEA1Oo9Ut8oRTcIQ9ieLhDbQWNe02kC2JUTFROAi2qa77fI_2A8LJw_2dE-4K_eWkJDbc_iJhicSkHU0UClMLBzUkjw8MbCUtzHlz4rRV2ns4ywXIxU8l8iKlUll5D9KW-WVz__BxKYvqFwmLG89Aoh8daiK8tHjUbco1EFdLxBRM5_82Ok7NszZx4XIJT_JCnegicxB8Mk-AB2UzxDdKIO5_DKsPC-eV76l2sXJAnxuHIJ7iOduoFw66jeVbvoWcHlc3uBPYw1XF2LfURj2lXcPiWJet2KYYZuRMCED2KKlLKOEPrFU4pLAq-7U=s48-no"));
        listitem.add(new GS_SMS_Category("10", "Broken Heart", "10", "https://lh3.googleusercontent.com/6J90gzUaC_nUx57hEi_QADNhOngn5rgfOlhPprfVOItsWO1NSQp12EbD0vwxIN3NbgSCm3bbEUM_FeRS4pCCOV5eqXYI7Bk72ahwErPwNa9xAtFJq-pjnt-K8b1wMdsKF1HJmFukSYSwBCWABV2EiMWprt0f1L84tr7T3yx4x2CWK9EAREjs5bRBkhqsoINgXLuG_i3Yt9Xft9oa3tD3v_BaWHjg__GN6tj4vSYDLch3C64zprHSICs6akKnpGLgdThMGHLfwCAlhSkayvumRakKKWvEb7KUeOUFEF78rA1opqqyT51HABWhjErNtypWko-jWqV0lXI5gYm4CJbSgvW_ve5O95FS9jnl9PgrK40Fg8G_s2OjnqbZVSnn1tWH0uES6N7FAIm0fyaSYOfLIyFXFoKjD90OWkCsHSPzOG0ctznEUcv27wxv0PtE9VVATN9v5jaFg8exg_LLfhf1Q7tFQgG8aioRkproaenQSD5Et3QxnCeEp1p9xz3FDuXtU_myr2MtwT0M56f_obXKs9MI5SbMvCBcPN6xyZkS4T9DJ0Bkezl6fUL5Dum62ebGI9O_OtkYahvhIIxWhNf84xbviKJu3K1-MXQnO4NZDhFnTFg2PL7ftBSymlrh1N5dmjJp9s93F4il1TdHQnHaYsq9ghlE_SCrE10TskIydnHsWT7UUdx9MWs=s48-no"));
        listitem.add(new GS_SMS_Category("11", "Whatsapp", "26", "https://lh3.googleusercontent.com/yDAtwX0ooAVHMLfeIHL4_O-_glLhwSfu_98j5mSFVDZmbg35j6yBdCMwsl7vd49nVenwMoRdjazybjXpsKRbBpdLAMQhyVUy5fAMIZ_rC_ZSx4YSIwdEDhtPrbB1yg73hAcbaWItVmWEG-XTc5CLwU7vBt9N7ZOGE8IexVb0_-x_7NSA9IMntAVO2bbSAdapPbbp9bfJmZnwhl0uDEy1En0UthhIU8EtLn_oksKvn6CIZaunoPazbmjSEBNCFxcmIH4f0dTy85NJWlYkqEsVplwI99Mca_a8KxiW1WEr35OLl_3IXU_Wrt04qdShlsrJ-sQJyGVW638HrGNweSjhtfu_mu36cdIazzuNGzKt9GTf1Hj2Yu0pq3TaeuicmrfIi9zySYkRLZQfRgyymaVygJMg88eHukgiYtmU20pPTUpGmA64O4O066JGgUfy7lLA_i79_0-bUb8CJUnkz8_k_wexoNkjfN6elEpPF6MuNuDUBxyreSt8Tbe9n0a7-J4tbcvytdNUn6bFtdy0L1xZhTwebw0jlfTVX3QQKRHKCKJuw07rw5M8vWy_fMj0dXkRd8utZ9K7rWk_PuGtd-ps5ravPzlXZslsNaPUdHJf5cgakzawowIB8WkWeTzsj5He_EeFoXKbEgZf4tL8Wwsqy6sCofm6XAGsqakO4u3N_Bk7hf_5iNkJj8I=s48-no"));
        listitem.add(new GS_SMS_Category("12", "Friendship SMS", "48", "https://lh3.googleusercontent.com/wSf4NzzK6ymmtw-JEfJpHOPCWwCZ3TwkrUa5tctqXFtpN1T_WkRJ5zKDi7s4UFTxdJoFlJ4JUI0RaRqYcfR_ntU1DtEI7UBONao3N-96OMyi1EUvdIBnJ4mdDQ8gMjYsd-SEc7WKd5kxchoC3kUPvM86n_uQajTXMJ6T9lGx2J6mwreMlfqwdYNfrE971Ylei3UrVfV37Nw0yZaHD33y6_ZQVS6oAGrssyEmBDVCnebpBaGVgW9iBphEP6CBAAblflPSXJz0R8FC3e0xASbPOIKab87G_jZlxBRSyKe0best2dWIQdNrLFjsJS_h985K1NpDyEUNR-DP6NAorPjVAw_CNkvGMG_U34fyCaBIH-LBSJ2rSsD9-oxh02yyPDZlzVCJfpHHCrm-ZNG8VlNnbK_vhT0yomflhWbuhllaDSU3WzmOpBpY62d3K5gvSbb6qydEBXDY2x6jwpYIbBE7Y5LfKKZdFYcJqFCcnuLCH5fBEnCNGhsrbnX5eXRVqt7oeF6BD2MrQ5aMEPgD3VV63H8R9QqIxCq5V99BWUomYzxIsz-Yg9oX1rfG6Wb7jdupeaLcXP100Sr0R2uubaD19kJ9BnK81I39Bp4URhshhU1w3e35KZWbY_JqjU6PtJGlF5vYt5ztVHH2oF0GiLBCeqZXvQ0kUh5N7cuvZjmHm84-TUGaU0SnPVw=s48-no"));
        listitem.add(new GS_SMS_Category("13", "love", "6", "https://lh3.googleusercontent.com/MSK0iaJ9hlcVliIWSroqkLNWqqFSOY6T7fO6DAJKl_1CNTVyW6QZDgWciazTL_HzbV_DCGQbCkDtBWfZVZAEkplmPJAerYhU_R-RlGo4EUXQQhtuht4tWDS4r9bOyD1-ZF8h1s6EgdwcwD9k6EH-basGS0PSMRmJFexABaXG-Te17ChfbXp6zGpoYplW_FuCD0o2X0fMNUSBA9_4oALuxzusEdr6ikuMPy40MzjJL0EhBF8ZhpUV14FsBqaRMczgIuLo11ilUoBAPt6Qv2G0niuMC4CjVXx0w6sJyK4XhMbd4RPpPFnj3koK3PLv4FUTVx8JLwjhRoooh30GaqW2SlNO_QhoMlXI9IYKC9LZr6K7gUFg-KRXNodT0dwFZxZEN49uoPEp3Aqs_OGbWvx7ipN3fsGz5D-WgBl03HF61n6opXfNVz6rrhhiLfYhBi4FRj2Jw9FTI407i0jwENEY3HDnMuYeRwnmvfhMi0I0f0IfF566gMdkpUG2DDUv-690EGOB2WrSF_EjJiTNSmDMIHsqcTrIlrqOvQ_jdpfbtfp-NGKNxkNkRGv22pVqOBsXEWd7xdfpbtgaQoydY64a3P9i7_AMJmkB6ecUX4zeI5-5bore8q4eLJqLEy13WXx7WnhvGB8hbQ2LnjGDmU5yFuLqSR7_3YGJcgnu8YdeUp5SiHiSU5ulRWc=s48-no"));
        listitem.add(new GS_SMS_Category("14", "Jokes", "153", "https://lh3.googleusercontent.com/q8w7LlynMowt65Bc2sriEusoTDlcZE26JKVj9VKWx4m045MHnPlmOrkE087il_uHJKPM4lrerdCEtLRWXK0R3dongIYCxcCB9Tm7dO5GKxgdr3lO6Y9NqJ4F5RRWG9a7ywFzzzPdklXN6beQxv9kCS6S25m0ExyOrYBbLY3otNXt18rxcQfryn6xBDSh314m9ix0jLwsO8HUnKAyXwvshWCynZiknDHVjdYTlscIaYy6cZIywgywLAhJarwI489okH8L_-e7ONcfdc4bj1m5e9dLHoiScx-8Wh79_YkkmXXZo29jIvv5hZB51tGNqW0v8TBiD5f13A7K_jpVzQnxWyY9Om4MLIPjUSiKvSZv3f18bmpTmYDyXnspj9O6yMECAp-cbwRhFLHMg8uMSOF50v6658CW9L3_FS2vvo59y4OSeWhcJxXU6Yw7OJ0zhu25wyBl1oiU6lhCh90wkan-9VJouBm4BQKRhE0OlsQ1uydr20Mep8qIRq3iJz6qA4hDesWaOiCaP5znnqPjid0BPun4AzPFpkh-6G-ETxYGiUD8dRcmAULtCuso9sWAcQKVmiNUbLNQKpPo7gbsvtIYprg25t0Zpstf0hwoAnQyv364HlpyJD2SBdQFTDJm8Sg0bs09Ijqw7Exs3QJ9jsCRRzSW5OSmszYClnBzCr3w4aZ6C_X17h4u8JY=s48-no"));
        listitem.add(new GS_SMS_Category("15", "Kavi Jokes", "225", "https://lh3.googleusercontent.com/1ApPDHV7DiNf0pWk2WXsySNEx4Y26FfMhpqiyKmk9_9LCE-xVFAnAWO3pFHxtPNo26P2jQ8VfWeNI1rcw3yETOWpsRqhy4elKIXMYVJyAFIrV8tcFtFyzhurs1gQAFn9emlZzlRj5DPX4ieTsZLnsR0TuMcD56KobDiUP2gfneMWUs6zGnqiQ7aCRTzmypbK_DG1kx26OxR2pntccMZfkq3oPHeZFgGu70B1vX0GZyMn9Bqo0FqNeUhSjz_kOetw3rWV--nWN89f2QOzNk0HLYaalA34iDEWRbHpndAcVjXs8m2otnKj7dw-3Py2AEEauq_2n2nWj2Jgb2JPirHDBK0glenynX77esJlrSArRkCEt2-UEEg7E51KeGcDyTyIgbN2YyMoUnTtSmlKsM10Aoyv9HpbS8f0nm5D5kGlK-k5_Ngd86Y8vJ3ig3yGGCa1qxhRGyFTJrsRkwhsT5KRgt-RI6Xf2MVNxoLmAjg4iSRNax6jwp6mSAOcF7TSSRp4Khty5BSfmOmTiIQkNnZ9VvBeI6q1kWNNUm1invuuTKRgZHoNi6cd1qOBvEK19IFG9jWzPtuHdQjUSHLraXjaggIPf63WFpWz4r2BF5p7GfhNxAxK9hpYtO7UAqY_ndtIM8wsUIajEOz-_Z0DBJl11KHWDGKtd5gWuiQiMxAxm8pTU9XFSqks6jI=s48-no"));
        listitem.add(new GS_SMS_Category("17", "Husbund Wife ", "36", "https://lh3.googleusercontent.com/bxiZ6I20Eyuj75Wrb41wYOMc-uWUU0RuFPfetp48Q9ft20BDNulkRbMy6cy_RkXRV2SFEhTSEdrvEZoSOlPOwk-iH6rLlWxjpR7Izli9FjAjVUmkJ7u-VvKIXJMh0MoPupullS5hXcThpPA4_gW_Pn7jngbAOKj3vqvkYGMq6-DsLRBvughoF7p6oV4WSKzkHu75W410ACttHZ4yppX8Gm1QZII0JjBvzSDFm3HyFAUAhs5LKuoIOeIX0pPiqeO5ifUAQt7VQ-6l7Plxw2KBc36ntGzJakOC1-FGruXq2XBxhjWg7OPx4KwurblyQT-K0Xppv-8Cj0nJuMvf4wUWiWlsdDVPUk8yKaBXfhbHPqgWDMKqcuRb-L8DBysYVvcl60XQ1D7C7iL0Cfw1VMNUtULofqNmyCAEzzz_ZyMCNJWTKLDoj91uR6n62l2LCYiV090CaRW2_nTi4OfMrFhvp2T4i6bJHoledK-IFnpZosChM6susJ-0zJxl9KNf5itJEzw6XQdmd5shd6tlMjHszF6KnDzFFpUWbrKH5dutziqfUgOI4uDxtsytPR0LCr6KZB3fTBCnmShJnC1oeOIwIyCc5r2XB81K6BRJTLvVlP0Gzaa_O_aEU7KnkxX-T8LWV5Phn5uHhd427Knkv4A8pvYCJJQx-MYf-lsLK1gH3B9ZiIDDLCp11M0=s48-no"));

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference("smscategory");
        for (int i = 0; i < listitem.size(); i++) {
            // One push per record, so each category becomes its own child node.
            String uploadId = databaseReference.push().getKey();
            databaseReference.child(uploadId).setValue(listitem.get(i));
            Log.e("category", "success");
        }
    }

    /**
     * Sends plain text made of a fixed sentence and the R.string.applink value. Wrapping it in
     * createChooser shows the app picker every time, titled "send", instead of reusing a saved
     * default.
     */
    public void share_click() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hii friends. Download this awasome SMS message colletion app bu clicking this link.  \n\n\n " + getString(R.string.applink));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "send"));
    }

    /**
     * Opens the R.string.applink value with whatever app handles that URI; it is the same link
     * that share_click puts in its text.
     */
    public void rating_click() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.applink)));
        startActivity(browserIntent);
    }

    /**
     * Opens a fixed developer page URL in the app that handles it.
     */
    public void more_click() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Apps&hl=en"));
        startActivity(browserIntent);
    }

    /**
     * Starts backgroundservice only when a connection is reported. onCreate calls it after the
     * first-run branch, so the dialog is non-null here only on a connected first run, and it is
     * shown again then.
     */
    private void StartService() {
        if (ConnectionDetector.isConnectingToInternet(getApplicationContext())) {
            startService(new Intent(getApplicationContext(), backgroundservice.class));
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Stops the service by the same explicit component intent that StartService uses.
     */
    private void StopService() {
        stopService(new Intent(getApplicationContext(), backgroundservice.class));
    }

    /**
     * Static entry point for whatever finishes the first-run work; the polling thread notices
     * within about 500 ms and then dismisses the dialog and stores the flag.
     */
    public static void setState() {
        isComplete = true;
    }

    @Override
    protected void onDestroy() {
        // The dialog's window and the polling thread must not outlive this activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (thread != null) {
            // Interrupting wakes the thread from sleep, so it ends without waiting for completion;
            // a dismissal already posted to the UI thread may still run.
            thread.interrupt();
        }
        super.onDestroy();
    }
}
