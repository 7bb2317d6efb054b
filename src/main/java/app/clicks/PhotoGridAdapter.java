/*
 * Grid adapter that shows one image per BackgroundItem. It loads each drawable id through Glide,
 * and ImageLoadCallback reveals and tags the view once the image loads. Every row uses the same
 * layout and view type. Item taps reach this adapter's onClick, which is empty.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Slideview2;
import com.bumptech.glide.Glide;

import java.util.List;

public final class PhotoGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    /**
     * Typed as Object, but onBindViewHolder casts each entry to BackgroundItem, so the list may
     * hold nothing else.
     */
    public final List<Object> items;

    public PhotoGridAdapter(Context context, List<Object> items) {
        int divideColors1 = Color.parseColor("#9ACCCD");
        ColorDrawable first = new ColorDrawable(divideColors1);
        int selectedIndicatorColor = Color.parseColor("#8FD8A0");
        ColorDrawable second = new ColorDrawable(selectedIndicatorColor);
        int color3 = Color.parseColor("#CBD890");
        ColorDrawable third = new ColorDrawable(color3);
        int color4 = Color.parseColor("#DACC8F");
        ColorDrawable fourth = new ColorDrawable(color4);
        int color5 = Color.parseColor("#D9A790");
        ColorDrawable fifth = new ColorDrawable(color5);
        int color6 = Color.parseColor("#D18FD9");
        ColorDrawable sixth = new ColorDrawable(color6);
        int color7 = Color.parseColor("#FF6772");
        ColorDrawable seventh = new ColorDrawable(color7);
        int color8 = Color.parseColor("#DDFB5C");
        ColorDrawable eighth = new ColorDrawable(color8);
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        BackgroundItem backgroundItem = (BackgroundItem) items.get(i);
        // Replaced on every bind by the context of the view being bound.
        context = imageViewHolder.image.getContext();
        // Loading is skipped while Slideview2.instance is destroyed, which leaves the holder's
        // image as it was; this check requires Slideview2.instance to be set.
        if (!Slideview2.instance.isDestroyed()) {
            // Glide gets the application context, so the request is not tied to one screen's
            // lifecycle, and item.second is loaded as a resource id.
            Glide.with(context.getApplicationContext()).load(Integer.valueOf(backgroundItem.second)).listener(new ImageLoadCallback(imageViewHolder, backgroundItem)).into(imageViewHolder.image);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.maing, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        view.setOnClickListener(this);
        return imageViewHolder;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            // Looks up R.id.item_sticker once per holder so that later binds can reuse it.
            image = (ImageView) view.findViewById(R.id.item_sticker);
        }
    }
}
