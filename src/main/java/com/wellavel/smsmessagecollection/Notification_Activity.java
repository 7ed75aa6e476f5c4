/*
 * Shows a reminder message and title, with buttons to copy it, share it through WhatsApp, share it
 * through any app, or go back. Every read checks the "myAlarm" preferences first and falls back to
 * the launching intent's "msg" or "title" extra only when that key is absent, and each button
 * repeats the same lookup when tapped.
 */
package com.wellavel.smsmessagecollection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wellavel.tools.Advertise;

public class Notification_Activity extends AppCompatActivity {
    TextView txt_msg,txt_actionbar;
    Activity activity;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_);
        activity = this;
        Advertise.showFBBanner(activity, R.id.advertise);
        // A stored preference value wins over the intent extra whenever both exist, because the
        // extra is only the default passed to getString.
        pref = getSharedPreferences("myAlarm", MODE_PRIVATE);
        txt_msg = findViewById(R.id.txt_msg);
        txt_actionbar = findViewById(R.id.txt_actionbar);
        txt_msg.setText(pref.getString("msg", getIntent().getStringExtra("msg")));
        txt_actionbar.setText(pref.getString("title", getIntent().getStringExtra("title")));

        // Copy sends the message shown, with the same lookup, and always sends a fixed colour.
        findViewById(R.id.img_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  startActivity(new Intent(getApplicationContext(), EditMessage.class)
                    .putExtra("color","#3f51b5")
                    .putExtra("msg", pref.getString("msg", getIntent().getStringExtra("msg"))));
            }
        });
        findViewById(R.id.img_whatsapp_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Same WhatsApp-only send as the message list: naming the package makes a missing
                // app throw ActivityNotFoundException, which is reported with a toast.
                intent.putExtra(Intent.EXTRA_TEXT,pref.getString("msg", getIntent().getStringExtra("msg"))+"\n\n\n " + getString(R.string.applink));
                intent.setPackage("com.whatsapp");
                intent.setType("text/plain");
                try {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(),"Whatsapp have not been installed.",Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,pref.getString("msg", getIntent().getStringExtra("msg"))+"\n\n\n " + getString(R.string.applink));
                intent.setType("text/plain");
                // Uses a chooser and names no package, so any app that accepts plain text can take
                // the message with the app link appended.
                startActivity(Intent.createChooser(intent,"send"));
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back opens MainActivity and then finishes this screen, instead of returning to
                // whatever launched it.
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            }
        });

    }
}
