/*
 * Shows wing images from the app's assets as thumbnails and reports which one is tapped. Its list
 * of names starts empty and is filled from outside. Binding builds an asset URL from each name,
 * loads it with Glide, and shows a border on the selected row. A tap moves the selection, redraws
 * only the old and new rows, and passes the position to the listener.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import callbacks.BackgroundSelectListener;

public final class WingAdapter extends RecyclerView.Adapter {
    /**
     * Public and null until assigned: onClick calls it without a check, so it must be set before
     * the first tap.
     */
    public BackgroundSelectListener listener;
    public int selectedPosition = 0;
    /**
     * Asset file names without the extension; getItemCount is zero until someone adds to this
     * public list.
     */
    public final ArrayList<String> items;
    public final Context context;

    public WingAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WingViewHolder vh = (WingViewHolder) holder;
        int selection = selectedPosition;
        View overlay = vh.selectedBorder;
        // 0 and 8 are View.VISIBLE and View.GONE, so only the row equal to selectedPosition shows
        // its border.
        overlay.setVisibility(position == selection ? 0 : 8);
        StringBuilder sb = new StringBuilder("file:///android_asset/wings/");
        String fileName = items.get(position);
        sb.append(fileName);
        sb.append(".webp");
        String url = sb.toString();
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(url).centerCrop();
        requestBuilder.into(vh.thumbnail);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_neon, parent, false);
        return new WingViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class WingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView thumbnail;
        public final View selectedBorder;

        public WingViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.imageViewItem1);
            this.selectedBorder = itemView.findViewById(R.id.selectedBorder);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The old selection is captured before it is overwritten so that both rows get
            // redrawn: tapping row 3 while row 0 is selected refreshes only rows 0 and 3.
            int previous = selectedPosition;
            selectedPosition = getAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            int position = getAdapterPosition();
            // The listener receives the adapter position, which is also what selectedPosition now
            // holds.
            listener.onSelected(position);
        }
    }
}
