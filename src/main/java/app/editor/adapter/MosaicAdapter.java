/*
 * Lists mosaic brushes as thumbnails and, on a tap, prepares the background bitmap for the chosen
 * brush inside the hosting MosaicDialog. Type 1 blurs the dialog's source bitmap. Type 2 builds a
 * pixelated copy from 50-pixel blocks. Type 3 items keep whatever background was made last and
 * only pass the item on. Each valid tap ends by passing the item to the dialog's mosaic view and
 * rebinding the list so the border moves.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.textedit.fragment.MosaicDialog;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;

import androidx.core.content.ContextCompat;
import config.AppConstants;
import imaging.BitmapLoader;
import app.clicks.BitmapUtils;

import java.util.ArrayList;

public final class MosaicAdapter
        extends RecyclerView.Adapter<MosaicAdapter.MosaicViewHolder> {

    /**
     * Holds 22 items in a fixed order. The first two are the blur and pixelate effects and have no
     * alternate icon. The other 20 are pattern brushes of type 3 whose alternate icon is the same
     * drawable as their icon.
     */
    public final ArrayList<MosaicItem> items;
    /**
     * Starts at Java's default of 0, so the blur row is highlighted before any tap. A tap made
     * while no position is available stores -1, and then no row is highlighted.
     */
    public int selectedPosition;
    public final int borderWidth;
    public final Context context;
    public final MosaicListener listener;

    public interface MosaicListener {
    }

    /**
     * Only MosaicDialog can serve as the listener, because the click handler casts to it.
     */
    public MosaicAdapter(Context context, MosaicListener listener) {

        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;

        int defaultValue = AppConstants.defaultValue;
        // 4 dp in pixels, computed once and shared by every row.
        this.borderWidth = BitmapUtils.dpToPx(context, 4);

        // Add mosaic items in same order
        items.add(new MosaicItem(R.drawable.mos_blur, 0, 1));
        items.add(new MosaicItem(R.drawable.mos_mosaic, 0, 2));
        items.add(new MosaicItem(R.drawable.mos_1, R.drawable.mos_1, 3));
        items.add(new MosaicItem(R.drawable.mos_2, R.drawable.mos_2, 3));
        items.add(new MosaicItem(R.drawable.mos_3, R.drawable.mos_3, 3));
        items.add(new MosaicItem(R.drawable.mos_4, R.drawable.mos_4, 3));
        items.add(new MosaicItem(R.drawable.mos_5, R.drawable.mos_5, 3));
        items.add(new MosaicItem(R.drawable.mos_6, R.drawable.mos_6, 3));
        items.add(new MosaicItem(R.drawable.mos_7, R.drawable.mos_7, 3));
        items.add(new MosaicItem(R.drawable.mos_8, R.drawable.mos_8, 3));
        items.add(new MosaicItem(R.drawable.mos_9, R.drawable.mos_9, 3));
        items.add(new MosaicItem(R.drawable.mos_10, R.drawable.mos_10, 3));
        items.add(new MosaicItem(R.drawable.mos_11, R.drawable.mos_11, 3));
        items.add(new MosaicItem(R.drawable.mos_12, R.drawable.mos_12, 3));
        items.add(new MosaicItem(R.drawable.mos_13, R.drawable.mos_13, 3));
        items.add(new MosaicItem(R.drawable.mos_14, R.drawable.mos_14, 3));
        items.add(new MosaicItem(R.drawable.mos_15, R.drawable.mos_15, 3));
        items.add(new MosaicItem(R.drawable.mos_16, R.drawable.mos_16, 3));
        items.add(new MosaicItem(R.drawable.mos_17, R.drawable.mos_17, 3));
        items.add(new MosaicItem(R.drawable.mos_18, R.drawable.mos_18, 3));
        items.add(new MosaicItem(R.drawable.mos_19, R.drawable.mos_19, 3));
        items.add(new MosaicItem(R.drawable.mos_20, R.drawable.mos_20, 3));
    }

    public static final class MosaicItem {
        public final int iconRes;
        public final int altIconRes;
        public final int mosaicType;

        public MosaicItem(int iconRes, int altIconRes, int mosaicType) {
            this.iconRes = iconRes;
            this.altIconRes = altIconRes;
            this.mosaicType = mosaicType;
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull MosaicViewHolder holder,
            int position
    ) {
        MosaicItem mosaicItem = items.get(position);
        // Glide loads the icon drawable into the thumbnail asynchronously, so the border changes
        // below can apply before the image appears.
        Glide.with(this.context).load(mosaicItem.iconRes).into(holder.thumbnail);

        // The border width stays the same on every row, and only the color changes: an accent
        // color for the selected row and 0, fully transparent, for the others.
        if (selectedPosition == position) {
            holder.thumbnail.setBorderColor(ContextCompat.getColor(this.context, R.color.mcolor1));
            holder.thumbnail.setBorderWidth(this.borderWidth);
        } else {
            holder.thumbnail.setBorderColor(0);
            holder.thumbnail.setBorderWidth(this.borderWidth);
        }
    }

    @Override
    public MosaicViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        return new MosaicViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mosaic, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class MosaicViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final RoundedImageView thumbnail;

        public MosaicViewHolder(View view) {
            super(view);
            // The wrapper looked up below is not used afterwards, and clicks go to the whole item
            // view.
            thumbnail = (RoundedImageView)
                    view.findViewById(R.id.round_image_view_mosaic_item);
            ConstraintLayout wrapper = (ConstraintLayout) view.findViewById(R.id.constraintLayoutMosaic);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION (-1) during layout changes. The check
            // below bounds both ends.
            selectedPosition = getAdapterPosition();

            if (selectedPosition >= 0 && selectedPosition < items.size()) {
                MosaicItem mosaicItem = items.get(selectedPosition);
                MosaicDialog mosaicDialog = (MosaicDialog) listener;
                // Update bitmaps
                if (mosaicItem.mosaicType == 1) {
                    mosaicDialog.blurredBitmap = BitmapLoader.blur(mosaicDialog.sourceBitmap);
                    mosaicDialog.backgroundView.setImageBitmap(mosaicDialog.blurredBitmap);
                } else if (mosaicItem.mosaicType == 2) {
                    Bitmap original = mosaicDialog.sourceBitmap;
                    int width = original.getWidth();
                    int height = original.getHeight();
                    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);

                    // The pixelation grid is in bitmap pixels, not dp, so the blocks look smaller
                    // on larger images.
                    int blockSize = 50;

                    // Rounding up covers the partial edge. For a width of 130, 130 / 50 = 2.6
                    // rounds to 3 columns, and the last one runs from left 100 to right min(150,
                    // 130) = 130.
                    int numBlocksX = (int) Math.ceil(width / (float) blockSize);
                    int numBlocksY = (int) Math.ceil(height / (float) blockSize);

                    Paint paint = new Paint();
                    paint.setAntiAlias(true);

                    for (int i = 0; i < numBlocksX; i++) {
                        for (int j = 0; j < numBlocksY; j++) {

                            int left = i * blockSize;
                            int top = j * blockSize;
                            int right = Math.min(left + blockSize, width);
                            int bottom = Math.min(top + blockSize, height);

                            // read pixel color at top-left of the block
                            int color = original.getPixel(left, top);

                            Rect rect = new Rect(left, top, right, bottom);

                            // draw the block
                            paint.setColor(color);
                            canvas.drawRect(rect, paint);
                        }
                    }

                    canvas.save();

                    mosaicDialog.blurredBitmap = result;
                    mosaicDialog.backgroundView.setImageBitmap(result);
                }
                // All three types reach this call. For type 3 the background is whatever an
                // earlier blur or pixelate tap produced, or the dialog's initial blurredBitmap.
                mosaicDialog.mosaicView.setMosaicItem(mosaicItem);
            }
            // Called even when the position check failed, so the list still rebinds and drops the
            // highlight after a tap that stored -1.
            notifyDataSetChanged();
        }
    }
}
