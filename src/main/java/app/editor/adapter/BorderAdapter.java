/*
 * Builds a list of border choices for a ratio preview: one blur entry followed by palette colors,
 * each drawn as a swatch with a mark on the selected one. A click records the position, casts the
 * listener to RatioDialog and changes the background and padding of that dialog's ratioView. It
 * then rebinds every row so the mark follows the click.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.textedit.fragment.RatioDialog;
import palette.ColorPalette;
import app.clicks.BitmapUtils;

import java.util.ArrayList;

public final class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.FilterViewHolder> {
    public interface BorderSelectionListener {
    }
    public final Context context;
    /**
     * Defaults to 0, which is the blur entry added first in the constructor.
     */
    public int selectedPosition;
    public final BorderSelectionListener listener;
    public final ArrayList<FilterItem> items;

    public BorderAdapter(Context context, BorderSelectionListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;

        // The no-argument FilterItem is the blur entry, holding a drawable resource and the label
        // that onClick matches on.
        FilterItem blur = new FilterItem();

        items.add(blur);

        ArrayList<String> list = ColorPalette.getColors();

        // the last two preset colors are left out
        for (int i = 0; i < list.size() - 2; i++)
        {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. With
            // 10 palette entries, indices 0 to 7 are used, giving 9 items in all with blur.
            FilterItem item = new FilterItem(Color.parseColor(list.get(i)));
            items.add(item);
        }
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int indexInAdapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_radtio, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder filterViewHolder, int positionInAdapter) {
        FilterItem filterItem = items.get(positionInAdapter);

        boolean isColor = filterItem.isColor;
        int color = filterItem.color;

        // color is an ARGB value when isColor is true and a drawable resource id otherwise, so the
        // two need different setters.
        if(isColor){
            filterViewHolder.swatch.setBackgroundColor(color);
        } else {
            filterViewHolder.swatch.setBackgroundResource(color);
        }

        if (selectedPosition == positionInAdapter) {
            filterViewHolder.selectionMark.setVisibility(View.VISIBLE);
        } else {
            filterViewHolder.selectionMark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class FilterItem {
        /**
         * Not final, and left false by the blur constructor; only the color constructor sets it
         * true.
         */
        public boolean isColor;
        public final int color;
        public final String label;

        public FilterItem(){
            this.color = R.drawable.background_blur;
            this.label = "Blur";
        }

        public FilterItem(int resourceId){
            this.color = resourceId;
            this.label = "";
            isColor = true;
        }
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View swatch;
        public final ImageView selectionMark;

        public FilterViewHolder(View view) {
            super(view);
            this.swatch = view.findViewById(R.id.square_view);
            this.selectionMark = (ImageView) view.findViewById(R.id.imageSelection);

            RelativeLayout wrapper = view.findViewById(R.id.filterRoot);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int currentHolder = getAdapterPosition();
            selectedPosition = currentHolder;
            FilterItem filterItem = items.get(currentHolder);
            // The listener passed in must actually be a RatioDialog, or this cast throws
            // ClassCastException on the first click.
            RatioDialog editDemoDialog = (RatioDialog) listener;

            boolean isColor = filterItem.isColor;
            int resourceId = filterItem.color;

            if(isColor){
                editDemoDialog.ratioView.setBackgroundColor(resourceId);

                // Color entries pad ratioView by 3 dp on each side, so its background color shows
                // around the content.
                int dips = 3;
                int pxls=BitmapUtils.dpToPx(editDemoDialog.getContext(),dips);
                editDemoDialog.ratioView.setPadding(pxls,pxls,pxls,pxls);
            } else if (filterItem.label.equals("Blur")){
                // Blur removes the padding so no colored edge remains, and invalidates
                // wrapperLayout so it redraws.
                editDemoDialog.ratioView.setPadding(0,0,0,0);
                editDemoDialog.wrapperLayout.invalidate();
            } else {
                int dips = 3;
                int pxls=BitmapUtils.dpToPx(editDemoDialog.getContext(),dips);
                editDemoDialog.ratioView.setPadding(pxls, pxls, pxls, pxls);
                editDemoDialog.ratioView.setBackgroundColor(resourceId);
            }

            // Rebinds all rows so the selection mark leaves the old row and appears on the new
            // one.
            notifyDataSetChanged();
        }
    }
}
