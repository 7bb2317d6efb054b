/*
 * Shows gallery previews in a RecyclerView: each IntTuple row loads item.second with Picasso, and
 * PreviewLoadCallback then reveals the image and copies the tuple onto the row view as tag and id.
 * Taps are forwarded to the GalleryClickListener with that tag, so a row whose load has not
 * succeeded cannot be tapped.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.clicks.IntTuple;

public final  class GalleryAdapter2 extends RecyclerView.Adapter<GalleryAdapter2.GalleryViewHolder>
        implements View.OnClickListener {

    public GalleryClickListener listener = null;

    public final List<Object> items;

    /**
     * The raw list is stored as List<Object>; every element must be an IntTuple or
     * onBindViewHolder fails on its cast.
     */
    public GalleryAdapter2(AppCompatActivity activity, ArrayList layout) {

        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));

        this.context = activity;
        this.items = layout;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    public Context context;

    @Override
    public final GalleryAdapter2.GalleryViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery1, parent, false);

        GalleryViewHolder holder = new GalleryViewHolder(layout);

        // All rows share this adapter as click listener and are told apart by their tag.
        layout.setOnClickListener(this);

        return holder;
    }

    @Override
    public final void onBindViewHolder(GalleryViewHolder holder, int position) {

        Log.d("image is: " + position, "image is: 0");
        IntTuple item = (IntTuple) this.items.get(position);

        context = holder.image.getContext();

        // The callback acts only on success, so a failed load leaves the tag null and onClick
        // ignores the row.
        Picasso.get()
                .load(item.second)
                .into(holder.image, new PreviewLoadCallback(holder, item));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onClick(View view) {

        // With no listener, or before the image has loaded and set the tag, clicks are ignored.
        if (this.listener != null && view.getTag() != null) {
            // The value passed is the tag that PreviewLoadCallback set to item.second, the same
            // value given to Picasso, not the adapter position.
            this.listener.onItemClick((int) view.getTag());
        }
    }


    /**
     * Called only for rows whose preview loaded and whose tag is therefore set.
     */
    public interface GalleryClickListener {
        public void onItemClick(int position);
    }

    /**
     * Keeps the single preview ImageView looked up once per inflated row.
     */
    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            this.image = (ImageView) itemView.findViewById(R.id.item_sticker);
        }

    }

}
