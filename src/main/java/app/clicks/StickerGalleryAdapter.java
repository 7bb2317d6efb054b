/*
 * RecyclerView adapter for a sticker gallery whose items are IdNamePair entries, each naming an
 * image file. Binding loads each file into the row thumbnail through Picasso with a callback. The
 * adapter itself is the click listener of every row. On a tap it decodes the file named by the
 * row's tag, stores the bitmap in AppState.selectedBitmap and opens PhotoShareActivity from the
 * listener's fragment.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.PhotoShareActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public final class StickerGalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Null until the owner sets it, and while it is null every tap is ignored. onClick casts it to
     * GalleryAdapterListener, so only that type works.
     */
    public OnStickerCategorySelectedListener listener = null;
    public Context context;
    /**
     * Refers to the caller's list rather than a copy, so later changes to that list show on the
     * next bind. Each element must be an IdNamePair.
     */
    public final List<Object> items;

    @Override
    public final int getItemViewType(int position) {
        // All rows share one layout, so there is a single view type.
        return 0;
    }

    public StickerGalleryAdapter( FragmentActivity context, ArrayList list) {
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));

        this.context = context;
        this.items = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder) genericHolder;
        IdNamePair toCategory = (IdNamePair) this.items.get(position);

        // context is refreshed from each bound view.
        this.context = holder.thumbnail.getContext();
        RequestCreator requestCreator = Picasso.get().load(new File(toCategory.name));
        ImageLoadCallback2 callback = new ImageLoadCallback2(holder, toCategory);
        requestCreator.into(holder.thumbnail, callback);


    }

    @Override
    public void onClick(View v) {
        OnStickerCategorySelectedListener listener = this.listener;
        // Taps before the thumbnail has loaded, and so before its tag is set, do nothing.
        if (listener != null && v.getTag() != null) {

            // The tag must be a String holding a file path.
            String num = (String) v.getTag();

            GalleryAdapterListener galleryListener = (GalleryAdapterListener) listener;
            Log.d("Sticker catagiry: " + num, "Sticker catagiry:" + num);
            Fragment fragment = galleryListener.fragment;
            Bitmap bitmap = null;
            // ARGB_8888 keeps the alpha channel. A missing or unreadable file is only printed,
            // which leaves bitmap null, and the activity still starts with a null selectedBitmap.
            try (FileInputStream stream = new FileInputStream(new File(num))) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppState.selectedBitmap = bitmap;
            fragment.startActivity(new Intent(fragment.getActivity(), PhotoShareActivity.class));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsticker_gallery, parent, false);
        StickerViewHolder viewHolder = new StickerViewHolder(view);
        // One adapter-wide listener serves all rows. onClick finds the row's file through the
        // view's tag, not its position.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size() + 0;
    }

    /**
     * Marker type with no methods. onClick relies on the GalleryAdapterListener implementation.
     */
    public interface OnStickerCategorySelectedListener {

    }


    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public StickerViewHolder(View view) {
            super(view);
            // The item_sticker ImageView is looked up once per holder, so binding does not repeat
            // the lookup.
            this.thumbnail = (ImageView) view.findViewById(R.id.item_sticker);
        }
    }
}
