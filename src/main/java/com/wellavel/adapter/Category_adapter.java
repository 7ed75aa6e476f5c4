/*
 * Binds a list of CategoryList entries to RecyclerView cards. Each card shows the name, a red
 * rounded badge with the count unless the count is "0", and an image loaded by Glide that fades in
 * once it is ready. Clicks go to the OnItemClickListener supplied by the caller, with the position
 * the card was bound at. The list is held by reference, so changes the caller makes appear after
 * the matching notify calls.
 */
package com.wellavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wellavel.Helper.TextDrawable;
import com.wellavel.smsmessagecollection.R;

import java.util.ArrayList;

public class Category_adapter extends RecyclerView.Adapter<Category_adapter.MyViewHolder> {
  private Context context;
  private ArrayList<CategoryList> List_contact;
  /**
   * One builder is shared by all cards, so every badge uses the same font size of 20 and corner
   * radius of 20; only the text and color vary.
   */
  private TextDrawable.IBuilder mDrawableBuilder;
  private OnItemClickListener listener;

  /**
   * Receives the adapter position of the tapped card.
   */
  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public Category_adapter(Context context, ArrayList<CategoryList> List_contact, OnItemClickListener listener) {

    this.context = context;
    this.List_contact = List_contact;
    mDrawableBuilder = TextDrawable.builder()
            .beginConfig()
            .fontSize(20)
            .endConfig()
            .roundRect(20);
    this.listener = listener;

  }

  @Override
  public int getItemCount() {
    return List_contact.size();
  }


  @Override
  public Category_adapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_category, parent, false);
    return new Category_adapter.MyViewHolder(view);
  }


  @Override
  public void onBindViewHolder(final Category_adapter.MyViewHolder holder, int position) {

    holder.txt_category.setText(List_contact.get(position).getC_Name());

    // The comparison is on the string, so "00" would still show a badge. Holders are recycled,
    // which is why both branches set the visibility. INVISIBLE keeps the badge's space in the
    // layout.
    if (List_contact.get(position).c_count.equals("0")) {
      holder.img_count.setVisibility(View.INVISIBLE);
    } else {
      holder.img_count.setVisibility(View.VISIBLE);
      TextDrawable badge = mDrawableBuilder.build(List_contact.get(position).getC_count(), Color.RED);
      holder.img_count.setImageDrawable(badge);
    }

    Log.e("imageurl","image"+List_contact.get(position).getC_image());
    Glide.with(context)
            .load(List_contact.get(position).getC_image())
            .listener(new RequestListener<Drawable>() {
              // Both callbacks return false, so Glide still delivers the image, or its failure, to
              // img_category itself; the listener only adds the fade-in when the image is ready.
              @Override
              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                holder.img_category.setAnimation(animation);
                animation.start();
                return false;
              }
            }).into(holder.img_category);
      // The click listener is replaced on every bind, so a recycled holder reports its new
      // position. The position is captured at bind time.
      holder.bind(position, listener);

  }


  class MyViewHolder extends RecyclerView.ViewHolder {
    TextView txt_category;
    ImageView img_category;
    ImageView img_background;
    ImageView img_count;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      txt_category = itemView.findViewById(R.id.txt_category);
      img_category = itemView.findViewById(R.id.img_category123);
      img_background = itemView.findViewById(R.id.img_back);
      img_count = itemView.findViewById(R.id.img_count);

    }
    public void bind(final int pos, final  OnItemClickListener listener) {
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onItemClick(pos);
        }
      });
    }

  }
}
