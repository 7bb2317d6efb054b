/*
 * Lists stickers by name and, on a tap, adds the chosen one to the photo editor. Each bind and
 * each tap loads the bitmap by name through BitmapUtils. Binding hands it to Glide for the
 * thumbnail. A tap wraps it in a drawable, places it on the editor view and closes the sticker
 * list.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import sticker.StickerEvent;
import app.clicks.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public final Context context;
    /**
     * Holds the caller's list itself, so changes the caller makes show here; the adapter must be
     * notified after such changes.
     */
    public final List<String> stickers;
    public final StickerListener listener;
    public interface StickerListener {
    }

    public StickerAdapter(Context context, ArrayList<String> stickers, PhotoEditorActivity stickerListener) {
        this.context = context;
        this.stickers = stickers;
        // Stored under the StickerListener type, yet onClick casts it back to PhotoEditorActivity
        // to reach its views.
        listener = stickerListener;
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_sticker1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        String stickerDrawableName = stickers.get(position);
        // The bitmap is loaded again on every bind, including when a row is recycled, before Glide
        // receives it.
        Bitmap bitmap = BitmapUtils.loadBitmap(context, stickerDrawableName);
        Glide.with(context)
                .load(bitmap)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }



    public final class StickerViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;

        public StickerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image_view_item_sticker);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            getAdapterPosition();

            String stickerDrawableName = stickers.get(getAdapterPosition());
            Bitmap bitmap = BitmapUtils.loadBitmap(context, stickerDrawableName);

            PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) listener;
            // The bitmap is wrapped with the activity's resources, so the drawable is scaled for
            // that screen density.
            photoEditorActivity.photoEditorView.addSticker(new StickerEvent(new BitmapDrawable(photoEditorActivity.getResources(), bitmap)));
            // After a sticker is placed, the list slides away and the add button shows again.
            photoEditorActivity.slideDown(photoEditorActivity.stickerListWrapper);
            photoEditorActivity.addStickerButton.setVisibility(View.VISIBLE);
        }
    }
}
