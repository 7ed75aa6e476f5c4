/*
 * Backs the ListView of messages for one category. Each row shows "#n categoryName", then the
 * message on its own background color, plus copy, share, WhatsApp and favorite buttons. All taps
 * are forwarded by position to the hosting MessageListActivity, which carries out the actions.
 * Rows are recycled through a Holder stored in the view's tag, and every bind rewires the
 * listeners and text for the current position.
 */
package com.wellavel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellavel.smsmessagecollection.MessageListActivity;
import com.wellavel.smsmessagecollection.R;

import java.util.ArrayList;

public class MessageList_Adapter extends BaseAdapter {
  /**
   * Must be a MessageListActivity, because each click handler casts it and would throw
   * ClassCastException otherwise.
   */
  private Context context;
  private ArrayList<MessageList> List_contact;
  /**
   * The same for every row; the header text comes from here, not from the MessageList items.
   */
  private String categoryName;

  public MessageList_Adapter(Context context, ArrayList<MessageList> list_contact, String categoryName) {
    this.context = context;
    this.List_contact = list_contact;
    this.categoryName = categoryName;
  }

  @Override
  public int getCount() {
    return List_contact.size();
  }

  @Override
  public Object getItem(int i) {
    return List_contact.get(i);
  }

  @Override
  public long getItemId(int i) { return i; }

  @SuppressLint("InflateParams")
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    Holder holder;
    // Child lookups happen once per inflated row, and the Holder in the tag lets recycled rows
    // skip them.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_messagelist, null);
      holder = new Holder();
      holder.txt_messageList = convertView
              .findViewById(R.id.message_list);
      holder.img_copy = convertView.findViewById(R.id.img_copy);
      holder.img_share = convertView.findViewById(R.id.img_share);
      holder.img_favorite = convertView.findViewById(R.id.img_favorite);
      holder.txt_category = convertView.findViewById(R.id.txt_category);
      holder.img_whatapp = convertView.findViewById(R.id.img_whatsapp_share);
      holder.linear_header = convertView.findViewById(R.id.linear_header);

      convertView.setTag(holder);
    } else {
      holder = (Holder) convertView.getTag();

    }
    // Listeners are set on every bind so that recycled rows report their current position.
    holder.img_copy.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        MessageListActivity mainActivity = (MessageListActivity) context;
        mainActivity.onCopy(position);
      }
    });
    holder.img_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MessageListActivity mainActivity = (MessageListActivity) context;
        mainActivity.onShare(position);
      }
    });
    holder.img_whatapp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MessageListActivity mainActivity = (MessageListActivity) context;
        mainActivity.onwhatsapp(position);
      }
    });
    holder.img_favorite.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        MessageListActivity mainActivity = (MessageListActivity) context;
        mainActivity.onFavorite(position);
      }
    });

    // Numbering is one-based: the first row of category "Funny" reads "#1 Funny".
    holder.txt_category.setText("#" + (position + 1) + " " + categoryName);

    holder.txt_messageList.setText(List_contact.get(position).getM_Message());
    // parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a color name. An unparsable or
    // null value throws, and the row then fails to bind.
    holder.txt_messageList.setBackgroundColor(Color.parseColor(List_contact.get(position).getM_color()));

    // A tap elsewhere on the row calls onclick with the position.
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MessageListActivity mainActivity = (MessageListActivity) context;
        mainActivity.onclick(position);

      }
    });

    return convertView;
  }

  class Holder {
    TextView txt_messageList;
    ImageView img_copy;
    ImageView img_share;
    ImageView img_favorite;
    TextView txt_category;
    ImageView img_whatapp;
    LinearLayout linear_header;
  }

}
