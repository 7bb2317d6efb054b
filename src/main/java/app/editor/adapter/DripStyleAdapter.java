/*
 * Shows drip style thumbnails from the assets folder drip/style and passes each pick to
 * DripActivity.selectStyle. Binding draws the border on selectedPosition and loads the thumbnail
 * with Glide. A tap updates selectedPosition, rebinds only the previous and new rows, and passes
 * the adapter position to the activity. The activity field must be assigned before any tap.
 */
package app.editor.adapter;

import android.content.Context;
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

/**
 * Drip Style Option
 */


public final class DripStyleAdapter extends RecyclerView.Adapter {

    /**
     * Bare asset names, each expanded to drip/style/<name>.webp when bound.
     */
    public final ArrayList<String> styleFiles = new ArrayList<>();
    public final Context context;
    public int selectedPosition = 0;

    public DripActivity activity;

    public DripStyleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DripStyleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drip, viewGroup, false));
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DripStyleViewHolder styleViewHolder = (DripStyleViewHolder) holder;

        if (position == selectedPosition) {
            styleViewHolder.selectedBorder.setVisibility(View.VISIBLE);
        } else {
            styleViewHolder.selectedBorder.setVisibility(View.GONE);
        }

        String assetBasePath = "file:///android_asset/";
        String imagePath = assetBasePath + "drip/style/" + styleFiles.get(position) + ".webp";
        ((RequestBuilder) Glide.with(context).load(imagePath).centerCrop()).into(styleViewHolder.imageView);

    }


    @Override
    public final int getItemCount() {
        return styleFiles.size();
    }

    public final class DripStyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;
        public final View selectedBorder;

        public DripStyleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewItem);
            selectedBorder = itemView.findViewById(R.id.selectedBorder);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int previousSelectedPosition = selectedPosition;
            selectedPosition = getAdapterPosition();

            // Rebinding only these two rows avoids a full refresh. When the same row is tapped
            // again, both calls target that one row.
            notifyItemChanged(previousSelectedPosition);
            notifyItemChanged(selectedPosition);

            // The activity receives the index, not the name from styleFiles.
            activity.selectStyle(getAdapterPosition());
        }
    }


}
