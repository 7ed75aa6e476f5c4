/*
 * Backs a ListView of saved favorites. Each row shows "#n category" above the message text and has
 * copy, share, WhatsApp and delete buttons. Every tap, including a tap on the row itself, is
 * passed to the hosting FavoriteScreen with the row position, and that screen performs the action.
 * Row views are recycled through a Holder kept in the view's tag.
 */
package com.wellavel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellavel.smsmessagecollection.FavoriteScreen;
import com.wellavel.smsmessagecollection.R;

import java.util.ArrayList;

public class FavoriteList_Adapter extends BaseAdapter {
  /**
   * Must be a FavoriteScreen, because every click handler casts it; any other Context raises
   * ClassCastException on the first tap.
   */
  private Context context;
  private ArrayList<FavoriteList> List_contact;

  public FavoriteList_Adapter(Context context, ArrayList<FavoriteList> list_contact) {
    this.context = context;
    this.List_contact = list_contact;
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
  public long getItemId(int i) {
    // The position doubles as the id, so ids shift when items are added or removed.
    return i;
  }

  @SuppressLint("InflateParams")
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    Holder holder;
    // A new row has its children looked up once and stored as the tag, and recycled rows reuse
    // that Holder without calling findViewById again.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_favoritelist, null);
      holder = new Holder();
      holder.txt_messageList = convertView
              .findViewById(R.id.message_list);
      holder.img_copy = convertView.findViewById(R.id.img_copy);
      holder.img_share = convertView.findViewById(R.id.img_share);
      holder.img_delete = convertView.findViewById(R.id.img_delete);
      holder.txt_category = convertView.findViewById(R.id.txt_category);
      holder.img_whatsapp = convertView.findViewById(R.id.img_whatsapp_share);

      convertView.setTag(holder);
    } else {
      holder = (Holder) convertView.getTag();

    }
    // Listeners are replaced on every call rather than set once. This way a recycled row reports
    // the position it now shows, not the one it was created for.
    holder.img_copy.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        FavoriteScreen mainActivity = (FavoriteScreen) context;
        mainActivity.onCopy(position);
      }
    });
    holder.img_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FavoriteScreen mainActivity = (FavoriteScreen) context;
        mainActivity.onShare(position);

      }
    });
    holder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FavoriteScreen mainActivity = (FavoriteScreen) context;
        mainActivity.onwhatsapp(position);

      }
    });
    holder.img_delete.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        FavoriteScreen mainActivity = (FavoriteScreen) context;
        mainActivity.onDelete(position);

      }
    });

    // Numbering is one-based: position 2 with category "Love" reads "#3 Love".
    holder.txt_category.setText("#" + (position + 1) + " " + List_contact.get(position).getM_Category());
    holder.txt_messageList.setText(List_contact.get(position)
            .getM_Message());

    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FavoriteScreen mainActivity = (FavoriteScreen) context;
        mainActivity.onclick(position);

      }
    });

    return convertView;
  }

  class Holder {
    TextView txt_messageList;
    ImageView img_copy;
    ImageView img_share;
    ImageView img_delete;
    TextView txt_category;
    ImageView img_whatsapp;
  }

}
