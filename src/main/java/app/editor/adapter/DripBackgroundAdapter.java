/*
 * Shows background thumbnails from the assets folder drip/background and changes a DripActivity's
 * backgroundView when one is tapped. backgroundFiles is filled from outside with bare file names.
 * Both the thumbnail path and the full load path add the folder and the .webp extension. A tap
 * moves the selection border by rebinding only the old and new rows, then loads the chosen image
 * through BitmapUtils; position 0 clears the image instead. The activity field must be set before
 * any tap, since onClick reads it without a check.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.DripActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.clicks.BitmapUtils;
import app.listeners.DragTouchListener;

/**
 * Drip Background Option
 */

public final class DripBackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Asset base names with no folder or extension. Clicks treat position 0 as the entry that
     * clears the background.
     */
    public final ArrayList<String> backgroundFiles = new ArrayList<>();
    public final Context context;
    public int selectedPosition = 0;

    public DripActivity activity;

    public DripBackgroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DripBackgroundViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bg, viewGroup, false));

    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DripBackgroundViewHolder backgroundViewHolder = (DripBackgroundViewHolder) holder;

        if (position == selectedPosition) {
            backgroundViewHolder.selectedBorder.setVisibility(View.VISIBLE);
        } else {
            backgroundViewHolder.selectedBorder.setVisibility(View.GONE);
        }

        String assetBasePath = "file:///android_asset/";
        String imagePath = assetBasePath + "drip/background/" + backgroundFiles.get(position) + ".webp";
        ((RequestBuilder) Glide.with(context).load(imagePath).centerCrop()).into(backgroundViewHolder.imageView);

    }


    @Override
    public final int getItemCount() {
        return backgroundFiles.size();
    }

    public final class DripBackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;
        public final View selectedBorder;

        public DripBackgroundViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewItem1);
            selectedBorder = itemView.findViewById(R.id.selectedBorder);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int previousSelectedPosition = selectedPosition;
            selectedPosition = getAdapterPosition();

            // Only the two affected rows rebind, which hides the old border and shows the new one.
            notifyItemChanged(previousSelectedPosition);
            notifyItemChanged(selectedPosition);

            DripActivity activity = DripBackgroundAdapter.this.activity;
            int selectedPosition = getAdapterPosition();

            if (selectedPosition != 0) {
                String path = "drip/background/" + activity.backgroundAdapter.backgroundFiles.get(selectedPosition) + ".webp";
                Bitmap bitmap = BitmapUtils.loadBitmap(activity, path);
                activity.backgroundView.setImageBitmap(bitmap);
            } else {
                // Resource id 0 removes the ImageView's drawable.
                activity.backgroundView.setImageResource(0);
            }
            // A new DragTouchListener is attached on every tap, whether an image was loaded or the
            // view was cleared.
            activity.backgroundView.setOnTouchListener(new DragTouchListener(activity, Boolean.TRUE));
        }
    }
}
