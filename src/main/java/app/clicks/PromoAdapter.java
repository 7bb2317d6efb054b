/*
 * Lists Movie entries from Slideview1, binding each title and loading its image URL with Glide;
 * ImageLoadCallback3 receives the holder to react to the load. Taps on a row's image, title or
 * button open that movie's link through an ACTION_VIEW intent started from the adapter's context.
 * The same tap records the link in selectedUrl. The adapter's own onClick is empty, so only the
 * view holder handles clicks.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Slideview1;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class PromoAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The caller's list is kept by reference, so its changes appear once the adapter is notified.
     */
    public final List<Movie> movies;
    public final Context context;
    /**
     * Holds the last link opened from any row; nothing in this adapter reads it back.
     */
    public String selectedUrl;

    public final class PromoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final ImageView imageView;
        public final ProgressBar progressBar;
        public final Button button;

        public PromoViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.moviename);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
            getAdapterPosition();
            this.button = (Button) view.findViewById(R.id.btn1);
            this.imageView.setOnClickListener(this);
            this.titleView.setOnClickListener(this);
            this.button.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            PromoAdapter promoAdapter = PromoAdapter.this;
            // The holder's current adapter position selects the movie, so a recycled row opens the
            // link for the position it now shows.
            String url = promoAdapter.movies.get(getAdapterPosition()).link;
            promoAdapter.selectedUrl = url;
            Intent intent = new Intent("android.intent.action.VIEW");
            // The system picks the app that handles the link's scheme.
            intent.setData(Uri.parse(url));
            promoAdapter.context.startActivity(intent);
        }
    }

    public PromoAdapter(Slideview1 slideview1, ArrayList arrayList) {
        this.context = slideview1;
        this.movies = arrayList;
        Log.d(String.valueOf(slideview1), "movies: " + arrayList);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PromoViewHolder holder = (PromoViewHolder) viewHolder;
        holder.titleView.setText(this.movies.get(position).title);
        Glide.with(this.context).load(this.movies.get(position).imageUrl).listener(new ImageLoadCallback3(holder)).into(holder.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.promotionalpro1, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.movies.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so they only identify an item while the list is not reordered.
        return position;
    }

    @Override
    public void onClick(View view) {
    }
}
