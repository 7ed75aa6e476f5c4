/*
 * Shows a RecyclerView list of MoreItem entries. Each row has an image loaded by Glide with a
 * fade-in and the item's name. Taps go to the OnItemClickListener given at construction, with the
 * position the row was bound at.
 */
package com.wellavel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.wellavel.smsmessagecollection.R;

import java.util.ArrayList;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with its argument and holds that list by reference.
     * Later edits to it need a notify call before they show.
     */
    ArrayList<MoreItem> more_array = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    public MoreAdapter(Context context, ArrayList<MoreItem> more_array, OnItemClickListener clickListener) {
        this.more_array = more_array;
        this.context = context;
        this.listener = clickListener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would throw here.
        return more_array.size();
    }

    @NonNull
    @Override
    public MoreAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more, parent, false);
        return new MoreAdapter.MyViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final MoreAdapter.MyViewHolder holder, final int position) {

        // Glide ties the request to the context's lifecycle. Both callbacks return false, so Glide
        // still puts the result into img_app_photo itself; the listener only starts the fade_in
        // animation when the image is ready.
        Glide.with(context)
                .load(more_array.get(position).getApp_image())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        holder.img_app_photo.setAnimation(animation);
                        animation.start();
                        return false;
                    }
                }).into(holder.img_app_photo);

        holder.txt_app_name.setText(more_array.get(position).getApp_name());
        // The click listener is replaced on each bind, so a recycled holder reports its new
        // position and not the one it first showed.
        holder.bind(position, listener);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_app_photo;
        TextView txt_app_name;


        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_app_photo = itemView.findViewById(R.id.img_app_photo);
            txt_app_name = itemView.findViewById(R.id.txt_app_name);

        }

        /**
         * The position is captured when bind runs, and a click reports that value.
         */
        void bind(final int pos, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });
        }


    }
}
