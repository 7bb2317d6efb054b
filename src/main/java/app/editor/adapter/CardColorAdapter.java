/*
 * Lists palette colors as cards for picking the background behind a text preview. A click casts
 * the listener to TextEditDialog and writes the chosen color and the enabled flag into that
 * dialog's style. It also ticks the dialog's background check box and enables its radius seek bar.
 * Then it gives previewText a rounded background built from the style's color, opacity and corner
 * radius. Every row is rebound afterwards so the selection mark follows the click.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.textedit.fragment.TextEditDialog;
import palette.ColorPalette;
import app.clicks.BitmapUtils;

import java.util.ArrayList;

public final class CardColorAdapter extends RecyclerView.Adapter<CardColorAdapter.CardColorViewHolder> {
    public interface CardColorListener {}

    public final Context context;
    /**
     * Starts at 0, so the first color is marked before any click.
     */
    public int selectedPosition;
    public final CardColorListener listener;
    public final ArrayList<CardColorItem> items;

    public CardColorAdapter(Context context, CardColorListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;

        ArrayList<String> list = ColorPalette.getColors();

        // the last two preset colors are left out
        for (int i = 0; i < list.size() - 2; i++)
        {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. With
            // 10 palette entries, 8 cards are built.
            CardColorItem item = new CardColorItem(Color.parseColor(list.get(i)));
            items.add(item);
        }
    }

    @NonNull
    @Override
    public CardColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int indexInAdapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_text1, parent, false);
        return new CardColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardColorViewHolder cardColorViewHolder, int positionInAdapter) {
        CardColorItem filterItem = items.get(positionInAdapter);

        boolean isColor = filterItem.isColor;
        int color = filterItem.color;

        if(isColor){
            cardColorViewHolder.card.setCardBackgroundColor(color);
        } else {
            cardColorViewHolder.card.setCardBackgroundColor(color);
        }

        // Each row sets the mark either way, so a recycled view never keeps the mark of its
        // previous item.
        if (selectedPosition == positionInAdapter) {
            cardColorViewHolder.selectionMark.setVisibility(View.VISIBLE);
        } else {
            cardColorViewHolder.selectionMark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class CardColorItem {
        /**
         * The only constructor sets this to true, so every item is a color.
         */
        public final boolean isColor;
        /**
         * An ARGB value parsed from the palette.
         */
        public final int color;

        public CardColorItem(int resourceId){
            this.color = resourceId;
            isColor = true;
        }
    }

    public final class CardColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CardView card;
        public final ImageView selectionMark;

        public CardColorViewHolder(View view) {
            super(view);
            this.card = view.findViewById(R.id.card);
            this.selectionMark = (ImageView) view.findViewById(R.id.view_selected);

            ConstraintLayout wrapper = view.findViewById(R.id.constraint_layout_wrapper_square_view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Position at click time; it both records the selection and picks the item.
            int currentHolder = getAdapterPosition();
            selectedPosition = currentHolder;
            CardColorItem filterItem = items.get(currentHolder);
            // The listener passed in must actually be a TextEditDialog, or this cast throws
            // ClassCastException on the first click.
            TextEditDialog editDemoDialog = (TextEditDialog) listener;

            boolean isColor = filterItem.isColor;
            int resourceId = filterItem.color;

            if(isColor){
                // The plain color is set on the view and also stored in style.backgroundColor. The
                // rounded drawable below takes its red, green and blue from there.
                editDemoDialog.previewText.setBackgroundColor(resourceId);
                editDemoDialog.style.backgroundColor = resourceId;
                // Choosing a color turns the background on, so the corner radius control is made
                // usable at the same time.
                editDemoDialog.radiusSeekBar.setEnabled(true);
                editDemoDialog.style.backgroundEnabled = true;

                // Keeps the check box in step with backgroundEnabled being true.
                if(!editDemoDialog.backgroundCheckBox.isChecked()){
                    editDemoDialog.backgroundCheckBox.setChecked(true);
                }

                int red = Color.red(editDemoDialog.style.backgroundColor);
                int green = Color.green(editDemoDialog.style.backgroundColor);
                int blue = Color.blue(editDemoDialog.style.backgroundColor);

                GradientDrawable gradientDrawable = new GradientDrawable();
                // The alpha of the picked color is replaced by style.backgroundOpacity, expected in
                // 0–255. For example, 0xFF112233 with alpha 128 gives 0x80112233.
                gradientDrawable.setColor(Color.argb(editDemoDialog.style.backgroundOpacity, red, green, blue));
                // The corner radius is style.cornerRadius in dp, converted to pixels.
                gradientDrawable.setCornerRadius(BitmapUtils.dpToPx(editDemoDialog.requireContext(),editDemoDialog.style.cornerRadius));

                // Replaces the plain color set above, so the preview ends with the rounded,
                // opacity-adjusted background built from the style values at this moment.
                editDemoDialog.previewText.setBackground(gradientDrawable);
            } else{
                // Same steps as the color branch, so the dialog's state ends the same whichever
                // branch runs.
                editDemoDialog.previewText.setBackgroundColor(resourceId);
                editDemoDialog.style.backgroundColor = resourceId;
                editDemoDialog.radiusSeekBar.setEnabled(true);
                editDemoDialog.style.backgroundEnabled = true;

                if(!editDemoDialog.backgroundCheckBox.isChecked()){
                    editDemoDialog.backgroundCheckBox.setChecked(true);
                }

                int red = Color.red(editDemoDialog.style.backgroundColor);
                int green = Color.green(editDemoDialog.style.backgroundColor);
                int blue = Color.blue(editDemoDialog.style.backgroundColor);

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.argb(editDemoDialog.style.backgroundOpacity, red, green, blue));
                gradientDrawable.setCornerRadius(BitmapUtils.dpToPx(editDemoDialog.requireContext(),editDemoDialog.style.cornerRadius));

                editDemoDialog.previewText.setBackground(gradientDrawable);
            }

            // Rebinds all rows so the selection mark moves from the old card to the clicked one.
            notifyDataSetChanged();
        }
    }
}
